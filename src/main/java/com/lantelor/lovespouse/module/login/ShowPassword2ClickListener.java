package com.lantelor.lovespouse.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShowPassword2ClickListener extends DebouncingOnClickListener {
    public final ForgetPwdActivity activity;

    public ShowPassword2ClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.clickView(view);
    }
}
