/*
 * Plays a slide-in with fade-in on a view, with a default duration of 1000.
 */
package app.anim;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public final class SlideInFadeAnimation extends BaseAnimatorSet {
    public SlideInFadeAnimation(){
        this.duration = 1000;
    }

    @Override // com.flyco.animation.BaseAnimatorSet
    public final void setAnimation(View view) {
        float density = view.getContext().getResources().getDisplayMetrics().density;
        // Alpha reaches 1 at the first of four keyframes and holds there. translationX starts 250
        // × density to the left, overshoots to 30 px, backs to -10 px and settles at 0; the last
        // three values are raw pixels, not density-scaled.
        this.animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f, 1.0f, 1.0f), ObjectAnimator.ofFloat(view, "translationX", density * -250.0f, 30.0f, -10.0f, 0.0f));//动画的效果
    }
}
