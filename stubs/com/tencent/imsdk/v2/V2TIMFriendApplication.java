// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served: an in-process IM cloud
// (see V2TIMCloud) keeping users, conversations, messages, friends and signalling between local users.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMFriendApplication implements Serializable {
    public static final int V2TIM_FRIEND_APPLICATION_COME_IN = 1;
    public static final int V2TIM_FRIEND_APPLICATION_SEND_OUT = 2;

    String userID;
    String addWording;
    String addSource;
    int type;
    long addTime;

    public String getUserID() {
        return userID;
    }

    public String getNickname() {
        V2TIMUserFullInfo info = V2TIMCloud.users.get(userID);
        return info == null ? null : info.nickName;
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo info = V2TIMCloud.users.get(userID);
        return info == null ? null : info.faceUrl;
    }

    public String getAddWording() {
        return addWording;
    }

    public String getAddSource() {
        return addSource;
    }

    public int getType() {
        return type;
    }

    public long getAddTime() {
        return addTime;
    }
}
