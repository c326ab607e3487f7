// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served: an in-process IM cloud
// (see V2TIMCloud) keeping users, conversations, messages, friends and signalling between local users.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager instance = new V2TIMManager();
    static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    static final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager();
    static final V2TIMSignalingManager signalingManager = new V2TIMSignalingManager();

    String loginUser;
    private V2TIMSDKListener sdkListener;

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return friendshipManager;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return signalingManager;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        sdkListener = listener;
        if (listener != null) {
            V2TIMCloud.post(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    // The cloud is local: any user may log in; no signature is checked.
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            V2TIMCloud.post(() -> callback.onError(6017, "invalid userID"));
            return;
        }
        loginUser = userID;
        V2TIMCloud.user(userID);
        if (callback != null) V2TIMCloud.post(callback::onSuccess);
        V2TIMCloud.deliverOpenInvitations(userID);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) V2TIMCloud.post(callback::onSuccess);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        if (userIDList != null) {
            for (String id : userIDList) list.add(V2TIMCloud.user(id));
        }
        V2TIMCloud.post(() -> callback.onSuccess(list));
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            V2TIMCloud.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        V2TIMUserFullInfo self = V2TIMCloud.user(loginUser);
        if (info.nickName != null) self.nickName = info.nickName;
        if (info.faceUrl != null) self.faceUrl = info.faceUrl;
        if (info.gender != 0) self.gender = info.gender;
        self.allowType = info.allowType;
        if (info.customInfo != null) self.customInfo.putAll(info.customInfo);
        if (callback != null) V2TIMCloud.post(callback::onSuccess);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = messageManager.createTextMessage(text);
        return messageManager.sendMessage(message, userID, null, 0, false, null, callback == null ? null : new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage m) {
                callback.onSuccess(m);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }
}
