/*
 * Debounced click listener for the jump button; each accepted click goes to
 * VideoDetailActivity.clickView, which picks the seek target from the current stage.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class JumpClickListener extends DebouncingOnClickListener {
  public final VideoDetailActivity target;

  public JumpClickListener(VideoDetailActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.clickView(view);
  }
}
