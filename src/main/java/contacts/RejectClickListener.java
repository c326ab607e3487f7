package contacts;

import android.view.View;

import com.lantelor.lovespouse.common.im.contact.FriendProfileLayout;
import com.tencent.imsdk.v2.V2TIMManager;

import app.action.FriendOperationFinishCallback;

/**
 * Refuses the friend application shown in the friend profile.
 */
public final class RejectClickListener implements View.OnClickListener {
    public final FriendProfileLayout layout;
    public final int kind;

    public RejectClickListener(FriendProfileLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        V2TIMManager.getFriendshipManager().refuseFriendApplication(layout.friendApplication, new FriendOperationFinishCallback(layout));
    }
}
