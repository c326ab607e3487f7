/*
 * Fades the chart's highlight by feeding each animated integer into the highlight paint's alpha.
 * The chart is then asked to redraw from any thread.
 */
package app.widget;

import android.animation.ValueAnimator;
import android.graphics.Paint;

import com.lantelor.lovespouse.common.view.SuitLines;

public final class SuitLinesAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	public final SuitLines suitLines;

	public SuitLinesAlphaUpdateListener(final SuitLines suitLines) {
		super();
		this.suitLines = suitLines;
	}

	@Override
	public final void onAnimationUpdate(final ValueAnimator animation) {

		final int alpha = (Integer) animation.getAnimatedValue();
		final Paint paint = suitLines.highlightPaint;
		// At 30 or below the highlight is dropped and the paint reset to alpha 100 for later use;
		// above it, a frame value of 120 becomes the alpha as is.
		if (alpha <= 30) {
			paint.setAlpha(100);
			suitLines.highlight = null;
		} else {
			paint.setAlpha(alpha);
		}

		suitLines.postInvalidate();
	}

}
