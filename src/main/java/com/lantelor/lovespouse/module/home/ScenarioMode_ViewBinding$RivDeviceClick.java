/*
 * Debounced click handler that hands the clicked view to ScenarioMode.onClickView;
 * ScenarioMode_ViewBinding attaches it to the device image view.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ScenarioMode_ViewBinding$RivDeviceClick extends DebouncingOnClickListener {
    public final ScenarioMode target;

    public ScenarioMode_ViewBinding$RivDeviceClick(ScenarioMode target) {
        this.target = target;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        // The shared onClickView receives this view and must branch on it, since other bound views
        // route here too.
        this.target.onClickView(view);
    }
}
