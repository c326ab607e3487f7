/*
 * Close-button listener: DebouncingOnClickListener calls doClick, which passes the view to
 * WorldFaceActivity.clickView, where the id leads to finish unless locked is set.
 */
package com.lantelor.lovespouse.module.sj;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class WorldFaceActivity_ViewBinding$CloseClick extends DebouncingOnClickListener {
    public final WorldFaceActivity activity;

    public WorldFaceActivity_ViewBinding$CloseClick(WorldFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.clickView(view);
    }
}
