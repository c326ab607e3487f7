package app.spouse;

import app.chat.ChatMessageInfo;

/** Told when a message of the chat has no content to show. */
public interface EmptyMessageListener {
    void onEmptyMessage(ChatMessageInfo msg);
}
