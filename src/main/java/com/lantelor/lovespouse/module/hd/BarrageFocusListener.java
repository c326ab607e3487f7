/*
 * Shows the rlvBarrage view when the watched view gains focus and, when focus leaves, restarts a
 * 15-second delayed message 5 on the activity's uiHandler.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;

public final class BarrageFocusListener implements View.OnFocusChangeListener {
    public final VideoCallActivity activity;

    public BarrageFocusListener(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        VideoCallActivity activity;
        if (hasFocus) {
            activity = this.activity;
            if (activity.uiHandler != null) {
                // Cancelling here stops a countdown started by an earlier blur from firing while
                // focus is back; the view is shown even when there is no handler.
                activity.uiHandler.removeMessages(5);
            }

            activity.rlvBarrage.setVisibility(0);
        } else {
            activity = this.activity;
            if (activity.uiHandler == null) {
                return;
            }

            // Removing first leaves at most one pending message 5, so a blur at 0 s and another at
            // 10 s yield a single message at 25 s.
            activity.uiHandler.removeMessages(5);
            activity.uiHandler.sendEmptyMessageDelayed(5, 15000);
        }
    }
}
