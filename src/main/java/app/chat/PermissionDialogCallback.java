package app.chat;

import android.app.AlertDialog;
import android.content.Context;

import permission.PermissionCallback;

import java.util.Base64;
import java.util.List;

public final class PermissionDialogCallback extends PermissionCallback {
    public final Context context;

    public PermissionDialogCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onPermissionDenied(int requestCode, List permissions) {
        (new AlertDialog.Builder(this.context)).setTitle(2131821472).setMessage(2131821876).setNegativeButton(2131821203, new DismissClickListener()).setPositiveButton(2131821554, new DialogClickListener(this.context, 0)).show();
        super.onPermissionDenied(requestCode, permissions);
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
    }

    @Override
    public void onPermissionsPermanentlyDenied(int requestCode, List<String> permissions) {
        super.onPermissionsPermanentlyDenied(requestCode, permissions);
    }

    public static String decode(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);

        for (int i = 0; i < bytes.length; ++i) {
            bytes[i] = (byte)(bytes[i] ^ 0x6f);
        }

        return new String(bytes);
    }
}
