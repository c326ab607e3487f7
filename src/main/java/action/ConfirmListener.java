package action;

import android.view.View;

import com.lantelor.lovespouse.common.im.contact.FriendProfileCallback;
import com.lantelor.lovespouse.common.im.contact.FriendProfileLayout;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The confirm button of the friend profile's dialogs: 0 deletes the friend, 2 puts the user on the blacklist.
 */
public final class ConfirmListener implements View.OnClickListener {
    public final FriendProfileLayout layout;
    public final int kind;

    public ConfirmListener(FriendProfileLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(layout.friendId);
        if (kind == 0) {
            if (layout.deleteDialog != null) {
                layout.deleteDialog.dismiss();
            }
            V2TIMManager.getFriendshipManager().deleteFromFriendList(ids, 2, new FriendProfileCallback(layout));
        } else {
            if (layout.blacklistDialog != null) {
                layout.blacklistDialog.dismiss();
            }
            V2TIMManager.getFriendshipManager().addToBlackList(ids, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                @Override
                public void onSuccess(List<V2TIMFriendOperationResult> results) {
                    layout.remarkButton.setVisibility(View.GONE);
                }

                @Override
                public void onError(int code, String desc) {
                    layout.skipBlacklistCallback = true;
                    layout.muteRow.setChecked(false);
                }
            });
        }
    }
}
