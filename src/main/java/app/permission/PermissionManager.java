package app.permission;

import android.app.Activity;
import android.util.SparseArray;

import com.lantelor.lovespouse.base.MyApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * The permission requests in flight (by request code) and the permissions the user refused for good.
 */
public final class PermissionManager {
    public static PermissionManager instance;
    public static boolean initialized;
    public static SparseArray<PermissionCallback> callbacks = new SparseArray<>();
    public static final Set<String> deniedPermissions = new HashSet<>();

    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
            initialized = true;
        }
        return instance;
    }

    public static void recordDeniedPermission(String permission) {
        deniedPermissions.add(permission);
    }

    public final Activity getActivity() {
        return MyApplication.instance.topActivity;
    }

    public final void remove(int requestCode) {
        callbacks.remove(requestCode);
    }
}
