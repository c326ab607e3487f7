/*
 * Forwards debounced clicks on llDel to DelAiActivity.clickView, which still ignores them until
 * its countdown has reached zero.
 */
package com.lantelor.lovespouse.module.companion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DelAiActivity_ViewBinding$DelClick extends DebouncingOnClickListener {
    public final DelAiActivity activity;

    public DelAiActivity_ViewBinding$DelClick(DelAiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.clickView(view);
    }
}
