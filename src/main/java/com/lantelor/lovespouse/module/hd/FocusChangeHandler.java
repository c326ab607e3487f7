/*
 * Chooses the activity by type, shows its chat list when the view gains focus and, on focus loss,
 * restarts a 15-second delayed message 5 on that activity's handler.
 */
package com.lantelor.lovespouse.module.hd;

import android.os.Handler;
import android.view.View;

import app.base2.BaseActivity;

// type 0 serves VariousInteractiveActivity, any other type VoiceCallActivity
public final class FocusChangeHandler implements View.OnFocusChangeListener {
  public final int type;
  public final BaseActivity target;

  public FocusChangeHandler(BaseActivity target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override public final void onFocusChange(View view, boolean z) {
    switch (this.type) {
      case 0:
        VariousInteractiveActivity activity = (VariousInteractiveActivity) target;
        // Gaining focus only shows the list; a message 5 queued by an earlier blur stays queued.
        if (z) {
          activity.liveChat.setVisibility(0);
          return;
        }
        Handler handler = activity.mHandler;
        if (handler != null) {
          // Removing before sending keeps one pending message 5, so each blur restarts the full
          // 15-second wait; with a null handler nothing is scheduled.
          handler.removeMessages(5);
          activity.mHandler.sendEmptyMessageDelayed(5, 15000);
        }
        return;
      default:
        VoiceCallActivity voiceCallActivity = (VoiceCallActivity) target;
        if (z) {
          voiceCallActivity.rlvBarrage.setVisibility(0);
          return;
        }
        Handler handler2 = voiceCallActivity.timerHandler;
        if (handler2 != null) {
          handler2.removeMessages(5);
          voiceCallActivity.timerHandler.sendEmptyMessageDelayed(5, 15000);
          return;
        }
    }
  }
}
