package app.base2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/** The settings button of a page's permission dialog: closes the dialog and opens the app's settings page. */
public final class LayoutListener implements View.OnClickListener {
    public final PermissionResultCallback owner;
    public final int action;

    public LayoutListener(PermissionResultCallback owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = owner.owner;
        fragment.dialog.dismiss();
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }
}
