package a6;

import android.app.Activity;
import android.app.Application;

/**
 * Keeps track of the activity in front and whether the app is in the foreground.
 */
public final class AppMonitor {
    public static boolean initialized;
    public static AppMonitor instance;

    public Application application;
    public Activity topActivity;
    public int startedCount;

    public static AppMonitor getInstance() {
        if (instance == null) {
            instance = new AppMonitor();
        }
        return instance;
    }

    public final boolean isForeground() {
        return startedCount > 0;
    }
}
