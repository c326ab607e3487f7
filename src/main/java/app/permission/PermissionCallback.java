package app.permission;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to a permission request. Permanently denied permissions lead to the rationale (go to settings),
 * denied ones to onPermissionDenied.
 */
public abstract class PermissionCallback {
    public void onGranted(int requestCode) {
        onPermissionGranted(requestCode, new ArrayList<>());
    }

    public void onDenied(int requestCode, List<String> permissions) {
        onPermissionDenied(requestCode);
    }

    public void onPermanentlyDenied(int requestCode, List<String> permissions) {
        showRationale(requestCode, permissions);
    }

    public void showRationale(int requestCode, List<String> permissions) {
    }

    public void onPermissionDenied(int requestCode) {
    }

    public void onPermissionGranted(int requestCode, List<String> permissions) {
    }
}
