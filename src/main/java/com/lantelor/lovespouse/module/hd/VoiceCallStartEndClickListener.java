/*
 * Passes debounced clicks on start_end_btn, as bound by the voice-call binding, to
 * VoiceCallActivity.onClickView along with the clicked view.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VoiceCallStartEndClickListener extends DebouncingOnClickListener {
  public final VoiceCallActivity activity;

  public VoiceCallStartEndClickListener(VoiceCallActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
