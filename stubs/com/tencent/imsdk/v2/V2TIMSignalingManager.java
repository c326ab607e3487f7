// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served: an in-process IM cloud
// (see V2TIMCloud) keeping users, conversations, messages, friends and signalling between local users.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMSignalingManager {
    final List<V2TIMSignalingListener> listeners = new ArrayList<>();

    V2TIMSignalingManager() {
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        listeners.remove(listener);
    }

    /** Hands an event to each listener on the main thread. */
    void each(java.util.function.Consumer<V2TIMSignalingListener> event) {
        V2TIMCloud.post(() -> {
            for (V2TIMSignalingListener l : new ArrayList<>(listeners)) event.accept(l);
        });
    }

    /** Invites a user; the invitation stays open (timeout in seconds, 0 for none) until answered or cancelled. */
    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo, int timeout,
                         V2TIMCallback callback) {
        String self = V2TIMManager.getInstance().loginUser;
        if (self == null) {
            if (callback != null) V2TIMCloud.post(() -> callback.onError(6014, "not logged in"));
            return null;
        }
        String inviteID = V2TIMCloud.invite(self, invitee, data, timeout);
        if (callback != null) V2TIMCloud.post(callback::onSuccess);
        return inviteID;
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        done(V2TIMCloud.answer(V2TIMManager.getInstance().loginUser, inviteID, data, true), callback);
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        done(V2TIMCloud.answer(V2TIMManager.getInstance().loginUser, inviteID, data, false), callback);
    }

    public void cancel(String inviteID, String data, V2TIMCallback callback) {
        done(V2TIMCloud.cancel(V2TIMManager.getInstance().loginUser, inviteID, data), callback);
    }

    private static void done(boolean open, V2TIMCallback callback) {
        if (callback != null) V2TIMCloud.post(() -> {
            if (open) callback.onSuccess();
            else callback.onError(8010, "no open invitation of this id for this user");
        });
    }
}
