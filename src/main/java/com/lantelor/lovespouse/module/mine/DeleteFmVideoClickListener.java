/*
 * Debounced click listener holding one DrRzActivity and passing every click it handles straight to
 * that activity's onClickView(view) method.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DeleteFmVideoClickListener extends DebouncingOnClickListener {
  public final DrRzActivity activity;

  public DeleteFmVideoClickListener(DrRzActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
