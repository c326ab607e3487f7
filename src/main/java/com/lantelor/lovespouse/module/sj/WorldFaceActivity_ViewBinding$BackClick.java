/*
 * Back-button listener: DebouncingOnClickListener calls doClick, which passes the view to
 * WorldFaceActivity.clickView, where the view id selects the close path.
 */
package com.lantelor.lovespouse.module.sj;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class WorldFaceActivity_ViewBinding$BackClick extends DebouncingOnClickListener {
    public final WorldFaceActivity activity;

    public WorldFaceActivity_ViewBinding$BackClick(WorldFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.clickView(view);
    }
}
