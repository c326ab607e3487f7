/*
 * Moves timer callbacks onto the UI thread. Each time a Timer fires this task, run builds a
 * runnable from this task and posts it through the held activity, so no view work happens on the
 * timer's worker thread.
 */
package app.ui.callbacks;

import androidx.activity.k;

import com.lantelor.lovespouse.module.hd.CallAnswerActivity;

import java.util.Base64;
import java.util.TimerTask;

/**
 * Timer task that posts its work to the UI thread of the {@link CallAnswerActivity}.
 */
public final class CallAnswerTimerTask extends TimerTask {

    public final CallAnswerActivity activity;

    public CallAnswerTimerTask(CallAnswerActivity activity) {
        this.activity = activity;
    }

    public static String decodeString(String encodedData) {
        byte[] encryptedData = Base64.getDecoder().decode(encodedData);
        byte secretKey = (byte) 0x6F;
        for (int i = 0; i < encryptedData.length; i++) {
            encryptedData[i] ^= secretKey;
        }
        return new String(encryptedData);
    }

    @Override
    public final void run() {
        k evaluateProcess = new k(this, 0xF);
        // The runnable is queued for the UI thread rather than run inline, because run executes on
        // the timer's thread.
        this.activity.runOnUiThread(evaluateProcess);
    }
}
