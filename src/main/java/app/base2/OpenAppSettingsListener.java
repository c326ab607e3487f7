/*
 * Settings-button handler for the permission rationale dialog. It dismisses the dialog, registers
 * a fresh PermissionRequest with the PermissionManager singleton, and starts the system
 * app-details screen for this package with startActivityForResult under the request's code. This
 * is the same sequence as case 1 of ClickDispatcher.
 */
package app.base2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.permission.PermissionManager;
import app.permission.PermissionRequest;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        PermissionRequest permissionRequest = new PermissionRequest();
        PermissionManager instance = PermissionManager.getInstance();
        instance.getClass();
        // Binds only when the request carries an activity; otherwise the manager's current
        // activity launches settings.
        Activity activity = permissionRequest.activity;
        if (activity != null) {
            instance.bindActivity(activity);
        }
        instance.request = permissionRequest;
        int i2 = permissionRequest.requestCode;
        Activity activity2 = instance.getActivity();
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("package:" + activity2.getPackageName()));
        intent.addFlags(1073741824);
        intent.addFlags(8388608);
        activity2.startActivityForResult(intent, i2);
    }
}
