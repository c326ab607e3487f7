/*
 * Forwards debounced clicks on the free text view to AiMainActivity.clickView, which also gets the
 * bottom view's clicks, so any difference must come from the view passed in.
 */
package com.lantelor.lovespouse.module.companion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AiMainActivity_ViewBinding$FreeSyClick extends DebouncingOnClickListener {
    public final AiMainActivity activity;

    public AiMainActivity_ViewBinding$FreeSyClick(AiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.clickView(view);
    }
}
