/*
 * Cancel-button handler for the permission rationale dialog: it dismisses the dialog, then calls
 * onRetry() on the activity held by the owning PermissionDialogCallback.
 */
package app.base2;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final PermissionDialogCallback owner;

    public DismissDialogListener(PermissionDialogCallback permissionDialogCallback, int i) {
        this.owner = permissionDialogCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PermissionDialogCallback permissionDialogCallback = this.owner;
        permissionDialogCallback.getClass();
        dialogInterface.dismiss();
        permissionDialogCallback.activity.onRetry();
    }
}
