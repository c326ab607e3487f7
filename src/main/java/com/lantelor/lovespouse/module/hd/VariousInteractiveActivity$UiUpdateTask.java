/*
 * Timer task that hops back to the main thread: each run builds a k with this task and 16 and
 * hands it to the activity's runOnUiThread, because TimerTask.run executes on the Timer's
 * background thread rather than the UI thread.
 */
package com.lantelor.lovespouse.module.hd;

import androidx.activity.k;

import java.util.Base64;
import java.util.TimerTask;

public final class VariousInteractiveActivity$UiUpdateTask extends TimerTask {
    public static final int unusedCount;
    public final VariousInteractiveActivity activity;

    public VariousInteractiveActivity$UiUpdateTask(VariousInteractiveActivity activity) {
        super();
        this.activity = activity;
    }

    public static String decodeString(String obfuscated) {
        byte[] b = Base64.getDecoder().decode(obfuscated);
        for (int i = 0; i < b.length; i++) {
            b[i] ^= 0x6F;
        }
        return new String(b);
    }

    static {
        unusedCount = 0;
    }

    @Override
    public final void run() {
        k task = new k(this, 16);
        this.activity.runOnUiThread(task);
    }
}
