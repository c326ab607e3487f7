package app.msg.callback;

import android.content.Intent;

import com.lantelor.lovespouse.common.im.contact.FriendProfileActivity;
import com.lantelor.lovespouse.module.msg.FriendFragment;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import app.action.ContactItem;
import util.Logger2;

/** A friend picked in the friend list: marks whether that user is blocked and opens the friend's profile. */
public final class BlackListCallback implements V2TIMValueCallback {
    public final FriendFragment fragment;
    public final ContactItem contact;

    public BlackListCallback(FriendFragment fragment, ContactItem contact) {
        this.fragment = fragment;
        this.contact = contact;
    }

    @Override
    public final void onError(int code, String desc) {
        Logger2.log(code + desc);
    }

    @Override
    public final void onSuccess(Object data) {
        for (Object info : (List) data) {
            if (((V2TIMFriendInfo) info).getUserID().equals(fragment.keyword)) {
                contact.isBlackList = true;
            }
        }
        ContactItem item = fragment.presenter != null ? fragment.presenter : contact;
        item.isBlackList = contact.isBlackList;
        if (fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.getActivity(), FriendProfileActivity.class);
            intent.putExtra(FriendProfileActivity.decode(FriendProfileActivity.decode(FriendProfileActivity.decode(""))), item);
            fragment.startActivity(intent);
        }
    }
}
