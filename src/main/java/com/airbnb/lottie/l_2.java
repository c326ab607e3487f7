package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Applies each animated value to {@link #target}, selected by {@link #taskId}.
 */
public final class l_2 implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int taskId;

    public l_2(Object target, int taskId) {
        this.target = target;
        this.taskId = taskId;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (taskId == 1) {
            // The animated value is the height of the expanding or collapsing layout.
            View view = (View) target;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (Integer) animation.getAnimatedValue();
            view.setLayoutParams(params);
        }
    }
}
