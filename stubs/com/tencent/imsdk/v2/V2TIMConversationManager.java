// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served: an in-process IM cloud
// (see V2TIMCloud) keeping users, conversations, messages, friends and signalling between local users.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMConversationManager {
    final List<V2TIMConversationListener> listeners = new ArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    void notifyChanged(V2TIMConversation c, boolean isNew) {
        List<V2TIMConversation> list = Collections.singletonList(c);
        V2TIMCloud.post(() -> {
            for (V2TIMConversationListener l : new ArrayList<>(listeners)) {
                if (isNew) l.onNewConversation(list);
                else l.onConversationChanged(list);
                l.onTotalUnreadMessageCountChanged(totalUnread());
            }
        });
    }

    private long totalUnread() {
        long total = 0;
        String self = V2TIMManager.getInstance().loginUser;
        if (self != null) {
            for (V2TIMConversation c : V2TIMCloud.conversationsOf(self).values()) total += c.unreadCount;
        }
        return total;
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        long total = totalUnread();
        V2TIMCloud.post(() -> callback.onSuccess(total));
    }

    // Pinned first, then the latest message first.
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String self = V2TIMManager.getInstance().loginUser;
        List<V2TIMConversation> all = new ArrayList<>();
        if (self != null) {
            for (V2TIMConversation c : V2TIMCloud.conversationsOf(self).values()) {
                if (c.lastMessage != null || c.pinned) all.add(c);
            }
        }
        Collections.sort(all, (a, b) -> {
            if (a.pinned != b.pinned) return a.pinned ? -1 : 1;
            long ta = a.lastMessage == null ? 0 : a.lastMessage.timestamp;
            long tb = b.lastMessage == null ? 0 : b.lastMessage.timestamp;
            return Long.compare(tb, ta);
        });
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(from + Math.max(count, 0), all.size());
        boolean finished = to >= all.size();
        V2TIMConversationResult result = new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), finished ? 0 : to, finished);
        V2TIMCloud.post(() -> callback.onSuccess(result));
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String self = V2TIMManager.getInstance().loginUser;
        V2TIMConversation c = self == null ? null : V2TIMCloud.conversationsOf(self).get(conversationID);
        V2TIMCloud.post(() -> {
            if (c == null) callback.onError(6004, "conversation not found");
            else callback.onSuccess(c);
        });
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String self = V2TIMManager.getInstance().loginUser;
        if (self != null && V2TIMCloud.conversationsOf(self).remove(conversationID) != null) {
            V2TIMCloud.messagesOf(self, V2TIMCloud.userOf(conversationID)).clear();
            List<String> ids = Collections.singletonList(conversationID);
            V2TIMCloud.post(() -> {
                for (V2TIMConversationListener l : new ArrayList<>(listeners)) l.onConversationDeleted(ids);
            });
        }
        if (callback != null) V2TIMCloud.post(callback::onSuccess);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        String self = V2TIMManager.getInstance().loginUser;
        if (self == null) {
            if (callback != null) V2TIMCloud.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        V2TIMConversation c = V2TIMCloud.conversation(self, V2TIMCloud.userOf(conversationID));
        c.pinned = isPinned;
        notifyChanged(c, false);
        if (callback != null) V2TIMCloud.post(callback::onSuccess);
    }
}
