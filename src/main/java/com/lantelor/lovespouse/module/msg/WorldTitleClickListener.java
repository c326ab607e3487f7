package com.lantelor.lovespouse.module.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class WorldTitleClickListener extends DebouncingOnClickListener {

    public final WorldMsgActivity activity;

    public WorldTitleClickListener(WorldMsgActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.clickView(view);
    }
}
