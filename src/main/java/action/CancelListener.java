package action;

import android.view.View;

import com.lantelor.lovespouse.common.im.contact.FriendProfileLayout;

/**
 * The cancel button of the blacklist dialog: turns the switch back off without removing anyone.
 */
public final class CancelListener implements View.OnClickListener {
    public final FriendProfileLayout layout;
    public final int kind;

    public CancelListener(FriendProfileLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (layout.blacklistDialog != null) {
            layout.blacklistDialog.dismiss();
        }
        layout.skipBlacklistCallback = true;
        layout.muteRow.setChecked(false);
    }
}
