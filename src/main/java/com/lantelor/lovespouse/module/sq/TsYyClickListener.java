/*
 * Forwards a debounced click on the ivTsYy view to ExplorePreviewActivity.onClickView with the
 * clicked view.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TsYyClickListener extends DebouncingOnClickListener {
  public final ExplorePreviewActivity activity;

  /**
   * This listener is created once per binding and keeps a reference to the activity.
   */
  public TsYyClickListener(ExplorePreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View source) {
    activity.onClickView(source);
  }
}
