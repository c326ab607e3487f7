/*
 * A debounced click listener that PermissionSettingsActivity_ViewBinding sets on the rl_album row;
 * each accepted click goes to the activity's clickView unchanged.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PermissionSettingsAlbumClickListener extends DebouncingOnClickListener {
  public final PermissionSettingsActivity activity;

  public PermissionSettingsAlbumClickListener(PermissionSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.clickView(p0);
  }
}
