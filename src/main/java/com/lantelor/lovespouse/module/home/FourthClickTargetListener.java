/*
 * Sends clicks on the fourth untyped click target to MainFragment.clickView. The butterknife
 * debouncing base class drops rapid repeat clicks before doClick.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FourthClickTargetListener extends DebouncingOnClickListener {
    public final MainFragment fragment;

    public FourthClickTargetListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.clickView(view);
    }
}
