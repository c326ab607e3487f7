package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lantelor.lovespouse.base.MyApplication;

/**
 * One request for permissions: asks the activity (the given one, else the one in front) and hands the answer to
 * the callback.
 */
public final class PermissionRequest {
    public int requestCode;
    public String[] permissions;
    public PermissionCallback callback;
    public Activity activity;

    public final boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(MyApplication.appContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasPermissions(String[] perms) {
        for (String permission : perms) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    public final boolean allGranted(String[] perms) {
        return hasPermissions(perms);
    }

    public final boolean checkPermission(String[] perms) {
        return hasPermissions(perms);
    }

    public final void request() {
        PermissionManager manager = PermissionManager.getInstance();
        if (activity != null) {
            manager.bindActivity(activity);
        }
        if (callback != null) {
            PermissionManager.callbacks.put(requestCode, callback);
        }
        Activity target = manager.getActivity();
        if (target != null) {
            ActivityCompat.requestPermissions(target, permissions, requestCode);
        }
    }
}
