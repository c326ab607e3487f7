/*
 * Relays clicks on the view bound as submitView to SetHeadActivity.onClickView, after the
 * debouncing base class filters out rapid repeated taps.
 */
package com.lantelor.lovespouse.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SetHeadSubmitListener extends DebouncingOnClickListener {
  public final SetHeadActivity activity;

  public SetHeadSubmitListener(SetHeadActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
