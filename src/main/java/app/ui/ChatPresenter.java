package app.ui;

import app.base.ChatTarget;
import app.base.MessageList;

/**
 * The chat that is open now (the one the IM message listener keeps): its partner and its message list.
 */
public final class ChatPresenter {
    public static ChatPresenter instance;

    public static ChatPresenter getInstance() {
        if (instance == null) {
            instance = new ChatPresenter();
        }
        return instance;
    }

    public final boolean isChatting() {
        return ImMessageListener.getInstance().isReady();
    }

    public final ChatTarget getChatInfo() {
        return ImMessageListener.getInstance().getCallback();
    }

    public final MessageList getMessageList() {
        return ImMessageListener.getInstance().messageList;
    }
}
