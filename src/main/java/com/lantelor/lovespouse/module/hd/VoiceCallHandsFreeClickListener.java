/*
 * Forwards debounced clicks on iv_hands_free, where the voice-call binding attaches it, to
 * VoiceCallActivity.onClickView with the clicked view unchanged.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VoiceCallHandsFreeClickListener extends DebouncingOnClickListener {
  public final VoiceCallActivity activity;

  public VoiceCallHandsFreeClickListener(VoiceCallActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
