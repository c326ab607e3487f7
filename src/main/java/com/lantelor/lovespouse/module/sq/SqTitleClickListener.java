/*
 * Forwards a click on the sq title to CollectHomeFragment.onClickView, which switches tabs; the
 * DebouncingOnClickListener base decides which clicks reach doClick.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SqTitleClickListener extends DebouncingOnClickListener {
  public final CollectHomeFragment fragment;

  public SqTitleClickListener(CollectHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickView(view);
  }
}
