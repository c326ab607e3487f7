/*
 * Sends a debounced click on the head image view to ExplorePreviewActivity.onClickView together
 * with the view itself.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class HeadClickListener extends DebouncingOnClickListener {
  /**
   * The binding's unbind detaches this listener from its view, which ends its hold on the
   * activity.
   */
  public final ExplorePreviewActivity activity;

  public HeadClickListener(ExplorePreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View source) {
    activity.onClickView(source);
  }
}
