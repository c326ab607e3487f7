/*
 * Shows the keyboard when the view is touched, throttled by a 1000 ms duplicate-call check so
 * repeated touches inside that window are ignored.
 */
package app.chat.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.lantelor.lovespouse.common.im.chat.layout.input.InputLayout;
import com.lantelor.lovespouse.common.utils.CommonUtils;

public final class InputLayoutTouchListener implements View.OnTouchListener {

    public final InputLayout inputLayout;

    public InputLayoutTouchListener(InputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = InputLayout.STATE_DEFAULT;

        InputLayout ui = inputLayout;
        if (!CommonUtils.isDuplicateCall(1000, InputLayout.decodeString(InputLayout.decodeString(InputLayout.decodeString(""))))) {
            ui.showKeyboard();
        }
        // Returning false lets the view's own touch handling also run.
        return false;
    }
}
