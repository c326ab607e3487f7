/*
 * Maps animation progress to a value by linear interpolation between evenly spaced samples in a
 * float table supplied through subclasses' constructors.
 */
package ui.anim;

import android.view.animation.Interpolator;

import text.EditTextUtils;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        // This is the progress distance between neighbouring samples; for example, 5 values give a
        // step of 0.25.
        this.step = 1.0f / (values.length - 1);
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.values;
        int inter = (int) (((float) (values.length - 1)) * f);
        // The index is clamped so that progress just below 1 still uses the last pair. For
        // example, with 5 values, f = 0.6 gives index 2 and a local fraction of (0.6 - 0.5) / 0.25
        // = 0.4.
        int min = Math.min(inter, values.length - 2);
        float step = this.step;
        float startingPercent = f - (step * min);
        return EditTextUtils.lerp(values[min + 1], values[min], startingPercent / step, values[min]);
    }
}
