/*
 * Bound to the R.id.tv_plsl view by DynamicDetailActivity_ViewBinding. The debouncing base class
 * filters quick repeats, and doClick passes the clicked view to the activity's onClickView.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DynamicDetailActivity_ViewBinding$PlsClickListener extends DebouncingOnClickListener {
  public final DynamicDetailActivity activity;

  public DynamicDetailActivity_ViewBinding$PlsClickListener(DynamicDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
