/*
 * Image button listener created by ScanActivity_ViewBinding. Debounced taps reach doClick, and
 * onClickView then opens the gallery picker.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ScanActivity_ViewBinding$ImgBtnListener extends DebouncingOnClickListener {
    public final ScanActivity activity;

    public ScanActivity_ViewBinding$ImgBtnListener(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClickView(view);
    }
}
