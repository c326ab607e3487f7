/*
 * Routes debounced clicks on the first view bound by raw numeric id to MineFragment.clickView,
 * passing the clicked view along.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FirstExtraViewClick extends DebouncingOnClickListener {
  public final MineFragment fragment;

  public FirstExtraViewClick(MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View p0) {
    fragment.clickView(p0);
  }
}
