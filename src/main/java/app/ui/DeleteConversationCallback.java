/*
 * Ends the cleanup chain begun by ChatStartCallback. A failed delete is logged with its code and
 * message, and the chat activity stays open. A successful delete is logged, then the chat activity
 * reached through the lookup callback is finished.
 */
package app.ui;

import com.tencent.imsdk.v2.V2TIMCallback;

import util.Logger2;

import java.util.Base64;

/**
 * 删除会话回调
 */
public final class DeleteConversationCallback implements V2TIMCallback {
    public final ConversationLookupCallback lookupCallback;

    public DeleteConversationCallback(ConversationLookupCallback conversationLookupCallback) {
        this.lookupCallback = conversationLookupCallback;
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
        Logger2.logEvent(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))) + i5 + decodeText(decodeText(decodeText(""))) + str);
    }

    @Override
    public final void onSuccess() {
        Logger2.logEvent(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))));
        ConversationLookupCallback conversationLookupCallback = this.lookupCallback;
        // The activity is reached through the lookup callback, which holds the only reference this
        // class keeps.
        conversationLookupCallback.chatActivity.finish();
    }
}
