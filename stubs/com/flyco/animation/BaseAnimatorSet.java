// Stand-in for FlycoAnimation (com.flyco.animation), not served here: a subclass fills animatorSet in setAnimation().
package com.flyco.animation;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {
    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void setAnimation(View view);

}
