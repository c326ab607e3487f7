/*
 * A Runnable that holds a service, a notification id and a Notification. When run, it passes both
 * to notify on the service's f field, so the posting happens on whichever thread executes it.
 */
package work.foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotifyRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int id;
    public final Notification notification;

    public NotifyRunnable(SystemForegroundService service, int id, Notification notification) {
        this.service = service;
        this.id = id;
        this.notification = notification;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SystemForegroundService home = this.service;
        home.f.notify(this.id, this.notification);
    }
}
