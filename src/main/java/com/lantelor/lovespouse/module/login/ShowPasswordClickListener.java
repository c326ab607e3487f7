/*
 * Sends a debounced click on the first show-password toggle to whichever screen built the
 * listener, ForgetPwdActivity or RegisterActivity. Each constructor sets one field and leaves the
 * other null, and doClick checks registerActivity first, falling back to the ForgetPwdActivity.
 */
package com.lantelor.lovespouse.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShowPasswordClickListener extends DebouncingOnClickListener {
    public final ForgetPwdActivity activity;
    public final RegisterActivity registerActivity;

    public ShowPasswordClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
        this.registerActivity = null;
    }

    public ShowPasswordClickListener(RegisterActivity activity) {
        super();
        this.activity = null;
        this.registerActivity = activity;
    }

    @Override
    public final void doClick(View view) {
        if (registerActivity != null) {
            registerActivity.clickView(view);
            return;
        }
        this.activity.clickView(view);
    }
}
