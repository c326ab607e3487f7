package com.lantelor.lovespouse.module.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SecondClickTargetListener extends DebouncingOnClickListener {
    public final MainFragment fragment;

    public SecondClickTargetListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.clickView(view);
    }
}
