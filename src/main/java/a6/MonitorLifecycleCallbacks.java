package a6;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class MonitorLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final AppMonitor monitor;

    public MonitorLifecycleCallbacks(AppMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        monitor.startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        monitor.topActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        monitor.startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (monitor.topActivity == activity) {
            monitor.topActivity = null;
        }
    }
}
