package com.lantelor.lovespouse.module.msg;

import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import util.Logger2;

/** Puts the count of unread friend requests on the messages tab. */
public final class FriendUnreadCallback implements V2TIMValueCallback {
    public final MessageHomeFragment fragment;

    public FriendUnreadCallback(MessageHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(int code, String desc) {
        Logger2.log(code + desc);
    }

    @Override
    public final void onSuccess(Object data) {
        if (fragment.isAdded()) {
            fragment.setFriendUnread(((V2TIMFriendApplicationResult) data).getUnreadCount());
        }
    }
}
