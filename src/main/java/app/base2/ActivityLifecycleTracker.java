package app.base2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lantelor.lovespouse.base.MyApplication;

/**
 * Counts the started activities and keeps the one in front in MyApplication.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final MyApplication application;

    public ActivityLifecycleTracker(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        application.topActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        application.count++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        application.topActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        application.count--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (application.topActivity == activity) {
            application.topActivity = null;
        }
    }
}
