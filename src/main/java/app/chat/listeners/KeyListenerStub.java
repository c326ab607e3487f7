/*
 * Never consumes a key: both modes return false, so every key event continues to the view's
 * default handling.
 */
package app.chat.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.lantelor.lovespouse.common.im.chat.layout.input.InputLayout;
import com.lantelor.lovespouse.module.companion.AiDetailActivity;

public final class KeyListenerStub implements View.OnKeyListener {

    public final int mode;

    public KeyListenerStub(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // The mode only selects which constant is read; the value is discarded and the result is
        // false either way.
        switch (mode) {
            case 0: {
                int i = InputLayout.STATE_DEFAULT;
                return false;
            }
            default: {
                int i = AiDetailActivity.NO_CODE;
                return false;
            }
        }
    }
}
