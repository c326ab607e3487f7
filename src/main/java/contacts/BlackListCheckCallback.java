package contacts;

import android.text.TextUtils;

import com.lantelor.lovespouse.common.im.contact.FriendProfileLayout;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import app.action.ContactItem;

/**
 * The blacklist came in: marks the profile's user when listed and shows the profile again.
 */
public final class BlackListCheckCallback implements V2TIMValueCallback<List<V2TIMFriendInfo>> {
    public final FriendProfileLayout layout;
    public final ContactItem contact;

    public BlackListCheckCallback(FriendProfileLayout layout, ContactItem contact) {
        this.layout = layout;
        this.contact = contact;
    }

    @Override
    public final void onError(int code, String desc) {
    }

    @Override
    public final void onSuccess(List<V2TIMFriendInfo> list) {
        if (list == null) {
            return;
        }
        for (V2TIMFriendInfo info : list) {
            if (TextUtils.equals(info.getUserID(), layout.friendId)) {
                contact.isBlackList = true;
                FriendProfileLayout.setDataSource(layout, contact);
                return;
            }
        }
    }
}
