// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served: an in-process IM cloud
// (see V2TIMCloud) keeping users, conversations, messages, friends and signalling between local users.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMSignalingManager {
    private final List<V2TIMSignalingListener> listeners = new ArrayList<>();

    V2TIMSignalingManager() {
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        listeners.remove(listener);
    }

    void notifyInvitation(String inviteID, String inviter, String invitee, String data) {
        List<String> invitees = Collections.singletonList(invitee);
        V2TIMCloud.post(() -> {
            for (V2TIMSignalingListener l : new ArrayList<>(listeners)) {
                l.onReceiveNewInvitation(inviteID, inviter, "", invitees, data);
            }
        });
    }

    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo, int timeout,
                         V2TIMCallback callback) {
        String self = V2TIMManager.getInstance().loginUser;
        if (self == null) {
            if (callback != null) V2TIMCloud.post(() -> callback.onError(6014, "not logged in"));
            return null;
        }
        String inviteID = V2TIMCloud.invite(self, invitee, data);
        if (callback != null) V2TIMCloud.post(callback::onSuccess);
        return inviteID;
    }
}
