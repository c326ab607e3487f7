/*
 * Logs the outcome of an IM SDK call that reports only success or failure, with every entry under
 * the FriendProfileLayout tag through Logger2. The error path appends the numeric code and the SDK
 * description to its message text.
 */
package com.lantelor.lovespouse.common.im.contact;

import com.tencent.imsdk.v2.V2TIMCallback;

import util.Logger2;

import java.util.Base64;

public final class FriendProfileLayout$LoggingCallback implements V2TIMCallback {
    // Base64-decodes the text, then XORs every byte with 0x6f.
    public static String decodeText(String encodeText) {
        // An input that is not valid Base64 makes decode throw IllegalArgumentException, and new
        // String uses the platform default charset.
        byte[] bb = Base64.getDecoder().decode(encodeText);
        for (int i = 0; i < bb.length; i++) {
            bb[i] ^= 0x6f;
        }
        return new String(bb);
    }

    @Override
    public final void onSuccess() {
        Logger2.log("FriendProfileLayout",
                decodeText(decodeText(decodeText("")))
        );
    }

    @Override
    public final void onError(int code, String desc) {
        Logger2.log("FriendProfileLayout",
                decodeText(decodeText(decodeText("")))
                + code + decodeText(decodeText(decodeText("")))+ desc);
    }
}
