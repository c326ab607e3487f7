package app.action;

import com.lantelor.lovespouse.common.im.contact.FriendProfileLayout;
import com.lantelor.lovespouse.common.utils.AddFriendDialog;

/** The friend profile whose user the dialog's friend request goes to. */
public final class FriendRequestHelper implements AddFriendDialog.AddFriendCallback {
    public final FriendProfileLayout host;

    public FriendRequestHelper(FriendProfileLayout host) {
        this.host = host;
    }

    public static String decodeString(String s) {
        return s;
    }
}
