/*
 * A clickable span for the system voice creation screen. A tap opens the instructions with a title
 * and content both taken from the activity's string resources, and the link is drawn in a fixed
 * color.
 */
package app.companion.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lantelor.lovespouse.module.companion.AiCreateSysVoiceActivity;

public final class AiCreateSysVoiceSpan extends ClickableSpan
{

    public final AiCreateSysVoiceActivity activity;

    public AiCreateSysVoiceSpan(AiCreateSysVoiceActivity aicreatesysvoiceactivity)
    {
        activity = aicreatesysvoiceactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Unlike the link span, the title here is a string resource rather than the device title
        // suffix.
        AiCreateSysVoiceActivity.openInstructions(activity, activity.getString(0x7f1105b3), 0x7f1105b2);
    }

    @Override
    public final void updateDrawState(TextPaint textpaint)
    {
        textpaint.setColor(activity.getResources().getColor(0x7f06030b));
    }
}
