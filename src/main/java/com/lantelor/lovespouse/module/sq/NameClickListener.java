/*
 * Sends a debounced click on the name text view to ExplorePreviewActivity.onClickView, passing the
 * view that was clicked.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NameClickListener extends DebouncingOnClickListener {
  public final ExplorePreviewActivity activity;

  public NameClickListener(ExplorePreviewActivity activity) {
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
