/*
 * Forwards debounced clicks from the bound search button to AddFriendActivity.onClickView, which
 * dispatches on the view id.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ViewBindingClickListener extends DebouncingOnClickListener {
    public final AddFriendActivity target;

    public ViewBindingClickListener(AddFriendActivity activity) {
        super();
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClickView(view);
    }
}
