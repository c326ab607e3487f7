// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served: an in-process IM cloud
// (see V2TIMCloud) keeping users, conversations, messages, friends and signalling between local users.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM cloud of the stand-in, shared by every local user of this process. Each user keeps own copies of
 * conversations and messages; a message sent to a user is stored on both sides, and the listeners of this
 * process hear it when its receiver is the logged-in user. {@link #send} is also the way for a second local
 * user (another account on the same cloud) to send to the logged-in one. Signalling invitations are kept for their
 * invitee until answered, cancelled or timed out; {@link #answer} and {@link #cancel} are also the ways for a second
 * local user to answer or cancel one.
 */
public final class V2TIMCloud {
    static final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    static final Map<String, Map<String, V2TIMFriendInfo>> friends = new HashMap<>();
    static final Map<String, Map<String, V2TIMFriendInfo>> blackLists = new HashMap<>();
    static final Map<String, List<V2TIMFriendApplication>> applications = new HashMap<>();
    static final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    static final Map<String, Map<String, List<V2TIMMessage>>> messages = new HashMap<>();
    static final Map<String, Integer> receiveOpts = new HashMap<>();
    private static Handler handler;

    private V2TIMCloud() {
    }

    /**
     * A clean cloud with no one logged in and no listener, as a new process starts: a host that runs several
     * Applications in one process (each test's) calls it before each, so no earlier Application hears its signals.
     */
    public static void reset() {
        for (Map<?, ?> map : java.util.Arrays.asList(users, friends, blackLists, applications, conversations, messages,
                receiveOpts, invitations)) map.clear();
        V2TIMManager.getInstance().loginUser = null;
        V2TIMManager.messageManager.listeners.clear();
        V2TIMManager.conversationManager.listeners.clear();
        V2TIMManager.friendshipManager.listeners.clear();
        V2TIMManager.signalingManager.listeners.clear();
    }

    static void post(Runnable r) {
        postDelayed(r, 0);
    }

    static void postDelayed(Runnable r, long delayMillis) {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(r, delayMillis);
    }

    static String c2cID(String userID) {
        return "c2c_" + userID;
    }

    static String userOf(String conversationID) {
        return conversationID != null && conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID;
    }

    static boolean isOnline(String userID) {
        return userID != null && userID.equals(V2TIMManager.getInstance().loginUser);
    }

    static V2TIMUserFullInfo user(String userID) {
        V2TIMUserFullInfo info = users.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo(userID);
            users.put(userID, info);
        }
        return info;
    }

    static Map<String, V2TIMFriendInfo> friendsOf(String owner) {
        Map<String, V2TIMFriendInfo> map = friends.get(owner);
        if (map == null) friends.put(owner, map = new LinkedHashMap<>());
        return map;
    }

    static Map<String, V2TIMFriendInfo> blackListOf(String owner) {
        Map<String, V2TIMFriendInfo> map = blackLists.get(owner);
        if (map == null) blackLists.put(owner, map = new LinkedHashMap<>());
        return map;
    }

    static List<V2TIMFriendApplication> applicationsOf(String owner) {
        List<V2TIMFriendApplication> list = applications.get(owner);
        if (list == null) applications.put(owner, list = new ArrayList<>());
        return list;
    }

    static Map<String, V2TIMConversation> conversationsOf(String owner) {
        Map<String, V2TIMConversation> map = conversations.get(owner);
        if (map == null) conversations.put(owner, map = new LinkedHashMap<>());
        return map;
    }

    /** Messages of owner with peer, oldest first. */
    static List<V2TIMMessage> messagesOf(String owner, String peer) {
        Map<String, List<V2TIMMessage>> map = messages.get(owner);
        if (map == null) messages.put(owner, map = new HashMap<>());
        List<V2TIMMessage> list = map.get(peer);
        if (list == null) map.put(peer, list = new ArrayList<>());
        return list;
    }

    static V2TIMConversation conversation(String owner, String peer) {
        Map<String, V2TIMConversation> map = conversationsOf(owner);
        V2TIMConversation c = map.get(c2cID(peer));
        if (c == null) map.put(c2cID(peer), c = new V2TIMConversation(peer));
        return c;
    }

    /** Sends msg from senderID to receiverID: both sides store it, the receiver hears it when online here. */
    public static V2TIMMessage send(String senderID, String receiverID, V2TIMMessage msg) {
        msg.sender = senderID;
        msg.userID = receiverID;
        msg.self = true;
        msg.timestamp = System.currentTimeMillis() / 1000;
        if (blackListOf(receiverID).containsKey(senderID)) {
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            return msg;
        }
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        messagesOf(senderID, receiverID).add(msg);
        Integer opt = receiveOpts.get(receiverID + "/" + senderID);
        if (opt != null && opt == 1) {
            conversation(senderID, receiverID).lastMessage = msg;
            return msg;
        }
        V2TIMConversation mine = conversation(senderID, receiverID);
        boolean mineIsNew = mine.lastMessage == null;
        mine.lastMessage = msg;
        V2TIMMessage copy = msg.copyFor(receiverID);
        messagesOf(receiverID, senderID).add(copy);
        V2TIMConversation theirs = conversation(receiverID, senderID);
        boolean theirsIsNew = theirs.lastMessage == null;
        theirs.lastMessage = copy;
        theirs.unreadCount++;
        if (isOnline(senderID)) V2TIMManager.conversationManager.notifyChanged(mine, mineIsNew);
        if (isOnline(receiverID)) {
            V2TIMManager.messageManager.notifyNewMessage(copy);
            V2TIMManager.conversationManager.notifyChanged(theirs, theirsIsNew);
        }
        return msg;
    }

    /** An open invitation: kept until the invitee answers it, the inviter cancels it or it times out. */
    static final class Invitation {
        final String inviter;
        final String invitee;
        final String data;
        boolean delivered;

        Invitation(String inviter, String invitee, String data) {
            this.inviter = inviter;
            this.invitee = invitee;
            this.data = data;
        }
    }

    static final Map<String, Invitation> invitations = new LinkedHashMap<>();

    /**
     * An invitation of inviter to invitee (timeout in seconds, 0 for none): kept for the invitee, who hears it when
     * online here or else when logging in; when it times out both sides hear it.
     */
    public static String invite(String inviter, String invitee, String data, int timeout) {
        String inviteID = java.util.UUID.randomUUID().toString();
        Invitation invitation = new Invitation(inviter, invitee, data);
        invitations.put(inviteID, invitation);
        if (isOnline(invitee)) deliver(inviteID, invitation);
        if (timeout > 0) {
            postDelayed(() -> {
                if (invitations.remove(inviteID) == null) return;
                if (isOnline(inviter) || isOnline(invitee)) V2TIMManager.signalingManager.each(
                        l -> l.onInvitationTimeout(inviteID, java.util.Collections.singletonList(invitee)));
            }, timeout * 1000L);
        }
        return inviteID;
    }

    /** An invitation with no timeout. */
    public static String invite(String inviter, String invitee, String data) {
        return invite(inviter, invitee, data, 0);
    }

    private static void deliver(String inviteID, Invitation invitation) {
        invitation.delivered = true;
        List<String> invitees = java.util.Collections.singletonList(invitation.invitee);
        V2TIMManager.signalingManager.each(l -> l.onReceiveNewInvitation(inviteID, invitation.inviter, "", invitees, invitation.data));
    }

    /** The open invitations that a user who logs in has not heard yet reach them. */
    static void deliverOpenInvitations(String userID) {
        for (Map.Entry<String, Invitation> e : new ArrayList<>(invitations.entrySet())) {
            if (e.getValue().invitee.equals(userID) && !e.getValue().delivered) deliver(e.getKey(), e.getValue());
        }
    }

    /** The invitee (any local user) accepts or rejects an open invitation; the inviter hears it when online here. */
    public static boolean answer(String invitee, String inviteID, String data, boolean accept) {
        Invitation invitation = invitations.get(inviteID);
        if (invitation == null || !invitation.invitee.equals(invitee)) return false;
        invitations.remove(inviteID);
        if (isOnline(invitation.inviter)) V2TIMManager.signalingManager.each(l -> {
            if (accept) l.onInviteeAccepted(inviteID, invitee, data);
            else l.onInviteeRejected(inviteID, invitee, data);
        });
        return true;
    }

    /** The inviter cancels an open invitation; the invitee hears it when online here. */
    public static boolean cancel(String inviter, String inviteID, String data) {
        Invitation invitation = invitations.get(inviteID);
        if (invitation == null || !invitation.inviter.equals(inviter)) return false;
        invitations.remove(inviteID);
        if (isOnline(invitation.invitee)) V2TIMManager.signalingManager.each(l -> l.onInvitationCancelled(inviteID, inviter, data));
        return true;
    }
}
