/*
 * Forwards a debounced click on the ivTsSc view to ExplorePreviewActivity.onClickView, passing the
 * clicked view.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TsScClickListener extends DebouncingOnClickListener {
  /**
   * The binding's unbind removes this listener from its view, releasing the activity reference.
   */
  public final ExplorePreviewActivity activity;

  public TsScClickListener(ExplorePreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View source) {
    activity.onClickView(source);
  }
}
