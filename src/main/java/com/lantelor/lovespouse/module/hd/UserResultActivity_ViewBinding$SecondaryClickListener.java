/*
 * Routes clicks on the close view to UserResultActivity.onClickView, whose non-submit branch
 * finishes the activity; the debouncing base class drops rapid repeat clicks first.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class UserResultActivity_ViewBinding$SecondaryClickListener extends DebouncingOnClickListener {
    public final UserResultActivity activity;

    public UserResultActivity_ViewBinding$SecondaryClickListener(UserResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClickView(view);
    }
}
