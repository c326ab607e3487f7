/*
 * Hands debounced clicks on send_btn, attached by the voice-call binding, to
 * VoiceCallActivity.onClickView with the clicked view as argument.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VoiceCallSendClickListener extends DebouncingOnClickListener {
  public final VoiceCallActivity activity;

  public VoiceCallSendClickListener(VoiceCallActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
