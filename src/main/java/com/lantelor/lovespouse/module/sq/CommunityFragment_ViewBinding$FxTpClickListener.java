/*
 * Forwards each debounced click on the bound view to the fragment's clickView, passing the clicked
 * view along unchanged.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CommunityFragment_ViewBinding$FxTpClickListener extends DebouncingOnClickListener {
  public final CommunityFragment fragment;

  public CommunityFragment_ViewBinding$FxTpClickListener(CommunityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    // The debouncing base class filters repeated clicks before it calls this method.
    fragment.clickView(view);
  }
}
