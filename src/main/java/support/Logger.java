package support;

import android.util.Log;

/** Debug log of the interaction screen. */
public final class Logger {
    public static final String TAG = "LoveSpouse";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
