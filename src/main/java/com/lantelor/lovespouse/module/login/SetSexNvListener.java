/*
 * Relays clicks on the rl_nv option to SetSexActivity.onClickView, after the debouncing base class
 * filters out rapid repeated taps.
 */
package com.lantelor.lovespouse.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SetSexNvListener extends DebouncingOnClickListener {
  public final SetSexActivity activity;

  public SetSexNvListener(SetSexActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
