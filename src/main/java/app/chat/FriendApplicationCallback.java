package app.chat;

/** Settings of the chat session kept by SessionManager: the longest voice message, in seconds. */
public final class FriendApplicationCallback {
    public int maxSeconds = 60;
}
