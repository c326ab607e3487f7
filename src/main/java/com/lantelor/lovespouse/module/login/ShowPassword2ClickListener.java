/*
 * Sends a debounced click on the second show-password toggle to whichever screen built the
 * listener, ForgetPwdActivity or RegisterActivity. Each constructor sets one field and leaves the
 * other null, and doClick checks registerActivity first, falling back to the ForgetPwdActivity.
 */
package com.lantelor.lovespouse.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShowPassword2ClickListener extends DebouncingOnClickListener {
    public final ForgetPwdActivity activity;
    public final RegisterActivity registerActivity;

    public ShowPassword2ClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
        this.registerActivity = null;
    }

    public ShowPassword2ClickListener(RegisterActivity activity) {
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
