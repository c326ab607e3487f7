/*
 * Forwards a debounced click on the ivTsZd view to ExplorePreviewActivity.onClickView, passing the
 * clicked view.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TsZdClickListener extends DebouncingOnClickListener {
  public final ExplorePreviewActivity activity;

  public TsZdClickListener(ExplorePreviewActivity activity) {
    this.activity = activity;
  }

  /**
   * Runs only for clicks that the DebouncingOnClickListener base class lets through.
   */
  @Override
  public final void doClick(View source) {
    activity.onClickView(source);
  }
}
