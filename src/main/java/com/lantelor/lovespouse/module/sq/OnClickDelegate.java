/*
 * Forwards debounced clicks on a bound view to PhotoFindActivity.onClickView, so the Butter Knife
 * base listener drops rapid repeat taps.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnClickDelegate extends DebouncingOnClickListener {
    public final PhotoFindActivity activity;

    public OnClickDelegate(PhotoFindActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickView(view);
    }
}
