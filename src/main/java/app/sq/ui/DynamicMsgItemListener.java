/*
 * Opens the friend home screen for the user behind a tapped message card, putting that message's
 * action user id into a Bundle.
 */
package app.sq.ui;

import android.os.Bundle;

import app.adapter.ProfileCardAdapter;
import util.Logger2;

import com.lantelor.lovespouse.module.sq.DynamicMsgActivity;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;

import java.util.Base64;

public final class DynamicMsgItemListener implements ProfileCardAdapter.ProfileCardListener {

    public final DynamicMsgActivity activity;

    public DynamicMsgItemListener(DynamicMsgActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(int position) {
        DynamicMsgActivity activity = this.activity;
        // Positions at or past the end of messageList are ignored; for example, with 3 messages
        // only positions 0 to 2 open a screen.
        if (activity.messageList.size() > position) {
            Bundle bundle = new Bundle();
            bundle.putInt(decode(decode(decode(""))), activity.messageList.get(position).getActionUserId());
            Logger2.startActivityWithExtras(activity, FriendHomeActivity.class, bundle);
        }
    }

    /**
     * Base64 decode, XOR of each byte with 111, then a String in the default charset.
     */
    public static String decode(String encryptedText) {
        byte[] bytes = Base64.getDecoder().decode(encryptedText);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 111);
        }
        return new String(bytes);
    }
}
