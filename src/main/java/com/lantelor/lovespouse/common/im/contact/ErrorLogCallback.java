/*
 * MessageCallback that does nothing on success. On error it shows a short toast built from two
 * fixed strings, the error code and the description.
 */
package com.lantelor.lovespouse.common.im.contact;

import app.chat.MessageCallback;
import util.WindowUtils;

import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.util.Base64;

public final class ErrorLogCallback implements MessageCallback {
    // 解码 Base64 并异或还原字符串
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void onError(int i, String str) {
        // The text order is: prefix, the code i, a separator, then str.
        ToastUtils.showShortToast(WindowUtils.newBuilder("").append(decode(decode(decode("")))).append(i).append(decode(decode(decode("")))).append(str).toString());
    }

    @Override
    public final void onSuccess(Object obj) {

    }
}
