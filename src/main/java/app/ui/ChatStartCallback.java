/*
 * Reacts to a chat-start result from the Tencent IM SDK by moving on to the conversation cleanup.
 * A failure is logged and shown as a toast with the error code and message. A success hands the
 * chat activity to ConversationLookupCallback, which finds and deletes the matching conversation.
 */
package app.ui;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import util.Logger2;

import java.util.Base64;
import java.util.List;

/**
 * 成功后查询会话列表以删除当前会话
 */
public final class ChatStartCallback implements V2TIMValueCallback {
    public final ChatActivity chatActivity;
    public ChatStartCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    /**
     * Base64-decodes the input, then XORs every byte with 111. Invalid Base64 makes the decoder
     * throw IllegalArgumentException.
     */
    public static String decodeText(String str) {
        byte[] bytes = Base64.getDecoder().decode(str);
        for (int i5 = 0; i5 < bytes.length; i5++) {
            bytes[i5] = (byte) (bytes[i5] ^ 111);
        }
        return new String(bytes);
    }
    @Override
    public final void onError(int i5, String str) {
        Logger2.log(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))) + i5 + decodeText(decodeText(decodeText(""))) + str);
        ToastUtils.showShortToast(decodeText(decodeText(decodeText(""))) + i5 + decodeText(decodeText(decodeText(""))) + str);
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        Logger2.log(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))));
        ChatActivity chatActivity = this.chatActivity;
        // getClass throws NullPointerException for a null activity before any request is sent.
        chatActivity.getClass();
        // Only the first page of conversations is requested, starting at sequence 0 with at most
        // 100 entries. A partner conversation beyond that page is not found, and the lookup then
        // just finishes the activity.
        V2TIMManager.getConversationManager().getConversationList(0L, 100, new ConversationLookupCallback(chatActivity));
    }
}
