/*
 * Sends a click on its view to WorldSettingActivity.clickView, unless ButterKnife's debouncing
 * drops it. The binding attaches one of these to rlNv.
 */
package com.lantelor.lovespouse.module.sj;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NvClickListener extends DebouncingOnClickListener {
    public final WorldSettingActivity activity;

    public NvClickListener(final WorldSettingActivity worldSettingActivity) {
        this.activity = worldSettingActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(final View view) {
        this.activity.clickView(view);
    }
}
