package com.lantelor.lovespouse.common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/** Watches a root view's visible height and tells its callbacks when the soft keyboard opens or closes. */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardVisibilityCallback {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    public final List<KeyboardVisibilityCallback> callbacks = new ArrayList<>();
    public final View rootView;
    public boolean shown;

    public KeyboardVisibilityListener(View rootView) {
        this.rootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int hidden = rootView.getRootView().getHeight() - visible.bottom;
        boolean nowShown = hidden > rootView.getRootView().getHeight() / 4;
        if (nowShown == shown) return;
        shown = nowShown;
        for (KeyboardVisibilityCallback callback : new ArrayList<>(callbacks)) {
            if (nowShown) callback.onKeyboardShown(hidden);
            else callback.onKeyboardHidden();
        }
    }
}
