/*
 * Receives a friend list from the V2TIM SDK and, if the chat screen's current user id appears in
 * it, marks the chat peer in chatSettings as a friend and copies that friend's gender. Errors are
 * logged and toasted with their code and message.
 */
package app.ui;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import app.action.ContactItem;
import util.Logger2;

import java.util.Base64;
import java.util.Iterator;
import java.util.List;

public final class FriendInfoCallback implements V2TIMValueCallback {
    public final ChatActivity activity;

    public FriendInfoCallback(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    // Base64 decode, then XOR every byte with 0x6f
    public static String decodeString(String jsonString) {
        byte[] decoded = Base64.getDecoder().decode(jsonString);
        for (int k = 0; k < decoded.length; k++) {
            decoded[k] = (byte) (decoded[k] ^ 0x6f);
        }
        return new String(decoded);
    }

    @Override
    public final void onError(int i, String str) {
        String errMsg = decodeString(decodeString(decodeString("")));
        // The same combined text goes to both the log and the toast, so it is built only once.
        String errMsgFull = errMsg + i + decodeString(decodeString(decodeString(""))) + str;
        Logger2.log(decodeString(decodeString(decodeString(""))), errMsgFull);
        ToastUtils.showShortToast(errMsgFull);
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public final void onSuccess(Object obj) {
        List<V2TIMFriendInfo> friends = (List) obj;
        // A null or empty list returns at once and leaves isFriend unchanged.
        if (friends == null || friends.size() <= 0) {
            return;
        }
        Iterator<V2TIMFriendInfo> it = friends.iterator();
        V2TIMFriendInfo friendInfo;
        // Walks the list until an entry's user id matches activity.userInfo.id. TextUtils.equals
        // treats two nulls as equal. If nothing matches, the method returns without touching
        // chatSettings.
        do {
            if (!it.hasNext()) {
                return;
            }
            friendInfo = it.next();
        } while (!TextUtils.equals(friendInfo.getUserID(), this.activity.userInfo.id));
        ChatActivity activity = this.activity;
        ContactItem peerInfo = activity.chatSettings;
        // Only the first matching entry is used, and its gender comes from its nested user
        // profile.
        peerInfo.isFriend = true;
        peerInfo.gender = friendInfo.getUserProfile().getGender();
    }
}
