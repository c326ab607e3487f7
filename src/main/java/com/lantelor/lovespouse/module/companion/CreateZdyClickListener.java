/*
 * Forwards debounced taps on the create label to AiFreeCreateActivity.clickView, which checks gold
 * coins before opening the photo screen.
 */
package com.lantelor.lovespouse.module.companion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CreateZdyClickListener extends DebouncingOnClickListener {
    public final AiFreeCreateActivity activity;

    public CreateZdyClickListener(AiFreeCreateActivity aiFreeCreateActivity) {
        this.activity = aiFreeCreateActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.clickView(view);
    }
}
