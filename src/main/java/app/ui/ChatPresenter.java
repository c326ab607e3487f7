package app.ui;

import app.base.ChatTarget;
import app.base.MessageList;

/**
 * The chat that is open now: its partner and its message list.
 */
public final class ChatPresenter {
    public static ChatPresenter instance;

    public ChatTarget chatInfo;
    public MessageList messageList = new MessageList();

    public static ChatPresenter getInstance() {
        if (instance == null) {
            instance = new ChatPresenter();
        }
        return instance;
    }

    public final boolean isChatting() {
        return chatInfo != null;
    }

    public final ChatTarget getChatInfo() {
        return chatInfo;
    }
}
