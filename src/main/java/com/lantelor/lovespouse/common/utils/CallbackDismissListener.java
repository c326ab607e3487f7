/*
 * Closes a dialog when a view is clicked, then hands a decoded string to a
 * DialogHelper.StringCallback. The dialog, the callback and a case index are all fixed at
 * construction.
 */
package com.lantelor.lovespouse.common.utils;

import android.app.Dialog;
import android.view.View;

public final class CallbackDismissListener implements View.OnClickListener {
    public final DialogHelper.StringCallback callback;
    public final Dialog dialog;
    public final int index;

    public CallbackDismissListener(Dialog dialog, DialogHelper.StringCallback dialogListener, int i) {
        this.index = i;
        this.dialog = dialog;
        this.callback = dialogListener;
    }

    @Override
    public final void onClick(View view) {
        // Both branches dismiss the dialog before calling onResult with the same decoded value, so
        // the index does not change what the caller sees.
        switch (this.index) {
            case 0:
                this.dialog.dismiss();
                this.callback.onResult(DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))));
                break;
            default:
                this.dialog.dismiss();
                this.callback.onResult(DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))));
                break;
        }
    }
}
