/*
 * Forwards each debounced click on the view it is attached to into FriendHomeActivity.clickView,
 * passing the clicked view unchanged.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClickDelegate12 extends DebouncingOnClickListener {
  public final FriendHomeActivity activity;

  public ClickDelegate12(FriendHomeActivity activity) {
    this.activity = activity;
  }

  /**
   * Runs only when the debouncing base class lets a click through.
   */
  @Override
  public final void doClick(View view) {
    activity.clickView(view);
  }
}
