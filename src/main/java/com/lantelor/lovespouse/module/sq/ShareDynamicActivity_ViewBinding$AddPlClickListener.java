/*
 * Forwards each debounced click on its view to ShareDynamicActivity.closeView, passing along the
 * tapped view; the ButterKnife base class filters rapid repeat taps before doClick runs.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShareDynamicActivity_ViewBinding$AddPlClickListener extends DebouncingOnClickListener {
    public final ShareDynamicActivity activity;

    public ShareDynamicActivity_ViewBinding$AddPlClickListener(ShareDynamicActivity shareDynamicActivity) {
        this.activity = shareDynamicActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.activity.closeView(view);
    }
}
