/*
 * Copies each animated float from the animator into one SuitLine's progress field, which is how
 * SuitLine.startAnimation drives that value.
 */
package app.widget;

import android.animation.ValueAnimator;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	public final SuitLine suitLine;

	public ScaleUpdateListener(final SuitLine suitLine) {
		super();
		this.suitLine = suitLine;
	}

	@Override
	public final void onAnimationUpdate(final ValueAnimator animation) {
		suitLine.progress = (Float) animation.getAnimatedValue();
	}

}
