/*
 * Timer task that the voice call activity schedules two seconds after setup; when the timer fires
 * on its background thread, it posts a runnable built from this task with code 14 to the
 * activity's UI thread.
 */
package com.lantelor.lovespouse.module.hd;

import java.util.Base64;
import java.util.TimerTask;

public final class StartupDelayTask extends TimerTask {
    public static final int baseValue;
    public final VoiceCallActivity activity;
    public StartupDelayTask(VoiceCallActivity activity) {
        super();
        this.activity = activity;
    }

    public static String decodeText(String base64) {
        byte[] bytes = Base64.getDecoder().decode(base64);
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (bytes[i] ^ 0x6F);
        return new String(bytes);
    }

    @Override public void run() {
        activity.runOnUiThread(new androidx.activity.UiTaskRunnable(this, 14));
    }

    static {
        baseValue = 0;
    }
}
