/*
 * Passes debounced clicks on iv_mute, as attached by the voice-call binding, to
 * VoiceCallActivity.onClickView together with the clicked view.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VoiceCallMuteClickListener extends DebouncingOnClickListener {
  public final VoiceCallActivity activity;

  public VoiceCallMuteClickListener(VoiceCallActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
