// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served: an in-process IM cloud
// (see V2TIMCloud) keeping users, conversations, messages, friends and signalling between local users.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMMessage implements Serializable {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    String msgID;
    String sender;
    String userID;
    String groupID;
    long timestamp;
    int elemType;
    int status = V2TIM_MSG_STATUS_SENDING;
    boolean self;
    boolean peerRead;
    String nickName;
    String faceUrl;
    String friendRemark;
    String nameCard;
    V2TIMTextElem textElem;
    V2TIMImageElem imageElem;
    V2TIMVideoElem videoElem;
    V2TIMSoundElem soundElem;
    V2TIMFaceElem faceElem;

    V2TIMMessage(int elemType) {
        this.elemType = elemType;
        this.msgID = java.util.UUID.randomUUID().toString();
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    // The copy that the other side of a conversation keeps.
    V2TIMMessage copyFor(String owner) {
        V2TIMMessage m = new V2TIMMessage(elemType);
        m.msgID = msgID;
        m.sender = sender;
        m.groupID = groupID;
        m.timestamp = timestamp;
        m.status = status;
        m.textElem = textElem;
        m.imageElem = imageElem;
        m.videoElem = videoElem;
        m.soundElem = soundElem;
        m.faceElem = faceElem;
        m.self = owner.equals(sender);
        m.userID = m.self ? userID : sender;
        V2TIMUserFullInfo info = V2TIMCloud.users.get(sender);
        if (info != null) {
            m.nickName = info.nickName;
            m.faceUrl = info.faceUrl;
        }
        V2TIMFriendInfo friend = V2TIMCloud.friendsOf(owner).get(sender);
        m.friendRemark = friend == null ? null : friend.friendRemark;
        return m;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public String getNameCard() {
        return nameCard;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMVideoElem getVideoElem() {
        return videoElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public V2TIMFaceElem getFaceElem() {
        return faceElem;
    }
}
