package com.lantelor.lovespouse.module.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SceneClickListener extends DebouncingOnClickListener {
    public final MainFragment fragment;

    public SceneClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.clickView(view);
    }
}
