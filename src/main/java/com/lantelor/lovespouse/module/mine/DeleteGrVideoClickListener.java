/*
 * Debounced click listener bound to a single DrRzActivity; each click it handles is passed
 * unchanged to that activity's onClickView(view).
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DeleteGrVideoClickListener extends DebouncingOnClickListener {
  public final DrRzActivity activity;

  public DeleteGrVideoClickListener(DrRzActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
