/*
 * When an animator ends, starts the progress animation of every SuitLine from startIndex through
 * endIndex inclusive, using the chart's interpolator.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lantelor.lovespouse.common.view.SuitLines;

import java.util.List;

public final class SuitLinesEndListener extends AnimatorListenerAdapter {

	public final SuitLines suitLines;

	public final int startIndex;

	public final int endIndex;

	public final List<SuitLine> items;

	public SuitLinesEndListener(final SuitLines suitLines, final int startIndex, final int endIndex, final List<SuitLine> items) {
		super();
		this.suitLines = suitLines;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.items = items;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		// Both bounds are inclusive, so endIndex must be less than items.size(); entries with
		// positive progress return early inside startAnimation.
		for (int i = startIndex; i <= endIndex; ++i) {
			items.get(i).startAnimation(suitLines.interpolator);
		}
	}
}
