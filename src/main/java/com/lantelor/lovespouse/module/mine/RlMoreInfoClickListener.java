/*
 * Passes debounced clicks from the view bound to rlMoreInfo on to onClickView, and holds the
 * activity until unbind sets this listener to null.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RlMoreInfoClickListener extends DebouncingOnClickListener {
  public final InformationEditingActivity activity;

  public RlMoreInfoClickListener(InformationEditingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
