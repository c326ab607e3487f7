/*
 * Runnable posted by InputListener: action 0 stops the owner's loading animation and hides root,
 * and any other action sets a fixed avatar drawable and a title string.
 */
package app.base;

import android.view.View;

import com.lantelor.lovespouse.base.MyApplication;

public final class UiUpdateRunnable implements Runnable {
    public final int action;
    public final InputListener owner;

    public UiUpdateRunnable(InputListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                InputListener inputListener1 = this.owner;
                // loadingAnimation must be non-null by the time this runs.
                inputListener1.owner.loadingAnimation.stop();
                inputListener1.owner.root.setVisibility(View.GONE);
                break;
            default:
                InputListener inputListener = this.owner;
                inputListener.owner.avatar.setImageResource(2131231067);
                // The title string comes from the application instance's resources, not from the
                // view's context.
                inputListener.owner.titleView.setText(MyApplication.instance.getString(2131822219));
                break;
        }
    }
}
