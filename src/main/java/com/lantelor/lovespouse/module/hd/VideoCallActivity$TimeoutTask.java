/*
 * Ends a call in which the peer never shows up. initData schedules this task for 30000 ms, and
 * onRemoteUserJoined cancels the timer first if the peer joins; otherwise run posts its work to
 * the activity's UI thread.
 */
package com.lantelor.lovespouse.module.hd;

import java.util.Base64;
import java.util.TimerTask;

/**
 * 远端未加入时的通话超时任务
 */
public final class VideoCallActivity$TimeoutTask extends TimerTask {
    public final VideoCallActivity activity;

    public VideoCallActivity$TimeoutTask(VideoCallActivity activity) {
        super();
        this.activity = activity;
    }

    public static String decodeString(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void run() {
        // run executes on the Timer thread, so the follow-up is handed to runOnUiThread instead of
        // touching views here.
        androidx.activity.TaskRunnable task = new androidx.activity.TaskRunnable(this, 19);
        activity.runOnUiThread(task);
    }
}
