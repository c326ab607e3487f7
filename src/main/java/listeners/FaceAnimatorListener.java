package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

/**
 * End of the selected face's pop-in: its animation lets go of its listeners.
 */
public final class FaceAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatorSet animatorSet;

    public FaceAnimatorListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animatorSet.removeAllListeners();
    }
}
