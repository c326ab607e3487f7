package com.lantelor.lovespouse.common.utils;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog when its view is clicked (the code tells which dialog button it is).
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int code;

    public DialogDismissClickListener(Dialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
