package com.lantelor.lovespouse.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Layout from whose bottom bubbles float up and fade out; each kind of bubble has its own colour.
 */
public class PeriscopeLayout extends FrameLayout {
    private static final int[] COLORS = {0xFFFF5C8A, 0xFFFFB23F, 0xFF4FC3F7, 0xFF9575CD, 0xFF81C784};

    public PeriscopeLayout(Context context) {
        super(context);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addBubble(int kind) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        dot.getPaint().setColor(COLORS[Math.floorMod(kind, COLORS.length)]);
        final ImageView bubble = new ImageView(getContext());
        bubble.setImageDrawable(dot);
        addView(bubble, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        float rise = Math.max(getHeight() - size, size);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(bubble, "translationY", 0f, -rise),
                ObjectAnimator.ofFloat(bubble, "translationX", 0f, (kind - 2) * size / 2f),
                ObjectAnimator.ofFloat(bubble, "alpha", 1f, 0f));
        set.setDuration(1500);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(bubble);
            }
        });
        set.start();
    }
}
