/*
 * Click handler for one conversation row; debouncing filters repeated taps, and each accepted
 * click goes to the fragment's onClickZk with the clicked view.
 */
package com.lantelor.lovespouse.module.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RlSjMsgClickListener extends DebouncingOnClickListener {
  public final ConversationFragment fragment;

  public RlSjMsgClickListener(ConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClickZk(view);
  }
}
