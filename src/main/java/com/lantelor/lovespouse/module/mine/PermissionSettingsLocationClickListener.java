/*
 * A debounced listener on the rl_location row, set by the binding class; it passes each accepted
 * click and its view to the activity's clickView.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PermissionSettingsLocationClickListener extends DebouncingOnClickListener {
  public final PermissionSettingsActivity activity;

  public PermissionSettingsLocationClickListener(PermissionSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.clickView(p0);
  }
}
