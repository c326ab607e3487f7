/*
 * Handles the choice made in the share-dynamic action sheet. Position 0 asks for a permission and,
 * when checkPermissions returns true, starts photo capture through ImagePicker with an
 * ImagePickCallback of code 3. Other positions start a system picker intent for result 10003 on
 * API 33 and above. On older versions they ask for two permissions before calling pickImages. The
 * action sheet is dismissed after every branch.
 */
package app.sq.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.cp.ImagePickCallback;
import com.lantelor.lovespouse.module.sq.ShareDynamicActivity;
import com.ypx.imagepicker.ImagePicker;

import java.util.Base64;

public final class ShareDynamicMenuListener implements OnOperItemClickL {

    public final ShareDynamicActivity activity;

    public ShareDynamicMenuListener(ShareDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShareDynamicActivity activity = this.activity;
        if (position == 0) {
            String[] permissions = new String[]{decode(decode(decode("")))};
            String rationale = activity.getString(R.string.permission_camera);
            int zero = ShareDynamicActivity.DEFAULT_STATE;
            // When checkPermissions returns false nothing more happens here; request code 30 marks
            // this camera request.
            if (activity.checkPermissions(rationale, permissions, 30)) {
                ImagePicker.takePhoto(activity, null, false, new ImagePickCallback(activity, 3));
            }
        } else {
            // From API 33 the picker intent is started directly, with no permission check in this
            // branch.
            if (Build.VERSION.SDK_INT >= 33) {
                Intent intent = new Intent(decode(decode(decode(""))));
                intent.setType(decode(decode(decode(""))));
                int maxSelectNum = 9;
                // The limit is 9 minus the current number of image paths plus 1; for example, with
                // 4 entries in imagePaths the extra is 9 - 4 + 1 = 6.
                intent.putExtra(decode(decode(decode(""))), maxSelectNum - activity.imagePaths.size() + 1);
                // Request code 10003 identifies this reply when the activity receives its activity
                // result.
                activity.startActivityForResult(intent, 10003);
            } else {
                String[] permissions = new String[]{decode(decode(decode(""))), decode(decode(decode("")))};
                String rationale = activity.getString(R.string.permission_camera);
                int zero = ShareDynamicActivity.DEFAULT_STATE;
                // Request code 40 separates this request from the camera request at 30.
                if (activity.checkPermissions(rationale, permissions, 40)) {
                    activity.pickImages();
                }
            }
        }
        // This runs after every branch, including when the permissions are not granted.
        activity.actionSheetDialog.dismiss();
    }

    public static String decode(String encryptedText) {
        byte[] bytes = Base64.getDecoder().decode(encryptedText);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 111);
        }
        return new String(bytes);
    }
}
