package app.tasks;

import android.view.View;

import app.base.InputListener;

/**
 * Shows the state panel of the chat input (states 4 and 5 of InputListener); InputListener hides it again later.
 */
public final class InputStateTask implements Runnable {
    public final int state;
    public final int action;
    public final InputListener owner;

    public InputStateTask(int state, int action, InputListener owner) {
        this.state = state;
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.owner.loadingAnimation != null) {
            owner.owner.loadingAnimation.stop();
        }
        owner.owner.root.setVisibility(View.VISIBLE);
    }
}
