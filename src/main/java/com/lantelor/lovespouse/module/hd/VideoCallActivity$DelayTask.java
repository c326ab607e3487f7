/*
 * Runs the two timer callbacks for the call screen. initData schedules this task once, 2000 ms
 * after start; run executes on the Timer's thread and posts its work to the activity's UI thread.
 */
package com.lantelor.lovespouse.module.hd;

import java.util.Base64;
import java.util.TimerTask;

public final class VideoCallActivity$DelayTask extends TimerTask {
    public final VideoCallActivity activity;

    public VideoCallActivity$DelayTask(VideoCallActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Base64-decodes the text and XORs every byte with 0x6f, then builds a String with the
     * platform charset; invalid Base64 throws IllegalArgumentException.
     */
    public static String decodeString(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void run() {
        // View work must not run on the Timer thread, so the runnable is posted through
        // runOnUiThread.
        androidx.activity.UiTaskRunnable task = new androidx.activity.UiTaskRunnable(this, 13);
        activity.runOnUiThread(task);
    }
}
