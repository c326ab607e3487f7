/*
 * A clickable span for the custom voice preview screen. A tap opens the instructions with the
 * device title suffix and a fixed string resource, and the link is drawn in a fixed color
 * resource.
 */
package app.companion.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.base2.DeviceInfoHelper;

import com.lantelor.lovespouse.module.companion.AiCreateZdyVoicePreviewActivity;

public final class AiCreateZdyVoicePreviewLinkSpan extends ClickableSpan
{

    public final AiCreateZdyVoicePreviewActivity activity;

    public AiCreateZdyVoicePreviewLinkSpan(AiCreateZdyVoicePreviewActivity aicreatezdyvoicepreviewactivity)
    {
        activity = aicreatezdyvoicepreviewactivity;
    }

    @Override
    public final void onClick(View view)
    {
        String s = DeviceInfoHelper.getTitleSuffix();
        AiCreateZdyVoicePreviewActivity.openInstructions(activity, s, 0x7f1102e6);
    }

    @Override
    public final void updateDrawState(TextPaint textpaint)
    {
        // Because super is not called, the default underline of ClickableSpan is not applied; only
        // this color is set.
        textpaint.setColor(activity.getResources().getColor(0x7f06030b));
    }
}
