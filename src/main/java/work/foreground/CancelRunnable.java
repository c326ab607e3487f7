/*
 * A Runnable that captures a SystemForegroundService and an int id; when run, it passes that id to
 * cancel on the service's f field.
 */
package work.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelRunnable implements Runnable {
    public final SystemForegroundService thiz;
    public final int work;

    public CancelRunnable(SystemForegroundService service, int i) {
        this.thiz = service;
        this.work = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SystemForegroundService home = this.thiz;
        home.f.cancel(this.work);
    }
}
