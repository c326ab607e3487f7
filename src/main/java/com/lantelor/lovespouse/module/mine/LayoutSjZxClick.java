/*
 * Relays a debounced click on the layoutSjZx view to the shared MineFragment.clickView handler
 * along with the clicked view.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LayoutSjZxClick extends DebouncingOnClickListener {
  public final MineFragment fragment;

  public LayoutSjZxClick(MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View p0) {
    fragment.clickView(p0);
  }
}
