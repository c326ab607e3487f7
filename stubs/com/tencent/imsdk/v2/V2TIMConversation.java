// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served: an in-process IM cloud
// (see V2TIMCloud) keeping users, conversations, messages, friends and signalling between local users.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    final String conversationID;
    final String userID;
    V2TIMMessage lastMessage;
    int unreadCount;
    boolean pinned;
    long orderKey;

    V2TIMConversation(String userID) {
        this.userID = userID;
        this.conversationID = V2TIMCloud.c2cID(userID);
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return V2TIM_C2C;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        V2TIMUserFullInfo info = V2TIMCloud.users.get(userID);
        return info == null || info.nickName == null ? userID : info.nickName;
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo info = V2TIMCloud.users.get(userID);
        return info == null ? null : info.faceUrl;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }
}
