/*
 * Receives the friend-application result that ContactListAdapter requests for the world row and
 * updates that row's unread badge. A zero count hides the badge, and a positive count shows it
 * with the number. An error triggers a fresh IM login through the application instance.
 */
package com.lantelor.lovespouse.common.im.contact;

import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.base.MyApplication;

import java.util.Base64;

public final class UnreadCountCallback implements V2TIMValueCallback {
    public final ContactListAdapter.ContactViewHolder viewHolder;

    public UnreadCountCallback(ContactListAdapter.ContactViewHolder contactViewHolder) {
        this.viewHolder = contactViewHolder;
    }

    // Base64-decodes the text and XORs every byte with 0x6f
    public static String decode14(String s) {
        byte[] byteArray = Base64.getDecoder().decode(s);
        for (int i = 0; i < byteArray.length; i++) {
            byteArray[i] = (byte) (byteArray[i] ^ 111);
        }
        return new String(byteArray);
    }



    /**
     * The badge stays hidden as the adapter left it; only the login is retried, and no new count
     * request is made here.
     */
    public final void onError(int i, String str) {
        MyApplication.instance.loginIm();
    }

    public final void onSuccess(Object obj) {
        int unreadCount = ((V2TIMFriendApplicationResult) obj).getUnreadCount();
        ContactListAdapter.ContactViewHolder contactViewHolder = this.viewHolder;
        // A count of 0 hides the badge; a count of 3 makes it visible with the text being a fixed
        // prefix followed by "3".
        if (unreadCount == 0) {
            contactViewHolder.badgeView.setVisibility(8);
            return;
        }
        contactViewHolder.badgeView.setVisibility(0);
        String str = decode14(decode14(decode14(""))) + unreadCount;
        contactViewHolder.badgeView.setText(str);
    }
}
