/*
 * Click listener that dismisses the Dialog it was built with; the constructor also stores a case
 * index that picks a branch in onClick.
 */
package com.lantelor.lovespouse.common.utils;

import android.app.Dialog;
import android.view.View;

import com.lantelor.lovespouse.module.home.MusicalPattern;
import com.lantelor.lovespouse.module.mine.NewReportActivity;

public final class DismissClickListener3 implements View.OnClickListener {
    public final Dialog dialog;
    public final int index;

    /**
     * The index only selects a switch branch. The dialog must be non-null, because every branch
     * calls dismiss on it.
     */
    public DismissClickListener3(Dialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every branch, the default included, ends in dialog.dismiss(). Any index value, even one
        // outside 0 to 8, closes the dialog, and nothing is reported back to a caller.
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
            case 5:
                this.dialog.dismiss();
                break;
            case 6:
                this.dialog.dismiss();
                break;
            case 7:
                this.dialog.dismiss();
                break;
            case 8:
                int i = MusicalPattern.DEFAULT_INDEX;
                this.dialog.dismiss();
                break;
            default:
                int i2 = NewReportActivity.NONE;
                this.dialog.dismiss();
                break;
        }
    }
}
