/*
 * Receives the result of an IM SDK request made on behalf of FriendProfileLayout. On failure it
 * logs and toasts the error code and message. On success it requests the first page of
 * conversations with a ConversationDeleteCallback bound to the same layout, then finishes the
 * layout's host activity and any open ChatActivity. Because the conversation request is
 * asynchronous, its callback may run after both activities have begun finishing.
 */
package com.lantelor.lovespouse.common.im.contact;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.util.Base64;
import java.util.List;

import app.action.ConversationDeleteCallback;
import util.Logger2;

public final class FriendProfileCallback implements V2TIMValueCallback {
    public final FriendProfileLayout layout;

    public FriendProfileCallback(FriendProfileLayout layout2) {
        this.layout = layout2;
    }

    // Base64-decodes the text and XORs every byte with 0x6f
    public static String decode15(String s) {
        byte[] byteArray = Base64.getDecoder().decode(s);
        for (int i = 0; i < byteArray.length; i++) {
            byteArray[i] = (byte) (byteArray[i] ^ 111);
        }
        return new String(byteArray);
    }

    /**
     * The numeric code and the message are both written to the log and shown in a short toast,
     * with fixed text pieces around them.
     */
    public final void onError(int i, String str) {
        Logger2.log("FriendProfileLayout", decode15(decode15(decode15(""))) + i + decode15(decode15(decode15(""))) + str);
        ToastUtils.showShortToast(decode15(decode15(decode15(""))) + i + decode15(decode15(decode15(""))) + str);
    }

    public final void onSuccess(Object obj) {
        List list = (List) obj;
        Logger2.log("FriendProfileLayout", decode15(decode15(decode15(""))));
        FriendProfileLayout friendProfileLayout = this.layout;
        // Dereferences the layout, so a null layout fails here before any SDK call.
        friendProfileLayout.getClass();
        // Starts from offset 0 and asks for at most 100 conversations; ConversationDeleteCallback
        // handles the returned page.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new ConversationDeleteCallback(friendProfileLayout));
        FriendProfileLayout.ProfileHost profileHost = friendProfileLayout.host;
        // The host is cast to FriendProfileListener, so any other host type would throw
        // ClassCastException here.
        if (profileHost != null) {
            ((FriendProfileListener) profileHost).activity.finish();
        }
        // ChatActivity.instance is a static reference, checked for null so that no chat screen
        // being open is not an error.
        if (ChatActivity.instance != null) {
            ChatActivity.instance.finish();
        }
    }
}
