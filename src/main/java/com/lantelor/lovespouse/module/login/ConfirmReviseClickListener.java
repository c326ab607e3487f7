/*
 * Forwards a debounced click on the confirm-revise button to ForgetPwdActivity.clickView;
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.lantelor.lovespouse.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ConfirmReviseClickListener extends DebouncingOnClickListener {
    public final ForgetPwdActivity activity;

    public ConfirmReviseClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.clickView(view);
    }
}
