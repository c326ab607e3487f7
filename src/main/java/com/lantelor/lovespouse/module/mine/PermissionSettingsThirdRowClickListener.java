/*
 * Attached by PermissionSettingsActivity_ViewBinding to the rl_ble row, this debounced listener
 * sends every accepted click and its view to the activity's clickView.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PermissionSettingsThirdRowClickListener extends DebouncingOnClickListener {
  public final PermissionSettingsActivity activity;

  public PermissionSettingsThirdRowClickListener(PermissionSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.clickView(p0);
  }
}
