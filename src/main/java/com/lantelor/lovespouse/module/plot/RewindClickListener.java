/*
 * Debounced click listener for the rewind button; each accepted click goes to
 * VideoDetailActivity.clickView, which moves playback back five seconds.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RewindClickListener extends DebouncingOnClickListener {
  public final VideoDetailActivity target;

  public RewindClickListener(VideoDetailActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.clickView(view);
  }
}
