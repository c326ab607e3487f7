/*
 * One named, weighted entry of a SuitLines chart with a point and a 0-to-1 progress animated by
 * its own ValueAnimator. startAnimation runs that animator through ScaleUpdateListener, which
 * writes each frame into progress. Entries compare by weight for sorting. clone gives a shallow
 * copy that shares the animator and the point.
 */
package app.widget;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.animation.OvershootInterpolator;

import java.util.Base64;

public final class SuitLine implements Comparable, Cloneable {

	public final ValueAnimator animator;

	public final float weight;

	public final String name;

	public PointF point;

	public float progress;// 动画进度 0-1

	public SuitLine(final String name, final float weight) {
		super();
		this.animator = ValueAnimator.ofFloat(0, 1);
		// Starts at full progress, so startAnimation does nothing until other code sets progress
		// to 0 or below.
		this.progress = 1f;
		this.weight = weight;
		this.name = name;
	}

	/**
	 * Base64-decodes the input, XORs every byte with 111 and builds a String using the platform
	 * default charset.
	 */
	public static String xorBase64Decode(String encoded) {
		byte[] decoded = Base64.getDecoder().decode(encoded);  // Base64解码
		for (int i = 0; i < decoded.length; i++) {
			decoded[i] ^= 111;  // 异或解密
		}
		return new String(decoded);  // 转回字符串
	}

	@Override
	public final SuitLine clone() {
		try {
			// Object.clone copies fields shallowly, so the clone shares this entry's animator and
			// point.
			return (SuitLine) super.clone();
		} catch (final CloneNotSupportedException e) {

			e.printStackTrace();
		}
		return null;
	}

	public final void startAnimation(final OvershootInterpolator interpolator) {
		// Returns early if progress is still positive or a run is in progress, so a restart
		// requires progress to be reset first.
		if (progress > 0 || animator.isRunning())
			return;

		// A weight below 0.1 in magnitude counts as no value and jumps straight to full
		// progress.
		if (Math.abs(weight) < 0.1) {// 无数值
			progress = 1f;
			return;
		}

		// Animates from 0 to 1 over 800 ms with the caller's interpolator; an overshoot
		// interpolator can push progress briefly past 1.
		animator.setFloatValues(0, 1);
		animator.setDuration(800);
		animator.setInterpolator(interpolator);
		animator.addUpdateListener(new ScaleUpdateListener(this));
		animator.start();
	}

	@Override
	public final int compareTo(final Object another) {
		// Throws ClassCastException for anything that is not a SuitLine. Orders by weight
		// ascending, with equal weights comparing as 0.
		final SuitLine es = (SuitLine) another;
		final float weight1 = this.weight;
		final float weight2 = es.weight;
		if (weight1 != weight2)
			// 按照weight权重来排序
			return weight1 == weight2 ? 0 : (weight1 > weight2 ? 1 : -1);
		else {
			return 0;
		}
	}

	@Override
	public final boolean equals(final Object o) {
		if (!(o instanceof SuitLine))
			return false;

		final SuitLine other = (SuitLine) o;
		// && binds before ||: entries are equal when the weights match and the names are the same
		// reference, or whenever a non-null name equals the other's name, whatever the weights.
		return weight == other.weight && name == other.name || (name != null && name.equals(other.name));
	}

	@Override
	public final String toString() {
		// A prefix from three nested decodes, then the point, then a closing brace.
		return xorBase64Decode(xorBase64Decode(xorBase64Decode("Ji4IHiQsCDc/BQwfLhY1PA=="
		)
		)
		) + point + "}";
	}
}
