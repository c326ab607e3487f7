/*
 * Scheduled by RtcEventHandler 2.5 s after the remote user goes offline; it reaches the activity
 * through that handler and posts a runnable with code 20 to its UI thread.
 */
package com.lantelor.lovespouse.module.hd;

import java.util.TimerTask;

public final class UserOfflineTask extends TimerTask {
    public final RtcEventHandler eventHandler;

    public UserOfflineTask(RtcEventHandler eventHandler) {
        super();
        this.eventHandler = eventHandler;
    }

    @Override public void run() {
        VoiceCallActivity vb = eventHandler.activity;
        vb.runOnUiThread(new androidx.activity.TaskRunnable(this, 20));
    }
}
