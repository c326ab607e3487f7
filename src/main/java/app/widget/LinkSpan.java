/*
 * Clickable text span that forwards clicks to an optional listener. It draws in a color resource
 * read from the given context at a fixed size with no underline.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {

	public final View.OnClickListener listener;

	public final Context context;

	public final int colorRes;

	public LinkSpan(final Context context, final View.OnClickListener listener, final int colorRes) {
		super();
		this.listener = listener;
		this.context = context;
		this.colorRes = colorRes;
	}

	@Override
	public final void onClick(final View widget) {
		// A null listener makes the click a no-op.
		if (listener != null) {
			listener.onClick(widget);
		}
	}

	@Override
	public final void updateDrawState(final TextPaint paint) {
		paint.setColor(context.getResources().getColor(colorRes));
		// Converts 16 dp to pixels using the system display density, rounding half up; at density
		// 2.0, 32.5 truncates to 32 px, and at 1.5, 24.5 truncates to 24 px.
		paint.setTextSize((int) (16.0F * Resources.getSystem().getDisplayMetrics().density + 0.5F));
		paint.setUnderlineText(false);
	}
}
