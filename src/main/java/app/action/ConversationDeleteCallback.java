/*
 * Deletes the IM conversation held with the profile's friend. On success it scans the returned
 * conversation list for the first entry whose user ID matches the layout's friendId and takes that
 * entry's conversation ID. It then asks the SDK's conversation manager to delete that
 * conversation, and a LoggingCallback receives the outcome. Errors only log the SDK's description.
 */
package app.action;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.common.im.contact.FriendProfileLayout;

import java.util.Base64;
import java.util.List;

import util.Logger2;
import app.msg.callback.LoggingCallback;

public final class ConversationDeleteCallback implements V2TIMValueCallback<V2TIMConversationResult> {
    public final FriendProfileLayout layout;

    public ConversationDeleteCallback(FriendProfileLayout friendProfileLayout) {
        this.layout = friendProfileLayout;
    }

    /**
     * Base64-decodes the input, XORs each byte with 111 and builds a String with the platform
     * default charset. Nesting three calls applies the whole step three times in turn.
     */
    public static String decode(String original) {
        byte[] decoded = Base64.getDecoder().decode(original);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ (byte) 111);
        }
        return new String(decoded);
    }

    public final void onError(int code, String desc) {
        Logger2.logError(decode(decode(decode(""))) + desc);
    }

    public final void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
        List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
        // Starts from the decoded default. Only a matching entry replaces it, and the break keeps
        // the first match.
        String conversationID = decode(decode(decode("")));
        if (conversationList != null && conversationList.size() > 0) {
            for (int i = 0; i < conversationList.size(); i++) {
                if (TextUtils.equals(conversationList.get(i).getUserID(), this.layout.friendId)) {
                    conversationID = conversationList.get(i).getConversationID();
                    break;
                }
            }
        }
        // The delete runs only when the chosen ID is non-empty, so no request is sent with a blank
        // ID.
        if (!TextUtils.isEmpty(conversationID)) {
            V2TIMManager.getConversationManager().deleteConversation(conversationID, new LoggingCallback());
        }
    }
}
