/*
 * Debounced click handler that forwards each click it receives to the DrRzActivity given at
 * construction, via its onClickView method.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class HeadClickListener extends DebouncingOnClickListener {
  public final DrRzActivity activity;

  public HeadClickListener(DrRzActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
