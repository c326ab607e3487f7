package app.ui;

import android.text.TextUtils;

import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import util.Logger2;

/** The block list, asked when a chat opens: marks whether the chat partner is blocked. */
public final class FriendListCallback implements V2TIMValueCallback {
    public final ChatActivity activity;

    public FriendListCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String desc) {
        Logger2.log(code + desc);
    }

    @Override
    public final void onSuccess(Object data) {
        for (Object info : (List) data) {
            if (TextUtils.equals(((V2TIMFriendInfo) info).getUserID(), activity.userInfo.id)) {
                activity.chatSettings.isBlackList = true;
            }
        }
    }
}
