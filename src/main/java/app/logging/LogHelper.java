package app.logging;

import android.util.Log;

/** Debug log of the call screens: a message built up by the caller, then its subject. */
public final class LogHelper {
    public static final String TAG = "LoveSpouse";

    private LogHelper() {
    }

    public static void debug(StringBuilder message, String subject) {
        Log.d(TAG, message.append(subject).toString());
    }

    public static void appendAndLog(StringBuilder message, String subject) {
        debug(message, subject);
    }
}
