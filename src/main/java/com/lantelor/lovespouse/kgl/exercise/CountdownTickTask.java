/*
 * Timer task that StartKegelActivity.startCountdown schedules every second; run is called on the
 * Timer thread, so it only posts a TaskRunnable holding this task and the code 17 onto the
 * activity's UI thread.
 */
package com.lantelor.lovespouse.kgl.exercise;

import androidx.activity.TaskRunnable;

import java.util.Base64;
import java.util.TimerTask;

public final class CountdownTickTask extends TimerTask {
    public final StartKegelActivity activity;

    public CountdownTickTask(StartKegelActivity activity) {
        super();
        this.activity = activity;
    }

    public static String decodeString(String encodedText) {
        byte[] data = Base64.getDecoder().decode(encodedText);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ 111);
        }
        return new String(data);
    }

    @Override
    public final void run() {
        activity.runOnUiThread(
                new TaskRunnable(this, 17)
        );
    }
}
