/*
 * Fills a ContactItem from the friend list for the profile's user. At the first entry whose user
 * ID equals the layout's friendId, it marks the item as a friend and copies the remark, avatar URL
 * and gender. setDataSource is called after the loop even without a match, so each success
 * refreshes the layout with whatever the item already holds. Errors log and toast the code and
 * description.
 */
package app.action;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.common.im.contact.FriendProfileLayout;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.util.Base64;
import java.util.List;

import util.Logger2;

public final class FriendInfoCallback implements V2TIMValueCallback<List<V2TIMFriendInfo>> {
    public final FriendProfileLayout layout;
    public final ContactItem contactItem;

    public FriendInfoCallback(FriendProfileLayout friendProfileLayout, ContactItem contactItem) {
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

    public final void onSuccess(List<V2TIMFriendInfo> list) {
        if (list != null && list.size() > 0) {
            for (V2TIMFriendInfo v2TIMFriendInfo : list) {
                if (TextUtils.equals(v2TIMFriendInfo.getUserID(), this.layout.friendId)) {
                    this.contactItem.isFriend = true;
                    this.contactItem.remark = v2TIMFriendInfo.getFriendRemark();
                    this.contactItem.avatarUrl = v2TIMFriendInfo.getUserProfile().getFaceUrl();
                    this.contactItem.gender = v2TIMFriendInfo.getUserProfile().getGender();
                    // Stops at the first match, so later entries with the same ID are ignored.
                    break;
                }
            }
        }
        // Placed outside the if, so a null or empty list still refreshes the layout with the item
        // unchanged.
        FriendProfileLayout.setDataSource(this.layout, this.contactItem);
    }
}
