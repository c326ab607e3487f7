/*
 * Routes a click on the give button to GiftLwqActivity.clickView, with ButterKnife's debouncing
 * listener dropping rapid repeat taps before doClick runs.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClickDelegate extends DebouncingOnClickListener {
    public final GiftLwqActivity receiver;

    public ClickDelegate(GiftLwqActivity target) {
        this.receiver = target;
    }

    @Override
    public void doClick(View v) {
        this.receiver.clickView(v);
    }
}
