/*
 * Receives a user-profile lookup result from the V2TIM SDK and copies the single returned profile
 * into the chat screen's chatSettings contact; failures are logged and shown as a short toast. The
 * callback writes straight into the ContactItem held by the activity it was built with, so any
 * code that reads chatSettings later sees the updated peer fields.
 */
package app.ui;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import app.action.ContactItem;
import util.Logger2;

import java.util.Base64;
import java.util.HashMap;
import java.util.List;

public final class ChatUserInfoCallback implements V2TIMValueCallback {
    public final ChatActivity activity;

    public ChatUserInfoCallback(ChatActivity activity) {
        this.activity = activity;
    }

    // Base64 decode, then XOR every byte with 0x6f
    public static String decodeString(String s) {
        byte[] b = Base64.getDecoder().decode(s);
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (b[i] ^ 0x6f);
        }
        // The XOR-ed bytes become text through the platform default charset, and the nested calls
        // in this class run the decode three times in a row.
        return new String(b);
    }

    @Override
    public final void onError(int code, String msg) {
        // Both the log line and the toast join a decoded prefix, the numeric error code, a decoded
        // separator and the SDK message, in that order.
        Logger2.log(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))) + code + decodeString(decodeString(decodeString(""))) + msg);
        ToastUtils.showShortToast(decodeString(decodeString(decodeString(""))) + code + decodeString(decodeString(decodeString(""))) + msg);
    }

    @Override
    public final void onSuccess(Object obj) {
        List users = (List) obj;
        // Only a result of exactly one profile is applied. A null, empty or multi-entry list
        // leaves chatSettings untouched.
        if (users != null && users.size() == 1) {
            V2TIMUserFullInfo user = (V2TIMUserFullInfo) users.get(0);
            ChatActivity chatActivity = this.activity;
            ContactItem peer = chatActivity.chatSettings;
            peer.nickname = user.getNickName();
            peer.id = user.getUserID();
            peer.avatarUrl = user.getFaceUrl();
            peer.gender = user.getGender();

            HashMap customInfo = user.getCustomInfo();
            // Custom info values are raw byte arrays, so the value is turned into text before it
            // is stored. A missing key keeps the previous extraInfo.
            if (customInfo.get(decodeString(decodeString(decodeString("")))) != null) {
                String newInfo = new String((byte[]) customInfo.get(decodeString(decodeString(decodeString("")))));
                peer.extraInfo = newInfo;
            }
            if (customInfo.get(decodeString(decodeString(decodeString("")))) != null) {
                new String((byte[]) customInfo.get(decodeString(decodeString(decodeString("")))));
            }
        }
    }
}
