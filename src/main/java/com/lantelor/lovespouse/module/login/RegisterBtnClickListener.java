package com.lantelor.lovespouse.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Hands debounced clicks on the register button to RegisterActivity.clickView, whose register_btn
 * branch submits or first shows the agreement dialog.
 */
public final class RegisterBtnClickListener extends DebouncingOnClickListener {
    public final RegisterActivity activity;

    public RegisterBtnClickListener(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.clickView(view);
    }
}
