/*
 * Passes history requests from the message list on to BaseChatLayout.loadMessages, choosing the
 * anchor message from the adapter.
 */
package app.base;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.lantelor.lovespouse.common.im.chat.layout.message.MessageLayout;
import app.chat.ChatMessageInfo;

public final class MessageLoadListener implements MessageLayout.OnLoadHistoryListener {
    public final BaseChatLayout owner;

    public MessageLoadListener(BaseChatLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void loadHistory(int type) {
        BaseChatLayout chat = this.owner;

        V2TIMMessage lastMessage = null;
        // Type 0 anchors on the item at index 1 and type 1 on the last item; with 5 items, type 1
        // uses getItem(4). An empty adapter leaves the anchor null, which loadMessages treats as a
        // fresh load that clears the list. Other types, including 2, are ignored.
        switch (type) {
            case 0: {
                if (chat.messageAdapter.getItemCount() > 0) {
                    ChatMessageInfo lastItem = chat.messageAdapter.getItem(1);
                    lastMessage = lastItem.message;
                }
            }
            break;
            case 1: {
                if (chat.messageAdapter.getItemCount() > 0) {
                    ChatMessageInfo lastItem = chat.messageAdapter.getItem(
                            chat.messageAdapter.getItemCount() - 1);
                    lastMessage = lastItem.message;
                }
            }
            break;
            default:
                return;
        }

        chat.loadMessages(lastMessage, type);
    }
}
