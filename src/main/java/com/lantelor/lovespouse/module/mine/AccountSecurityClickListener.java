/*
 * Forwards taps on the account-security row, wired by SettingActivity_ViewBinding, to
 * SettingActivity.clickView once ButterKnife's debouncing base class has filtered out rapid repeat
 * taps.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AccountSecurityClickListener extends DebouncingOnClickListener {
   public final SettingActivity activity;

   public AccountSecurityClickListener(SettingActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void doClick(View view) {
      this.activity.clickView(view);
   }
}
