/*
 * Finds the conversation with the chat partner and deletes it, or closes the chat screen when none
 * matches. Entries are checked in order, and the first one whose user ID equals
 * chatActivity.userInfo.id is passed to the SDK for deletion. DeleteConversationCallback then
 * finishes the activity. On error the failure is only logged and the activity stays open.
 */
package app.ui;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;

import util.Logger2;

import java.util.Base64;
import java.util.List;

/**
 * 会话回调
 */
public final class ConversationLookupCallback implements V2TIMValueCallback {
    public final ChatActivity chatActivity;

    public ConversationLookupCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    public static String decodeText(String str) {
        byte[] bytes = Base64.getDecoder().decode(str);
        for (int i5 = 0; i5 < bytes.length; i5++) {
            bytes[i5] = (byte) (bytes[i5] ^ 111);
        }
        return new String(bytes);
    }

    @Override
    public final void onError(int i5, String str) {
        // Only the error message is logged, not the code, and the chat activity is not finished.
        Logger2.logError(decodeText(decodeText(decodeText(""))) + str);
    }

    @Override
    public final void onSuccess(Object obj) {
        List conversationList = ((V2TIMConversationResult) obj).getConversationList();
        // This starting value is kept when nothing matches, and the isEmpty test below then
        // decides between deleting and finishing.
        String conversationID = decodeText(decodeText(decodeText("")));
        if (conversationList != null && conversationList.size() > 0) {
            int i5 = 0;
            while (true) {
                if (i5 >= conversationList.size()) {
                    break;
                }
                Logger2.log(decodeText(decodeText(decodeText(""))), ((V2TIMConversation) conversationList.get(i5)).getUserID() + decodeText(decodeText(decodeText(""))) + this.chatActivity.userInfo.id + decodeText(decodeText(decodeText(""))) + this.chatActivity.chatSettings.id);
                // getUserID must be non-null for every entry checked before a match, because
                // equals is called on it.
                if (((V2TIMConversation) conversationList.get(i5)).getUserID().equals(this.chatActivity.userInfo.id)) {
                    conversationID = ((V2TIMConversation) conversationList.get(i5)).getConversationID();
                    break;
                }
                i5++;
            }
        }
        // A match hands the activity's closing to the delete callback. With no match, the activity
        // finishes at once.
        if (!TextUtils.isEmpty(conversationID)) {
            V2TIMManager.getConversationManager().deleteConversation(conversationID, new DeleteConversationCallback(this));
        } else {
            this.chatActivity.finish();
        }
    }
}
