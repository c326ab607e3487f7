/*
 * Applies a new chat name once the IM SDK confirms the operation: on success the name is copied
 * into the activity's user info, chat settings and title view and then logged, while on error only
 * the code and description are logged.
 */
package com.lantelor.lovespouse.common.im.chat;

import com.tencent.imsdk.v2.V2TIMCallback;

import util.Logger2;

import java.util.Base64;

public final class ChatTitleCallback implements V2TIMCallback {
    public final ChatActivity activity;
    public final String name;

    public ChatTitleCallback(ChatActivity chatActivity, String string) {
        this.activity = chatActivity;
        this.name = string;
    }

    @Override
    public void onSuccess() {
        // All three updates happen only after the SDK reports success, so a failed call leaves the
        // old name everywhere.
        this.activity.userInfo.name = this.name;
        this.activity.chatSettings.nickname = this.name;
        this.activity.tvTitle.setText(this.name);
        Logger2.log(decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))), decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))));
    }

    @Override
    public void onError(int code, String desc) {
        Logger2.log(decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))), decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))) + code + decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))) + desc);
    }

    // Base64 解码 + 异或解码
    public static String decodeBase64Xor(String input) {
        byte[] decoded = Base64.getDecoder().decode(input);
        for (int i = 0; i < decoded.length; i++) {
            // XOR with 0x6f is its own inverse, and each nested call repeats the Base64 decoding
            // and the XOR.
            decoded[i] ^= 0x6f;
        }
        // Bytes become a String with the platform's default charset.
        return new String(decoded);
    }
}
