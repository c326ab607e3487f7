/*
 * Connects the generic permission callback to a BaseFragment. When a rationale is due, it shows a
 * two-button dialog with the fragment's description and stores it in the fragment's dialog field.
 * A denial goes to the fragment's onPermissionDenied hook after the base handling.
 */
package app.base2;

import app.permission.PermissionCallback;
import com.lantelor.lovespouse.common.utils.DialogHelper;

import java.util.List;

public final class PermissionResultCallback extends PermissionCallback {
    public final BaseFragment owner;
    public final String message;
    
    public PermissionResultCallback(BaseFragment baseFragment, String str) {
        this.owner = baseFragment;
        this.message = str;
    }
    
    @Override
    public final void showRationale(int i, List<String> list) {
        // A new dialog is built only when none is showing, so repeated rationale calls don't stack
        // dialogs; the base method still runs every time.
        if (this.owner.dialog == null || !this.owner.dialog.isShowing()) {
            BaseFragment baseFragment = this.owner;
            // The last listener uses action 0 with the request code as position, and that branch
            // dismisses owner.dialog.
            baseFragment.dialog = DialogHelper.showChoiceDialog(baseFragment.getActivity(), this.owner.getString(2131821472), this.message, this.owner.getString(2131821203), this.owner.getString(2131821554), new LayoutListener(this, 1), new DialogClickListener(i, 0, this));
        }
        super.showRationale(i, list);
    }
    
    @Override
    public final void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        this.owner.onPermissionDenied(requestCode);
    }
    
    @Override
    public final void onPermissionGranted(int requestCode, List<String> deniedPermissions) {
        super.onPermissionGranted(requestCode, deniedPermissions);
    }
}
