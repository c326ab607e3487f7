/*
 * Bound to the R.id.iv_scCount view by DynamicDetailActivity_ViewBinding. Debounced clicks reach
 * the activity's onClickView, which receives the clicked view and nothing else.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DynamicDetailActivity_ViewBinding$ScCountClickListener extends DebouncingOnClickListener {
  public final DynamicDetailActivity activity;

  public DynamicDetailActivity_ViewBinding$ScCountClickListener(DynamicDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
