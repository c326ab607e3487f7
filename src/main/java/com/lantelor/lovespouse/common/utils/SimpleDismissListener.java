/*
 * Click listener that closes the Dialog given at construction. The int index picks a switch
 * branch, and every branch, the default included, calls dismiss.
 */
package com.lantelor.lovespouse.common.utils;

import android.app.Dialog;
import android.view.View;

public final class SimpleDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int index;

    public SimpleDismissListener(Dialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 4 and any other value all take the same path, so callers may pass any int.
        // A null dialog would only fail on the first click, not at construction.
        switch (this.index) {
            case 0:
                this.dialog.dismiss();
                break;
            case 1:
                this.dialog.dismiss();
                break;
            case 2:
                this.dialog.dismiss();
                break;
            case 3:
                this.dialog.dismiss();
                break;
            case 4:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
