package messagemenu;

import app.chat.ChatMessageInfo;

/**
 * What an item of the message long-press menu does with the message at a list position.
 */
public interface MessageAction {
    void onMessageAction(int position, ChatMessageInfo message);
}
