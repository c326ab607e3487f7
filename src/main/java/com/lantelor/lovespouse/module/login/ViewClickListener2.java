/*
 * Passes clicks on BindEmailActivity's confirm button to clickView. The ButterKnife
 * DebouncingOnClickListener base filters rapid repeat clicks before doClick runs.
 */
package com.lantelor.lovespouse.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ViewClickListener2 extends DebouncingOnClickListener {
  public final BindEmailActivity activity;

  public ViewClickListener2(BindEmailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.clickView(p0);
  }
}
