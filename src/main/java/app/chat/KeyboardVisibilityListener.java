/*
 * On every layout pass, decides whether the soft keyboard is shown by comparing the root view's
 * height with the bottom of the visible window frame, and calls one of the two callbacks each
 * time, not only on a change.
 */
package app.chat;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final KeyboardUtils.KeyboardCallback callback;

    public KeyboardVisibilityListener(View view, KeyboardUtils.KeyboardCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);

        int screenHeight = view.getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;

        // The keyboard counts as shown when it covers over a third of the screen: with a
        // 2400-pixel root and a visible bottom of 1400, 1000 > 800, so onKeyboardShown is called.
        if (keypadHeight > screenHeight / 3) {
            callback.onKeyboardShown();
        } else {
            callback.onKeyboardHidden();
        }
    }
}
