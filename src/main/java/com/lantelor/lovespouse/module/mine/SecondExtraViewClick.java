/*
 * Routes debounced clicks on the second view bound by raw numeric id to MineFragment.clickView
 * with the clicked view.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SecondExtraViewClick extends DebouncingOnClickListener {
  public final MineFragment fragment;

  public SecondExtraViewClick(MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View p0) {
    fragment.clickView(p0);
  }
}
