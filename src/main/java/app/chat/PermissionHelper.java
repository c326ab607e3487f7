/*
 * Checks one runtime permission and requests it when it is missing, logging the permission and the
 * SDK level first.
 */
package app.chat;

import android.content.Context;
import android.os.Build;

import util.Logger2;
import app.permission.PermissionRequest;

import java.util.Base64;

public final class PermissionHelper {
    /**
     * Returns true only when the permission is already granted. Otherwise it starts a request with
     * code 123 and a PermissionDialogCallback for the given context, then returns false at once;
     * the outcome arrives later through the callback, not through this return value.
     */
    public static boolean requestPermissionIfNeeded(Context context, String permission) {
        String tag = decode(decode(decode("JBZbIiUsHBo/BC4cLV5XHCM+DDYrLF8mIwZfWCleDAQlFVsCJCwMGygsCBojBgRa")));
        String msg = tag + permission + decode(decode(decode("JAcMNiYWXx8gAyZS"))) + Build.VERSION.SDK_INT;
        Logger2.debug("m", msg);

        if (new PermissionRequest().isGranted(permission)) {
            return true;
        } else {
            PermissionRequest request = new PermissionRequest();
            request.requestCode = 123;
            request.permissions = new String[]{permission};
            request.callback = new PermissionDialogCallback(context);
            request.request();
            return false;
        }
    }

    public static String decode(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);

        for (int i = 0; i < bytes.length; ++i) {
            bytes[i] = (byte)(bytes[i] ^ 0x6f);
        }

        return new String(bytes);
    }
}
