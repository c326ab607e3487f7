/*
 * Passes a debounced click on the go-login button to IntroductoryActivity.clickView, which for
 * that button's id saves the flag and opens LoginActivity.
 */
package com.lantelor.lovespouse.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GoLoginClickListener extends DebouncingOnClickListener {
    public final IntroductoryActivity activity;

    public GoLoginClickListener(IntroductoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.clickView(view);
    }
}
