/*
 * On each animator frame, starts SuitLine progress animations from a fixed start index up to the
 * current animated index. This reveals entries one after another as the animated end value grows.
 */
package app.widget;

import android.animation.ValueAnimator;

import com.lantelor.lovespouse.common.view.SuitLines;

import java.util.List;

public final class SuitLinesRangeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	public final SuitLines suitLines;

	public final int startIndex;

	public final List<SuitLine> items;

	public SuitLinesRangeUpdateListener(final SuitLines suitLines, final int startIndex, final List<SuitLine> items) {
		super();
		this.suitLines = suitLines;
		this.startIndex = startIndex;
		this.items = items;
	}

	@Override
	public final void onAnimationUpdate(final ValueAnimator animation) {

		final int end = (Integer) animation.getAnimatedValue();

		// Each frame walks again from startIndex, and entries already started return early in
		// startAnimation; for example, with start 2 and frames 3 then 5, only 4 and 5 are new in
		// the second frame.
		for (int i = startIndex; i <= end; ++i) {
			items.get(i).startAnimation(suitLines.interpolator);
		}
	}

}
