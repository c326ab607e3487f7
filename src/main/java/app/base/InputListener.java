/*
 * Turns line-count events from the input bar into UI work posted on the owning layout's message
 * queue, and offers scrollToBottom for callers.
 */
package app.base;

import androidx.activity.UiTaskRunnable;

import com.lantelor.lovespouse.common.im.chat.layout.input.InputLayout;

import app.tasks.InputStateTask;

public final class InputListener implements InputLayout.LineCountListener {
    public final BaseChatLayout owner;

    public InputListener(BaseChatLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onLineCountChanged(int lineCount) {
        BaseChatLayout basicLayout = this.owner;
        // 1 posts a UI task; 2 stops the loading animation and hides root after 500 ms; 3 sets a
        // fixed avatar and title. 4 and 5 post an InputStateTask, then hide root after 1000 ms.
        // Any other value does nothing.
        switch (lineCount) {
            case 1:
                basicLayout.post(new UiTaskRunnable(this, 6));
                return;
            case 2:
                basicLayout.postDelayed(new UiUpdateRunnable(this, 0), 500L);
                return;
            case 3:
                basicLayout.post(new UiUpdateRunnable(this, 1));
                return;
            case 4:
            case 5:
                basicLayout.post(new InputStateTask(lineCount, 5, this));
                basicLayout.postDelayed(new DelayedAction(this, 1), 1000L);
                return;
        }
    }

    /**
     * post queues DelayedAction 0 behind work already pending on the view's handler, so the scroll
     * runs later on the UI thread, not inside this call.
     */
    public final void scrollToBottom() {
        DelayedAction delayedAction = new DelayedAction(this, 0);
        this.owner.post(delayedAction);
    }
}
