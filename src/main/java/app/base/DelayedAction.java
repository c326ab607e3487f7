/*
 * Runnable posted by InputListener that either scrolls the chat to its newest content or hides the
 * owner's root view.
 */
package app.base;

import android.view.View;

public final class DelayedAction implements Runnable {
    public final int action;
    public final InputListener owner;

    public DelayedAction(InputListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Action 0 scrolls the message list to its end and, when present, the outer scroll view
        // down. Any other value hides root; InputListener posts action 1 after 1000 ms.
        switch (action) {
            case 0:
                InputListener inputListener2 = this.owner;
                ChatProfileLayout chat = inputListener2.owner;
                chat.messageList.scrollToEnd();
                if (chat.scrollView != null) {
                    chat.scrollView.fullScroll(View.FOCUS_DOWN);
                }
                break;
            default:
                InputListener inputListener1 = this.owner;
                inputListener1.owner.root.setVisibility(View.GONE);
                break;
        }
    }
}
