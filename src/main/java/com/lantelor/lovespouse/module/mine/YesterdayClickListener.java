/*
 * Forwards clicks on the yesterday tab to DataCenterActivity.onClickView. The debouncing base
 * class suppresses rapid repeat clicks before doClick runs.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class YesterdayClickListener extends DebouncingOnClickListener {
  public final DataCenterActivity activity;

  public YesterdayClickListener(DataCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
