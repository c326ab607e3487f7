/*
 * Forwards each debounced btnSubmit click to BindResultActivity.onClickView, whose branch depends
 * on the connected flag.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SubmitClickListener extends DebouncingOnClickListener {
  public final BindResultActivity activity;

  public SubmitClickListener(BindResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
