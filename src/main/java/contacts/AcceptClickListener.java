package contacts;

import android.view.View;

import com.lantelor.lovespouse.common.im.contact.FriendProfileLayout;
import com.tencent.imsdk.v2.V2TIMManager;

import app.action.FriendOperationCallback;

/**
 * Accepts the friend application shown in the friend profile.
 */
public final class AcceptClickListener implements View.OnClickListener {
    public final FriendProfileLayout layout;
    public final int kind;

    public AcceptClickListener(FriendProfileLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        V2TIMManager.getFriendshipManager().acceptFriendApplication(layout.friendApplication, 1, new FriendOperationCallback(layout));
    }
}
