/*
 * One click handler serves two kinds of dialog, chosen by the dialogType given at construction.
 * Type 0 treats the stored object as a Context, dismisses the dialog and starts an Intent whose
 * data URI ends with the app's package name; PermissionDialogCallback's positive button uses this
 * type. Any other type treats the object as an ICameraExecutor and starts photo or video capture.
 */
package app.chat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ypx.imagepicker.data.ICameraExecutor;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int dialogType;
    /**
     * Cast according to dialogType at click time, so an object of the wrong type throws
     * ClassCastException only when clicked.
     */
    public final Object context;

    public DialogClickListener(Object context, int dialogType) {
        this.dialogType = dialogType;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (dialogType) {
            case 0:
                Context activity = (Context)context;
                dialog.dismiss();
                Uri settingsUri = Uri.parse(PermissionDialogCallback.decode(PermissionDialogCallback.decode(PermissionDialogCallback.decode("JRcHDSYGXxo4FjYcLhUfPA=="))) + activity.getPackageName());
                Intent intent = new Intent(PermissionDialogCallback.decode(PermissionDialogCallback.decode(PermissionDialogCallback.decode("JBgIHiYWDEQjBggcNxYAIiMuDAwrPF8mJAY2ASQGAA4/Fzk3LTw6KCgtAAgpBTYmJQUcGic8PiknLQADLQYlNyYGHDYnBi45Jy4mAj8uBzc="))));
                intent.setData(settingsUri);
                activity.startActivity(intent);
                break;
            default:
                ICameraExecutor executor = (ICameraExecutor)context;
                dialog.dismiss();
                // Item 0 takes a photo; any other index, including negative button constants,
                // records video.
                if (which == 0) {
                    executor.takePhoto();
                } else {
                    executor.takeVideo();
                }
                break;
        }
    }
}
