/*
 * Debounced click listener that the view binding attaches to the second title; it forwards the
 * view to HdHomeFragment.onClickView, which switches and highlights that tab.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class XrTitleClickListener extends DebouncingOnClickListener {
  public final HdHomeFragment target;

  public XrTitleClickListener(HdHomeFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClickView(view
    );
  }
}
