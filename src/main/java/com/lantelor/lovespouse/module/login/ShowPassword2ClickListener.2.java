package com.lantelor.lovespouse.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShowPassword2ClickListener extends DebouncingOnClickListener {
    public final RegisterActivity activity;

    public ShowPassword2ClickListener(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.clickView(view);
    }
}
