package androidx.work.impl.foreground;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for WorkManager's foreground service (outside code, minified into the app): f is its
 * notification manager, which the notify and cancel runnables of work.foreground use.
 */
public class SystemForegroundService extends Service {
    public NotificationManager f;

    @Override
    public void onCreate() {
        super.onCreate();
        f = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
