/*
 * Receives results for the chat screen. A URI from an activity result is passed to the activity's
 * refresh helper. A name returned from the selection screen becomes the chat partner's friend
 * remark through the IM friendship manager.
 */
package app.ui;

import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.im.chat.ChatTitleCallback;
import com.lantelor.lovespouse.common.im.contact.SelectionActivity;

import app.chat.MessageCallback;

public final class ChatResultCallback implements ActivityResultCallback, SelectionActivity.ResultCallback {

    public final ChatActivity activity;

    public ChatResultCallback(ChatActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onActivityResult(Object result) {
        ActivityResult result2 = (ActivityResult) result;

        ChatActivity instance = ChatActivity.instance;
        ChatActivity activity = this.activity;
        activity.getClass();
        // Only a non-null result with code -1 is handled; any other code does nothing.
        if (result2 != null && result2.getResultCode() == -1) {

            Uri uri = result2.getData().getData();

            // With no refreshHelper set, the URI is dropped.
            MessageCallback helper = activity.refreshHelper;
            if (helper != null) {
                helper.onSuccess(uri);
            }
        }
    }

    @Override
    public final void onResult(Object user) {
        ChatActivity instance = ChatActivity.instance;
        ChatActivity activity = this.activity;
        activity.getClass();
        // An empty name is replaced by a decoded default before it is used as the remark.
        if (TextUtils.isEmpty(user.toString())) {
            user = ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString("")));
        }
        String userName = user.toString();
        V2TIMFriendInfo info = new V2TIMFriendInfo();
        info.setUserID(activity.userInfo.id);
        info.setFriendRemark(userName);

        // The remark is applied to activity.userInfo.id, and ChatTitleCallback receives the
        // activity together with the final name.
        V2TIMManager.getFriendshipManager().setFriendInfo(info, new ChatTitleCallback(activity, userName));
    }
}
