package com.lantelor.lovespouse.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.chat.KeyboardUtils;

/** Watches a screen's content and keeps the height of the soft keyboard, once shown, in KeyboardUtils. */
public final class KeyboardHeightObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View contentView;

    public KeyboardHeightObserver(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int hidden = contentView.getRootView().getHeight() - visible.bottom;
        if (hidden > contentView.getRootView().getHeight() / 4) {
            KeyboardUtils.keyboardHeight = hidden;
        }
    }
}
