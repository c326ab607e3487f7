package permission;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.permission.PermissionManager;

/**
 * Binds the permission manager to the activity that comes to the front.
 */
public final class PermissionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final PermissionManager manager;

    public PermissionLifecycleCallbacks(PermissionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        manager.bindActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
