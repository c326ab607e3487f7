/*
 * Forwards each debounced click to either a MainActivity or a MainFragment, whichever the chosen
 * constructor supplied; the other field stays null.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class HdClickListener extends DebouncingOnClickListener {
  public final MainActivity activity;
  public final MainFragment fragment;

  public HdClickListener(MainActivity activity) {
    this.activity = activity;
    this.fragment = null;
  }

  public HdClickListener(MainFragment fragment) {
    this.activity = null;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    // Activity wins when set; otherwise the fragment's clickView receives the view.
    if (activity != null) {
      activity.onClickBm(view);
    } else {
      this.fragment.clickView(view);
    }
  }
}
