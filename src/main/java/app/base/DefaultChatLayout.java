/*
 * Concrete chat view that adds nothing to ChatView.
 */
package app.base;

import app.chat.ChatView;

public class DefaultChatLayout extends ChatView {


}
