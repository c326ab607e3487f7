package app.permission;

import android.app.Activity;
import android.app.Application;
import android.util.SparseArray;

import com.lantelor.lovespouse.base.MyApplication;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The permission requests in flight (by request code), the activity they are asked from and the permissions the
 * user refused for good.
 */
public final class PermissionManager {
    public static PermissionManager instance;
    public static boolean initialized;
    public static SparseArray<PermissionCallback> callbacks = new SparseArray<>();
    public static final Set<String> deniedPermissions = new HashSet<>();

    public Application application;
    public PermissionRequest request;
    public WeakReference<Activity> activityRef;

    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    public static void recordDeniedPermission(String permission) {
        deniedPermissions.add(permission);
    }

    public final void bindActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /** The activity bound last, else the one in front. */
    public final Activity getActivity() {
        Activity activity = activityRef == null ? null : activityRef.get();
        return activity != null ? activity : MyApplication.instance.topActivity;
    }

    public final void remove(int requestCode) {
        callbacks.remove(requestCode);
    }

    /** Back from the settings page: the pending request's callback hears whether its permissions are now granted. */
    public final void handleResult(int requestCode) {
        PermissionRequest pending = request;
        if (pending == null || pending.requestCode != requestCode || pending.permissions == null) {
            return;
        }
        request = null;
        PermissionCallback callback = pending.callback != null ? pending.callback : callbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        if (pending.hasPermissions(pending.permissions)) {
            callback.onGranted(requestCode);
        } else {
            callback.onDenied(requestCode, Arrays.asList(pending.permissions));
        }
    }
}
