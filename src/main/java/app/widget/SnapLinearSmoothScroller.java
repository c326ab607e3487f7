/*
 * Smooth scroller for a RecyclerView that keeps the default horizontal snapping and speed. It
 * aligns vertical targets to the start edge.
 */
package app.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SnapLinearSmoothScroller extends LinearSmoothScroller {

	/**
	 * -1 is LinearSmoothScroller.SNAP_TO_START, so the target item's top lines up with the list's
	 * top.
	 */
	public final int verticalSnap = -1;

	public SnapLinearSmoothScroller(final Context context) {
		super(context);
	}

	@Override
	public float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
		// Milliseconds per pixel; at 160 dpi this is 0.15625, so 1000 px takes about 156 ms.
		return 25F / displayMetrics.densityDpi;
	}

	@Override
	public int getHorizontalSnapPreference() {
		return super.getHorizontalSnapPreference();
	}

	@Override
	public int getVerticalSnapPreference() {
		return verticalSnap;
	}
}
