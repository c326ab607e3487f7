/*
 * Permission callback for a BaseActivity. On a rationale it shows an AlertDialog with the stored
 * message, a Cancel button that leads to the activity's onRetry, and a Settings button that opens
 * the app's system settings. A denial is forwarded to the activity's onStatusChanged with the
 * request code, and a grant goes to the superclass only.
 */
package app.base2;

import android.app.AlertDialog;

import java.util.List;

import app.permission.PermissionCallback;
import com.lantelor.lovespouse.R;

public final class PermissionDialogCallback extends PermissionCallback {
    public final BaseActivity activity;
    public final String message;

    public PermissionDialogCallback(BaseActivity baseActivity, String str) {
        this.activity = baseActivity;
        this.message = str;
    }

    @Override
    public final void showRationale(int i, List list) {
        new AlertDialog.Builder(this.activity).setTitle(R.string.dialog_permission_title).setMessage(this.message).setNegativeButton(R.string.cancel, new DismissDialogListener(this, i)).setPositiveButton(R.string.setting, new OpenAppSettingsListener()).show();
        // The dialog is shown before the superclass handling runs.
        super.showRationale(i, (List<String>) list);
    }

    @Override
    public final void onPermissionDenied(int i) {
        super.onPermissionDenied(i);
        this.activity.onStatusChanged(i);
    }

    @Override
    public final void onPermissionGranted(int i, List<String> list) {
        super.onPermissionGranted(i, list);
    }
}
