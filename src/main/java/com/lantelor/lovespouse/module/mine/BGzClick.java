/*
 * Hands each click on the bound view, after ButterKnife's debouncing drops rapid repeats, to
 * MineFragment.clickView with that view.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BGzClick extends DebouncingOnClickListener {
  public final MineFragment fragment;

  public BGzClick(MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View p0) {
    fragment.clickView(p0);
  }
}
