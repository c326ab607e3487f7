package work;

import android.util.Log;

/**
 * Stand-in for WorkManager's Logger (outside code, minified into the app): debug lines to logcat.
 */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public static String createTag(String name) {
        return name;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
