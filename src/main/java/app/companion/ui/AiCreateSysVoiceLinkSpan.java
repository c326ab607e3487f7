/*
 * A clickable span for the system voice creation screen. A tap opens the instructions with the
 * device title suffix and a fixed string resource, and the link text is drawn in a fixed color
 * resource.
 */
package app.companion.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.base2.DeviceInfoHelper;

import com.lantelor.lovespouse.module.companion.AiCreateSysVoiceActivity;

public final class AiCreateSysVoiceLinkSpan extends ClickableSpan
{

    public final AiCreateSysVoiceActivity activity;

    public AiCreateSysVoiceLinkSpan(AiCreateSysVoiceActivity aicreatesysvoiceactivity)
    {
        activity = aicreatesysvoiceactivity;
    }

    @Override
    public final void onClick(View view)
    {
        String s = DeviceInfoHelper.getTitleSuffix();
        AiCreateSysVoiceActivity.openInstructions(activity, s, 0x7f1102e6);
    }

    @Override
    public final void updateDrawState(TextPaint textpaint)
    {
        // Because super is not called, the span gets no default underline and only takes this
        // color.
        textpaint.setColor(activity.getResources().getColor(0x7f06030b));
    }
}
