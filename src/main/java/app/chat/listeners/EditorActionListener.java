/*
 * Routes IME editor actions for one of two hosts chosen by mode: mode 0 treats the target as an
 * InputLayout, and any other mode passes the action to AiDetailActivity.handleKeyAction.
 */
package app.chat.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lantelor.lovespouse.common.im.chat.layout.input.InputLayout;
import com.lantelor.lovespouse.module.companion.AiDetailActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final int mode;
    public final KeyEvent.Callback target;

    public EditorActionListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int mode = this.mode;
        KeyEvent.Callback target = this.target;
        switch (mode) {
            case 0:
                // The cast throws ClassCastException if a mode-0 listener was built with a target
                // that is not an InputLayout.
                InputLayout ui = (InputLayout) target;
                int i = InputLayout.STATE_DEFAULT;
                // Using the EditorInfo constants: 4 (SEND) sends the message, 1, 2, 3 and 5 are
                // consumed with no effect, and others such as 6 (DONE) return false so default
                // handling runs.
                if (actionId != 1 && actionId != 2 && actionId != 3) {
                    if (actionId == 4) {
                        ui.sendMessage();
                        return true;
                    } else if (actionId != 5) return false;
                }
                return true;
            default:
                return AiDetailActivity.handleKeyAction((AiDetailActivity) target, actionId);
        }
    }
}
