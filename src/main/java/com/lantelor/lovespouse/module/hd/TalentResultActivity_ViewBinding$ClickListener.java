/*
 * Forwards clicks on the submit button to TalentResultActivity.onClickView, which finishes the
 * activity; the Butter Knife debouncing base class filters rapid repeat clicks before doClick
 * runs.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TalentResultActivity_ViewBinding$ClickListener extends DebouncingOnClickListener {
    public final TalentResultActivity activity;

    public TalentResultActivity_ViewBinding$ClickListener(TalentResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClickView(view);
    }
}
