/*
 * Handles the server reply carrying the chat partner's details. The reply string goes through
 * n_2.s and n_2.E to build a ResponseHeader, and only a successful header leads on to the chat
 * record and the profile. Both come from the same intermediate string: the DriftBottle record is
 * stored on the activity and bound to the chat layout, and the profile only supplies the sex
 * value. Failures are ignored.
 */
package com.lantelor.lovespouse.common.im.chat;

import android.text.TextUtils;

import androidx.activity.n_2;

import com.lantelor.lovespouse.common.bean.DriftBottle;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class ChatUserCallback implements RequestHelper.ResultCallback {
    public final ChatActivity activity;

    public ChatUserCallback(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onSuccess(String result) {
        ResponseHeader header = (ResponseHeader) n_2.E(ResponseHeader.class, n_2.s(result, decodeBase64Xor(decodeBase64Xor(decodeBase64Xor("")))));
        if (header.isResult()) {
            // rest is computed once and reused for both the chat record and the profile lookups.
            String rest = n_2.s(result, decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))));
            String chatJson = n_2.s(rest, decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))));
            this.activity.chatInfo = (DriftBottle) n_2.E(DriftBottle.class, chatJson);
            UserProfile3 userInfo = (UserProfile3) n_2.E(UserProfile3.class, n_2.s(rest, decodeBase64Xor(decodeBase64Xor(decodeBase64Xor("")))));
            // A null profile or an empty sex leaves the existing userType unchanged.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getSex())) {
                this.activity.userInfo.userType = userInfo.getSex();
            }
            // This runs after chatInfo is assigned above, so the layout receives the newly parsed
            // record.
            this.activity.mChatLayout.bindProfile(this.activity.chatInfo);
        }
    }

    @Override
    public void onFailure(String message) {

    }

    // Base64 解码 + 异或解码
    public static String decodeBase64Xor(String input) {
        byte[] decoded = Base64.getDecoder().decode(input);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] ^= 0x6f;
        }
        return new String(decoded);
    }

}
