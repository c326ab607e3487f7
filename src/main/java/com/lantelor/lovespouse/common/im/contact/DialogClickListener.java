/*
 * Forwards a debounced click on the dialog button to WorldProfileActivity.clickView, which chooses
 * the action by view id.
 */
package com.lantelor.lovespouse.common.im.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialogClickListener extends DebouncingOnClickListener {
  public final WorldProfileActivity activity;

  public DialogClickListener(WorldProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickView(view);
  }
}
