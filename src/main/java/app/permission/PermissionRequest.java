package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lantelor.lovespouse.base.MyApplication;

/**
 * One request for permissions: asks the activity in front and hands the answer to the callback.
 */
public final class PermissionRequest {
    public int requestCode;
    public String[] permissions;
    public PermissionCallback callback;

    public final boolean hasPermissions(String[] perms) {
        for (String permission : perms) {
            if (ContextCompat.checkSelfPermission(MyApplication.appContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final void request() {
        PermissionManager manager = PermissionManager.getInstance();
        if (callback != null) {
            PermissionManager.callbacks.put(requestCode, callback);
        }
        Activity activity = manager.getActivity();
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
