// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served: an in-process IM cloud
// (see V2TIMCloud) keeping users, conversations, messages, friends and signalling between local users.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class V2TIMFriendshipManager {
    final List<V2TIMFriendshipListener> listeners = new ArrayList<>();

    V2TIMFriendshipManager() {
    }

    public void addFriendListener(V2TIMFriendshipListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    private static String self() {
        return V2TIMManager.getInstance().loginUser;
    }

    private void notifyFriendsAdded(String owner, List<V2TIMFriendInfo> infos) {
        if (!V2TIMCloud.isOnline(owner)) return;
        V2TIMCloud.post(() -> {
            for (V2TIMFriendshipListener l : new ArrayList<>(listeners)) l.onFriendListAdded(infos);
        });
    }

    private static V2TIMFriendInfo makeFriend(String owner, String userID) {
        Map<String, V2TIMFriendInfo> map = V2TIMCloud.friendsOf(owner);
        V2TIMFriendInfo info = map.get(userID);
        if (info == null) {
            info = new V2TIMFriendInfo();
            info.userID = userID;
            map.put(userID, info);
        }
        return info;
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        String self = self();
        List<V2TIMFriendInfo> list = self == null ? new ArrayList<>() : new ArrayList<>(V2TIMCloud.friendsOf(self).values());
        V2TIMCloud.post(() -> callback.onSuccess(list));
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        String self = self();
        List<V2TIMFriendInfo> list = self == null ? new ArrayList<>() : new ArrayList<>(V2TIMCloud.blackListOf(self).values());
        V2TIMCloud.post(() -> callback.onSuccess(list));
    }

    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        String self = self();
        V2TIMFriendInfo friend = self == null ? null : V2TIMCloud.friendsOf(self).get(info.userID);
        if (friend == null) {
            if (callback != null) V2TIMCloud.post(() -> callback.onError(30001, "not a friend"));
            return;
        }
        friend.friendRemark = info.friendRemark;
        List<V2TIMFriendInfo> changed = Collections.singletonList(friend);
        V2TIMCloud.post(() -> {
            for (V2TIMFriendshipListener l : new ArrayList<>(listeners)) l.onFriendInfoChanged(changed);
            if (callback != null) callback.onSuccess();
        });
    }

    // Adding a user who lets anyone in, or who asked us first, makes friends on both sides at once;
    // else the user gets an application to answer.
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String self = self();
        String other = application.userID;
        if (self == null || other == null || other.equals(self)) {
            if (callback != null) V2TIMCloud.post(() -> callback.onSuccess(new V2TIMFriendOperationResult(other, 30001, "invalid user")));
            return;
        }
        if (V2TIMCloud.blackListOf(other).containsKey(self)) {
            if (callback != null) V2TIMCloud.post(() -> callback.onSuccess(new V2TIMFriendOperationResult(other, 30515, "in the blacklist of the user")));
            return;
        }
        boolean askedUs = removeApplication(self, other);
        if (askedUs || V2TIMCloud.user(other).allowType == 0) {
            removeApplication(other, self);
            V2TIMFriendInfo mine = makeFriend(self, other);
            makeFriend(other, self);
            notifyFriendsAdded(self, Collections.singletonList(mine));
            if (callback != null) V2TIMCloud.post(() -> callback.onSuccess(new V2TIMFriendOperationResult(other, 0, "")));
            return;
        }
        removeApplication(other, self);
        V2TIMFriendApplication in = new V2TIMFriendApplication();
        in.userID = self;
        in.type = V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN;
        in.addWording = application.addWording;
        in.addSource = application.addSource;
        in.addTime = System.currentTimeMillis() / 1000;
        V2TIMCloud.applicationsOf(other).add(in);
        V2TIMFriendApplication out = new V2TIMFriendApplication();
        out.userID = other;
        out.type = V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_SEND_OUT;
        out.addWording = application.addWording;
        out.addSource = application.addSource;
        out.addTime = in.addTime;
        V2TIMCloud.applicationsOf(self).add(out);
        if (callback != null) V2TIMCloud.post(() -> callback.onSuccess(new V2TIMFriendOperationResult(other, 30539, "waiting for the user to accept")));
    }

    private static boolean removeApplication(String owner, String from) {
        boolean found = false;
        for (Iterator<V2TIMFriendApplication> it = V2TIMCloud.applicationsOf(owner).iterator(); it.hasNext(); ) {
            if (it.next().userID.equals(from)) {
                it.remove();
                found = true;
            }
        }
        return found;
    }

    public void getFriendApplicationList(V2TIMValueCallback<V2TIMFriendApplicationResult> callback) {
        String self = self();
        List<V2TIMFriendApplication> list = self == null ? new ArrayList<>() : new ArrayList<>(V2TIMCloud.applicationsOf(self));
        int unread = 0;
        for (V2TIMFriendApplication a : list) {
            if (a.type == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN) unread++;
        }
        V2TIMFriendApplicationResult result = new V2TIMFriendApplicationResult(unread, list);
        V2TIMCloud.post(() -> callback.onSuccess(result));
    }

    /** deleteType 1 removes the user from our list only, 2 from both lists. */
    public void deleteFromFriendList(List<String> userIDList, int deleteType, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String self = self();
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        List<String> deleted = new ArrayList<>();
        for (String id : userIDList) {
            boolean was = self != null && V2TIMCloud.friendsOf(self).remove(id) != null;
            if (was && deleteType == 2) V2TIMCloud.friendsOf(id).remove(self);
            if (was) deleted.add(id);
            results.add(new V2TIMFriendOperationResult(id, was ? 0 : 31704, was ? "" : "not a friend"));
        }
        V2TIMCloud.post(() -> {
            if (!deleted.isEmpty()) {
                for (V2TIMFriendshipListener l : new ArrayList<>(listeners)) l.onFriendListDeleted(deleted);
            }
            callback.onSuccess(results);
        });
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String self = self();
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String id : userIDList) {
            boolean was = self != null && V2TIMCloud.blackListOf(self).remove(id) != null;
            results.add(new V2TIMFriendOperationResult(id, was ? 0 : 31704, was ? "" : "not in the blacklist"));
        }
        if (callback != null) V2TIMCloud.post(() -> callback.onSuccess(results));
    }

    /** Relation of each user to us: 0 none, 1 only in our list, 2 only in theirs, 3 both ways. */
    public void checkFriend(List<String> userIDList, int checkType, V2TIMValueCallback<List<V2TIMFriendCheckResult>> callback) {
        String self = self();
        List<V2TIMFriendCheckResult> results = new ArrayList<>();
        for (String id : userIDList) {
            boolean mine = self != null && V2TIMCloud.friendsOf(self).containsKey(id);
            boolean theirs = self != null && checkType == 2 && V2TIMCloud.friendsOf(id).containsKey(self);
            results.add(new V2TIMFriendCheckResult(id, (mine ? 1 : 0) | (theirs ? 2 : 0)));
        }
        V2TIMCloud.post(() -> callback.onSuccess(results));
    }

    /** Accepting makes friends on both sides and closes the application. */
    public void acceptFriendApplication(V2TIMFriendApplication application, int responseType, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String self = self();
        String other = application == null ? null : application.userID;
        if (self == null || other == null || !removeApplication(self, other)) {
            if (callback != null) V2TIMCloud.post(() -> callback.onError(30001, "no such application"));
            return;
        }
        removeApplication(other, self);
        V2TIMFriendInfo mine = makeFriend(self, other);
        makeFriend(other, self);
        notifyFriendsAdded(self, Collections.singletonList(mine));
        if (callback != null) V2TIMCloud.post(() -> callback.onSuccess(new V2TIMFriendOperationResult(other, 0, "")));
    }

    public void refuseFriendApplication(V2TIMFriendApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String self = self();
        String other = application == null ? null : application.userID;
        if (self == null || other == null || !removeApplication(self, other)) {
            if (callback != null) V2TIMCloud.post(() -> callback.onError(30001, "no such application"));
            return;
        }
        removeApplication(other, self);
        if (callback != null) V2TIMCloud.post(() -> callback.onSuccess(new V2TIMFriendOperationResult(other, 0, "")));
    }

    /** A blacklisted user's messages to us fail, and the user is no friend of ours any more. */
    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String self = self();
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String id : userIDList) {
            if (self == null) {
                results.add(new V2TIMFriendOperationResult(id, 6014, "not logged in"));
                continue;
            }
            V2TIMFriendInfo info = new V2TIMFriendInfo();
            info.userID = id;
            V2TIMCloud.blackListOf(self).put(id, info);
            V2TIMCloud.friendsOf(self).remove(id);
            results.add(new V2TIMFriendOperationResult(id, 0, ""));
        }
        if (callback != null) V2TIMCloud.post(() -> callback.onSuccess(results));
    }
}
