/*
 * Forwards debounced taps on the agreement mark to AiFreeCreateActivity.clickView, which toggles
 * and stores the mark's state.
 */
package com.lantelor.lovespouse.module.companion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CheckClickListener extends DebouncingOnClickListener {
    public final AiFreeCreateActivity activity;

    public CheckClickListener(AiFreeCreateActivity aiFreeCreateActivity) {
        this.activity = aiFreeCreateActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.clickView(view);
    }
}
