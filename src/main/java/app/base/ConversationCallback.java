/*
 * Receives the result of a conversation lookup and stores the conversation's last message on the
 * owning chat layout. A null conversation logs and stores null, and an error only logs the code
 * and description.
 */
package app.base;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.common.im.chat.ChatLayout;

import java.util.Base64;

public final class ConversationCallback implements V2TIMValueCallback {
    public final BaseChatLayout owner;

    /**
     * Takes a ChatLayout but stores it in a BaseChatLayout field, so ChatLayout must be a subtype
     * of BaseChatLayout.
     */
    public ConversationCallback(ChatLayout owner) {
        this.owner = owner;
    }

    public static String decode(String input) {
        byte[] decoded = Base64.getDecoder().decode(input);
        for (int i = 0; i < decoded.length; i++) decoded[i] ^= 0x6F;
        return new String(decoded);
    }

    @Override
    public final void onError(int errCode, String errMsg) {
        int type = BaseChatLayout.defaultType;
        Log.e("", decode(decode(decode("")))
                + errCode + decode(decode(decode(""))) + errMsg);
    }

    @Override
    public final void onSuccess(Object result) {
        V2TIMConversation conversation = (V2TIMConversation) result;
        BaseChatLayout chat = this.owner;

        V2TIMMessage lastMessage = null;
        if (conversation == null) {
            int type = BaseChatLayout.defaultType;
            Log.d("", decode(decode(decode(""))));
        } else {
            lastMessage = conversation.getLastMessage();
        }

        // Runs in both branches, so an earlier lastMessage is overwritten even when the new value
        // is null.
        chat.lastMessage = lastMessage;
    }
}
