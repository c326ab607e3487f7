/*
 * Hides a Lottie animation and the fragment's rlDh container when the animation stops. A normal
 * end also queues a handler message for the fragment. Both paths share the fragment's animating
 * flag and clear it. Only an end that still finds the flag set does the cleanup and posts the
 * message, so a cancel, or an end that follows a cancel, posts nothing.
 */
package com.lantelor.lovespouse.module.sj;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieAnimatorListener implements Animator.AnimatorListener {
    public final WorldFragment fragment;
    public final LottieAnimationView animationView;
    /**
     * Message code that is removed and then re-sent on the fragment's msgHandler when the
     * animation ends.
     */
    public final int what;

    public LottieAnimatorListener(WorldFragment worldFragment, LottieAnimationView lottieAnimationView, int i) {
        this.fragment = worldFragment;
        this.animationView = lottieAnimationView;
        this.what = i;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.fragment.animating = false;
        if (this.fragment.rlDh == null || this.animationView == null) {
            return;
        }
        // 8 is View.GONE, so the animation and its container stop taking layout space. Both null
        // checks guard views that may already be released.
        this.animationView.setVisibility(8);
        this.fragment.rlDh.setVisibility(8);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (this.fragment.animating) {
            // The flag is cleared before cancelAnimation, so a callback re-entered by that cancel
            // sees false and cannot post a second message.
            this.fragment.animating = false;
            if (this.fragment.rlDh != null && this.animationView != null) {
                this.animationView.cancelAnimation();
                this.animationView.setVisibility(8);
                this.fragment.rlDh.setVisibility(8);
            }
            // Removing pending messages with this code first leaves only the newly sent one
            // queued, delivered about 100 ms later.
            this.fragment.msgHandler.removeMessages(this.what);
            this.fragment.msgHandler.sendEmptyMessageDelayed(this.what, 100L);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        if (this.fragment.animating) {
            this.fragment.animating = false;
            if (this.fragment.rlDh != null && this.animationView != null) {
                this.animationView.cancelAnimation();
                this.animationView.setVisibility(8);
                this.fragment.rlDh.setVisibility(8);
            }
            this.fragment.msgHandler.removeMessages(this.what);
            this.fragment.msgHandler.sendEmptyMessageDelayed(this.what, 100L);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
