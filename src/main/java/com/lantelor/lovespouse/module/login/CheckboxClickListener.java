/*
 * Forwards debounced clicks from the agreement checkbox to RegisterActivity.clickView, whose
 * checkbox branch toggles the agreement flag and its icon.
 */
package com.lantelor.lovespouse.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CheckboxClickListener extends DebouncingOnClickListener {
    public final RegisterActivity activity;

    public CheckboxClickListener(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.clickView(view);
    }
}
