/*
 * Forwards clicks on a bound view to VideoInteractiveMode.onClickView, with the ButterKnife base
 * class filtering out rapid repeated taps.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClickListener extends DebouncingOnClickListener {
  public final VideoInteractiveMode target;

  public ClickListener(VideoInteractiveMode target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickView(p0);
  }
}
