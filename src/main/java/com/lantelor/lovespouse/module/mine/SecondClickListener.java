/*
 * Passes each debounced click on the second bound view to FeeSettingActivity.onClickView, the same
 * method the first listener calls, with the view as its argument.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SecondClickListener extends DebouncingOnClickListener {
  public final FeeSettingActivity activity;
  
  public SecondClickListener(FeeSettingActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void doClick(View view) {
    this.activity.onClickView(view);
  }
}
