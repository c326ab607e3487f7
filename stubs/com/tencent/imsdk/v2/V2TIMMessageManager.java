// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served: an in-process IM cloud
// (see V2TIMCloud) keeping users, conversations, messages, friends and signalling between local users.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMMessageManager {
    final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    void notifyNewMessage(V2TIMMessage msg) {
        V2TIMCloud.post(() -> {
            for (V2TIMAdvancedMsgListener l : new ArrayList<>(listeners)) l.onRecvNewMessage(msg);
        });
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage(1);
        m.textElem = new V2TIMTextElem();
        m.textElem.text = text;
        return m;
    }

    public V2TIMMessage createTextAtMessage(String text, List<String> atUserList) {
        return createTextMessage(text);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = new V2TIMMessage(3);
        m.imageElem = new V2TIMImageElem(imagePath);
        return m;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage m = new V2TIMMessage(4);
        m.soundElem = new V2TIMSoundElem();
        m.soundElem.path = soundPath;
        m.soundElem.duration = duration;
        return m;
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage m = new V2TIMMessage(5);
        m.videoElem = new V2TIMVideoElem();
        m.videoElem.videoPath = videoFilePath;
        m.videoElem.snapshotPath = snapshotPath;
        m.videoElem.duration = duration;
        return m;
    }

    public V2TIMMessage createFaceMessage(int index, byte[] data) {
        V2TIMMessage m = new V2TIMMessage(8);
        m.faceElem = new V2TIMFaceElem();
        m.faceElem.index = index;
        m.faceElem.data = data;
        return m;
    }

    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        String self = V2TIMManager.getInstance().loginUser;
        if (self == null || receiver == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) V2TIMCloud.post(() -> callback.onError(6014, "not logged in or no receiver"));
            return message.msgID;
        }
        V2TIMCloud.send(self, receiver, message);
        if (callback != null) {
            V2TIMCloud.post(() -> {
                if (message.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                    callback.onProgress(100);
                    callback.onSuccess(message);
                } else {
                    callback.onError(20007, "blocked by receiver");
                }
            });
        }
        return message.msgID;
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.userID = userID;
        option.count = count;
        option.lastMsg = lastMsg;
        getHistoryMessageList(option, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMCloud.post(() -> callback.onSuccess(new ArrayList<>()));
    }

    // Older messages come newest first, newer ones oldest first, as the cloud answers them.
    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String self = V2TIMManager.getInstance().loginUser;
        List<V2TIMMessage> result = new ArrayList<>();
        if (self != null && option.userID != null) {
            List<V2TIMMessage> all = V2TIMCloud.messagesOf(self, option.userID);
            int at = option.lastMsg == null ? -1 : indexOf(all, option.lastMsg.msgID);
            if (option.getType == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG) {
                for (int i = at + 1; i < all.size() && result.size() < option.count; i++) result.add(all.get(i));
            } else {
                int from = option.lastMsg == null || at < 0 ? all.size() - 1 : at - 1;
                for (int i = from; i >= 0 && result.size() < option.count; i--) result.add(all.get(i));
            }
        }
        V2TIMCloud.post(() -> callback.onSuccess(result));
    }

    private static int indexOf(List<V2TIMMessage> list, String msgID) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).msgID.equals(msgID)) return i;
        }
        return -1;
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        String self = V2TIMManager.getInstance().loginUser;
        if (self != null && messages != null) {
            for (V2TIMMessage m : messages) {
                List<V2TIMMessage> list = V2TIMCloud.messagesOf(self, m.userID);
                int i = indexOf(list, m.msgID);
                if (i >= 0) list.remove(i);
                m.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
            }
        }
        if (callback != null) V2TIMCloud.post(callback::onSuccess);
    }

    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        String self = V2TIMManager.getInstance().loginUser;
        if (self == null || !self.equals(msg.sender)) {
            if (callback != null) V2TIMCloud.post(() -> callback.onError(20016, "not the sender"));
            return;
        }
        for (String[] side : new String[][]{{self, msg.userID}, {msg.userID, self}}) {
            for (V2TIMMessage m : V2TIMCloud.messagesOf(side[0], side[1])) {
                if (m.msgID.equals(msg.msgID)) m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
            }
        }
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        if (callback != null) V2TIMCloud.post(callback::onSuccess);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String self = V2TIMManager.getInstance().loginUser;
        if (self != null && userID != null) {
            V2TIMConversation c = V2TIMCloud.conversationsOf(self).get(V2TIMCloud.c2cID(userID));
            if (c != null && c.unreadCount > 0) {
                c.unreadCount = 0;
                V2TIMManager.conversationManager.notifyChanged(c, false);
            }
            for (V2TIMMessage m : V2TIMCloud.messagesOf(userID, self)) {
                if (m.self) m.peerRead = true;
            }
        }
        if (callback != null) V2TIMCloud.post(callback::onSuccess);
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        String self = V2TIMManager.getInstance().loginUser;
        if (self != null) {
            V2TIMCloud.messagesOf(self, userID).clear();
            V2TIMConversation c = V2TIMCloud.conversationsOf(self).get(V2TIMCloud.c2cID(userID));
            if (c != null) c.lastMessage = null;
        }
        if (callback != null) V2TIMCloud.post(callback::onSuccess);
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        String self = V2TIMManager.getInstance().loginUser;
        if (self == null) {
            if (callback != null) V2TIMCloud.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        for (String id : userIDList) V2TIMCloud.receiveOpts.put(self + "/" + id, opt);
        if (callback != null) V2TIMCloud.post(callback::onSuccess);
    }

    public void getC2CReceiveMessageOpt(List<String> userIDList, V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> callback) {
        String self = V2TIMManager.getInstance().loginUser;
        List<V2TIMReceiveMessageOptInfo> list = new ArrayList<>();
        for (String id : userIDList == null ? Collections.<String>emptyList() : userIDList) {
            Integer opt = self == null ? null : V2TIMCloud.receiveOpts.get(self + "/" + id);
            list.add(new V2TIMReceiveMessageOptInfo(id, opt == null ? 0 : opt));
        }
        V2TIMCloud.post(() -> callback.onSuccess(list));
    }
}
