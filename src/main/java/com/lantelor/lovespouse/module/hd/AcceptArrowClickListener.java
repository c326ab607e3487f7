/*
 * Forwards each debounced click to the held CallAnswerActivity's acceptHuDong, so a rapid double
 * tap does not accept twice.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AcceptArrowClickListener extends DebouncingOnClickListener {
   public final CallAnswerActivity activity;

   public AcceptArrowClickListener(CallAnswerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.acceptHuDong(view);
   }
}
