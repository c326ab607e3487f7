/*
 * Forwards clicks on the this-week tab to DataCenterActivity.onClickView. Its
 * DebouncingOnClickListener base drops rapid repeat clicks first.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ThisWeekClickListener extends DebouncingOnClickListener {
  public final DataCenterActivity activity;

  public ThisWeekClickListener(DataCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
