/*
 * Handles clicks in the photo-choice dialog of the profile-editing screen. Type 0 only closes the
 * dialog. Any other type closes it and, if a single decoded permission passes under request code
 * 30, opens the camera with an ImagePickListener built with 3.
 */
package app.mine.callbacks;

import android.view.View;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.companion.ImagePickListener;
import com.lantelor.lovespouse.module.mine.InformationEditingActivity;
import com.ypx.imagepicker.ImagePicker;

public final class PhotoChoiceClickListener implements View.OnClickListener {

    public final int pickType;
    public final InformationEditingActivity activity;

    public PhotoChoiceClickListener(InformationEditingActivity activity, int type) {
        this.pickType = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // pickType is fixed at construction, so each button gets its own instance.
        switch (pickType) {
            case 0:
                activity.dialog.dismiss();
                break;

            default:
                // The dialog closes whether or not the permission check later lets the camera
                // open.
                activity.dialog.dismiss();
                String permission = "";
                permission = InformationEditingActivity.decode(permission);
                permission = InformationEditingActivity.decode(permission);
                permission = InformationEditingActivity.decode(permission);
                String[] perms = new String[]{permission};
                if (activity.checkPermissions(
                        activity.getString(R.string.permission_usage),
                        perms, 30)) {
                    ImagePicker.takePhoto(activity, null, false,
                            new ImagePickListener(activity, 3));
                }
                break;
        }
    }
}
