/*
 * A clickable span for the free creation screen. A tap opens the instructions with a title and
 * content from the activity's string resources, and the link is drawn in a fixed color.
 */
package app.companion.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lantelor.lovespouse.module.companion.AiFreeCreateActivity;

public final class AiFreeCreateSpan extends ClickableSpan
{

    public final AiFreeCreateActivity activity;

    public AiFreeCreateSpan(AiFreeCreateActivity aifreecreateactivity)
    {
        activity = aifreecreateactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // The title is a string resource here, unlike the link span, which uses the device title
        // suffix.
        AiFreeCreateActivity.openInstructions(activity, activity.getString(0x7f1105b3), 0x7f1105b2);
    }

    @Override
    public final void updateDrawState(TextPaint textpaint)
    {
        textpaint.setColor(activity.getResources().getColor(0x7f06030b));
    }
}
