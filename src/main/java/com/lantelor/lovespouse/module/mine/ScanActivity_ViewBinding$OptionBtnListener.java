/*
 * Option button listener created by ScanActivity_ViewBinding. Debounced taps reach doClick, and
 * onClickView then opens the text input dialog.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ScanActivity_ViewBinding$OptionBtnListener extends DebouncingOnClickListener {
    public final ScanActivity activity;

    public ScanActivity_ViewBinding$OptionBtnListener(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClickView(view);
    }
}
