/*
 * Copies a single user's full profile into the shared ContactItem: nickname, user ID, avatar URL
 * and gender. It also copies one custom-info field into extraInfo when present. It then passes the
 * item to FriendProfileLayout.setDataSource. A result with any count other than one entry is
 * ignored, so the layout is not refreshed. Errors log and toast the code and description.
 */
package app.action;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.common.im.contact.FriendProfileLayout;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import util.Logger2;

public final class UserProfileCallback implements V2TIMValueCallback<List<V2TIMUserFullInfo>> {
    public final FriendProfileLayout layout;
    public final ContactItem contactItem;

    public UserProfileCallback(FriendProfileLayout friendProfileLayout, ContactItem contactItem) {
        this.layout = friendProfileLayout;
        this.contactItem = contactItem;
    }

    public static String decode(String original) {
        byte[] decoded = Base64.getDecoder().decode(original);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ (byte) 111);
        }
        return new String(decoded);
    }

    public final void onError(int code, String desc) {
        int defaultCode = FriendProfileLayout.DEFAULT_CODE;
        Logger2.logDebug("FriendProfileLayout", decode(decode(decode(""))) + code + decode(decode(decode(""))) + desc);
        ToastUtils.showShortToast(decode(decode(decode(""))) + code + decode(decode(decode(""))) + desc);
    }

    public final void onSuccess(List<V2TIMUserFullInfo> list) {
        if (list != null && list.size() == 1) {
            V2TIMUserFullInfo v2TIMUserFullInfo = (V2TIMUserFullInfo) list.get(0);
            // A local alias of the field. Writes go to the same object that the layout receives
            // below.
            ContactItem contactItem = this.contactItem;
            contactItem.nickname = v2TIMUserFullInfo.getNickName();
            // Overwrites id with the user ID returned by the server.
            contactItem.id = v2TIMUserFullInfo.getUserID();
            contactItem.avatarUrl = v2TIMUserFullInfo.getFaceUrl();
            contactItem.gender = v2TIMUserFullInfo.getGender();
            HashMap customInfo = v2TIMUserFullInfo.getCustomInfo();
            // Converted from bytes with the platform default charset. When the key is absent,
            // extraInfo keeps its earlier value.
            if (customInfo.get(decode(decode(decode("")))) != null) {
                contactItem.extraInfo = new String((byte[]) customInfo.get(decode(decode(decode("")))));
            }
            if (customInfo.get(decode(decode(decode("")))) != null) {
                new String((byte[]) customInfo.get(decode(decode(decode("")))));
            }
            // Inside the size check, so only a single-profile result refreshes the layout.
            FriendProfileLayout.setDataSource(this.layout, this.contactItem);
        }
    }
}
