/*
 * Evaluates a cubic Bezier curve for a property animator. The start and end PointF values come
 * from the animator, while the two control points are fixed at construction and shared by every
 * call.
 */
package app.widget;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public final class BezierEvaluator implements TypeEvaluator {

	public final PointF control1;

	public final PointF control2;

	public BezierEvaluator(final PointF control1, final PointF control2) {
		this.control1 = control1;
		this.control2 = control2;
	}

	@Override
	public final Object evaluate(final float t, final Object startValue, final Object endValue) {
		final float timeLeft = 1.0f - t;
		final PointF point = new PointF();// 结果

		PointF point0 = (PointF) startValue;// 起点
		PointF point3 = (PointF) endValue;// 终点

		// Cubic Bernstein weights (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3 sum to 1; at t = 0.5
		// they are 0.125, 0.375, 0.375 and 0.125.
		point.x = timeLeft * timeLeft * timeLeft * (point0.x) + 3 * timeLeft * timeLeft * t * (control1.x) + 3 * timeLeft * t * t * (control2.x) + t * t * t * (point3.x);
		point.y = timeLeft * timeLeft * timeLeft * point0.y + 3 * timeLeft * timeLeft * t * control1.y + 3 * timeLeft * t * t * control2.y + t * t * t * point3.y;

		return point;
	}
}
