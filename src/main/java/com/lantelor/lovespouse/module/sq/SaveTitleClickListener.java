/*
 * Debounced click listener that the view binding attaches to the save tab title; each click it
 * lets through goes to FrequencyListActivity.onClickView, which switches to the save tab.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SaveTitleClickListener extends DebouncingOnClickListener {
    public final FrequencyListActivity activity;

    public SaveTitleClickListener(FrequencyListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View p0) {
        activity.onClickView(p0);
    }
}
