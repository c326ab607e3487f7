/*
 * Debounced click listener that ControlActivity_ViewBinding sets on the ivPlList view; doClick
 * passes the clicked view to the activity's onClickView handler.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PlListClick extends DebouncingOnClickListener {
   public final ControlActivity target;

   public PlListClick(ControlActivity target) {
      this.target = target;
   }

   @Override
   public final void doClick(View view) {
      this.target.onClickView(view);
   }
}
