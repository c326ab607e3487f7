package util;

import android.util.Log;

/**
 * Debug and info log lines under the app's tag.
 */
public final class Logger {
    public static final String TAG = "LoveSpouse";

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
