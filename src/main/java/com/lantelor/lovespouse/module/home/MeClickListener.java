/*
 * Forwards each debounced click on the bound view to MainActivity.onClickBm, passing the clicked
 * view along unchanged.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MeClickListener extends DebouncingOnClickListener {
  public final MainActivity activity;

  public MeClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickBm(view);
  }
}
