package listener;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.lantelor.lovespouse.module.login.SetHeadActivity;

/**
 * The head picture sheet of SetHeadActivity: item 0 takes a photo, item 1 picks one from the
 * gallery, each once its permission is granted (else the permission answer, 30 or 40, comes back
 * through onStatusChanged); from Android 13 on the gallery is the system picker (result 10003).
 */
public final class ActionSheetListener implements OnOperItemClickL {

    public final SetHeadActivity activity;

    public ActionSheetListener(SetHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            if (activity.checkPermissions(activity.getString(2131821485), new String[]{Manifest.permission.CAMERA}, 30)) {
                activity.openCamera();
            }
        } else if (Build.VERSION.SDK_INT >= 33) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            activity.startActivityForResult(intent, 10003);
        } else if (activity.checkPermissions(activity.getString(2131821485), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 40)) {
            activity.openGallery();
        }
        activity.sheetDialog.dismiss();
    }
}
