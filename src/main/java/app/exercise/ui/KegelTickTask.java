package app.exercise.ui;

import com.airbnb.lottie.m_2;
import com.lantelor.lovespouse.kgl.exercise.StartKegelActivity;

import java.util.Base64;
import java.util.TimerTask;

// Timer task that triggers repetitive actions for Kegel exercise
public final class KegelTickTask extends TimerTask {
    public final StartKegelActivity activity; // Reference to parent activity

    // Handles timer ticks for a Kegel exercise activity
    public KegelTickTask(StartKegelActivity startKegelActivity) {
        this.activity = startKegelActivity;
    }

    // Decodes Base64-encoded strings using XOR decryption
    public static String decodeBase64Xor(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 111; // Bitwise XOR decryption
        }
        return new String(bytes);
    }

    @Override
    public final void run() {
        // Create Runnable that executes on UI thread
        m_2 task = new m_2(this, 13);
        activity.runOnUiThread(task); // Run scheduled task on UI thread
    }
}
