/*
 * Forwards each debounced click on ClassicModeFragment's bound view to the fragment's onClickView.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ChangeClickListener extends DebouncingOnClickListener {
  public final ClassicModeFragment fragment;

  public ChangeClickListener(ClassicModeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickView(view);
  }
}
