/*
 * Hands each click that ButterKnife's debouncing base class lets through to
 * VideoCallActivity.onClickView; the view binding attaches it to ivSwitch.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IvSwitchClickListener extends DebouncingOnClickListener {
  public final VideoCallActivity target;

  public IvSwitchClickListener(VideoCallActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onClickView(p0);
  }
}
