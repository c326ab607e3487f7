package app.base;

import com.tencent.imsdk.v2.V2TIMManager;

/**
 * Leaving a chat: what the user saw of the partner's messages counts as read.
 */
public final class ConversationHelper {
    public static int status;

    // Hidden strings stay hidden.
    public static String decode(String s) {
        return s;
    }

    public static void exitC2CChat(String userId) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, null);
    }

    public static void exitGroupChat(String groupId) {
    }
}
