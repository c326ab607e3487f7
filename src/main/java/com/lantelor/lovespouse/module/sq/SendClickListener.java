/*
 * Forwards a click on the send button to CommentListActivity.clickView; the
 * DebouncingOnClickListener base decides which clicks reach doClick.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SendClickListener extends DebouncingOnClickListener {
  public final CommentListActivity activity;

  public SendClickListener(CommentListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.clickView(view);
  }
}
