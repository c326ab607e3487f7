package com.lantelor.lovespouse.common.utils;

import android.view.View;

/** The option of a dialog was pressed: its callback gets the option's text. */
public final class OptionClickListener implements View.OnClickListener {
    public final DialogHelper.StringCallback callback;
    public final int kind;

    public OptionClickListener(DialogHelper.StringCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        callback.onResult(DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))));
    }
}
