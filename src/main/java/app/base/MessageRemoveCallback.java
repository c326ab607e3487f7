/*
 * Completion handler for deleting a set of messages through the Tencent IM SDK. On failure it only
 * logs the code and text. On success it logs, then removes from the owner's MessageList each shown
 * entry whose uuid matches a deleted message, sending code 5 with each removed index.
 */
package app.base;

import com.tencent.imsdk.v2.V2TIMCallback;

import app.chat.ChatMessageInfo;
import util.Logger2;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public final class MessageRemoveCallback implements V2TIMCallback {
    public final MessageListenerBase owner;
    public final List items;

    public MessageRemoveCallback(MessageListenerBase owner, ArrayList list) {
        this.owner = owner;
        items = list;
    }

    public static String decodeText(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void onError(int i, String s) {
        int counter = MessageListenerBase.counter;
        Logger2.error("",
                decodeText(decodeText(decodeText(""))) + i + decodeText(decodeText(decodeText(""))) + s);
    }

    @Override
    public final void onSuccess() {
        int counter = MessageListenerBase.counter;
        Logger2.info("", decodeText(decodeText(decodeText(""))));
        MessageList messages = owner.messageList;
        ArrayList<ChatMessageInfo> messageItems = messages.items;
        int size = messageItems.size();
        // Walks the shown list from the end, so removing an entry does not shift the indexes still
        // to visit, and break makes each index removed and reported once. With 4 shown entries and
        // matches at indexes 1 and 3, it reports 3 then 1.
        while (--size >= 0) {
            List list = this.items;
            int size1 = list.size();
            while (--size1 >= 0) {
                if (messageItems.get(size).uuid.equals(((ChatMessageInfo) list.get(size1)).uuid)) {
                    messageItems.remove(size);
                    messages.notifyChange(5, size);
                    break;
                }
            }
        }
    }
}
