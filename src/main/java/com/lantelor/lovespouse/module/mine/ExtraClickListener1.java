/*
 * Passes debounced clicks on the first extra view to the activity's onClickView; that view has no
 * activity field and is reachable only through the binding.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ExtraClickListener1 extends DebouncingOnClickListener {
  public final InformationEditingActivity activity;

  public ExtraClickListener1(InformationEditingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
