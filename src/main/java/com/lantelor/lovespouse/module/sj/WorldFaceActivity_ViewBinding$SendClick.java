/*
 * Send-button listener: DebouncingOnClickListener calls doClick, which passes the view to
 * WorldFaceActivity.clickView, where the id starts the face request.
 */
package com.lantelor.lovespouse.module.sj;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class WorldFaceActivity_ViewBinding$SendClick extends DebouncingOnClickListener {
    public final WorldFaceActivity activity;

    public WorldFaceActivity_ViewBinding$SendClick(WorldFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.clickView(view);
    }
}
