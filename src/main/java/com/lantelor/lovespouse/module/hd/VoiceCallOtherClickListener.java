/*
 * Forwards debounced clicks on ll_other, bound by the voice-call binding, to
 * VoiceCallActivity.onClickView, handing over the clicked view unchanged.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VoiceCallOtherClickListener extends DebouncingOnClickListener {
  public final VoiceCallActivity activity;

  public VoiceCallOtherClickListener(VoiceCallActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickView(view);
  }
}
