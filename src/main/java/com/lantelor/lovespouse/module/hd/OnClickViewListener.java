/*
 * Sends each debounced click on the add-friend view to HdFragment.onClickView, so rapid taps open
 * at most one add-friend screen per debounce window.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnClickViewListener extends DebouncingOnClickListener {
   public final HdFragment fragment;

   public OnClickViewListener(HdFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void doClick(View view) {
      this.fragment.onClickView(view);
   }
}
