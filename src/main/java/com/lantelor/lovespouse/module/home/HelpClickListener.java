/*
 * Forwards each debounced tvHelp click to BindResultActivity.onClickView, which opens the feedback
 * screen.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class HelpClickListener extends DebouncingOnClickListener {
  public final BindResultActivity activity;

  public HelpClickListener(BindResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
