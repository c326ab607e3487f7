/*
 * Forwards each debounced click on a view to PopularFragment.clickView, so the binding class can
 * attach the fragment's click handling.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClickListener extends DebouncingOnClickListener {
    public final PopularFragment target;

    public ClickListener(PopularFragment target) {
        this.target = target;
    }

    @Override
    public final void doClick(View p0) {
        target.clickView(p0);
    }
}
