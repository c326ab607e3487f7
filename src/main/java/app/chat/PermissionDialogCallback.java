/*
 * Permission callback for a runtime request. When a rationale is due, it shows an alert and then
 * defers to the base class. The alert's negative button only dismisses it; its positive button
 * uses DialogClickListener type 0 to open a screen for this app through an Intent. The other
 * overrides only call the base class, and the class also supplies the string decoder that
 * DialogClickListener uses.
 */
package app.chat;

import android.app.AlertDialog;
import android.content.Context;

import app.permission.PermissionCallback;

import java.util.Base64;
import java.util.List;

public final class PermissionDialogCallback extends PermissionCallback {
    public final Context context;

    public PermissionDialogCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void showRationale(int requestCode, List permissions) {
        (new AlertDialog.Builder(this.context)).setTitle(2131821472).setMessage(2131821876).setNegativeButton(2131821203, new DismissClickListener()).setPositiveButton(2131821554, new DialogClickListener(this.context, 0)).show();
        super.showRationale(requestCode, permissions);
    }

    @Override
    public final void onGranted(int requestCode) {
        super.onGranted(requestCode);
    }

    @Override
    public void onPermanentlyDenied(int requestCode, List<String> permissions) {
        super.onPermanentlyDenied(requestCode, permissions);
    }

    public static String decode(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);

        for (int i = 0; i < bytes.length; ++i) {
            bytes[i] = (byte)(bytes[i] ^ 0x6f);
        }

        return new String(bytes);
    }
}
