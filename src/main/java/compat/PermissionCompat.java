package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionCompat {
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
