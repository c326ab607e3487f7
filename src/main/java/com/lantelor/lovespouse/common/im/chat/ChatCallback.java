package com.lantelor.lovespouse.common.im.chat;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.lantelor.lovespouse.base.MyApplication;

import util.Logger2;

import java.util.Base64;

public final class ChatCallback implements V2TIMCallback {
    public final ChatActivity activity;
    public final boolean enabled;

    public ChatCallback(ChatActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    public static String decodeString(String encodedText) {
        byte[] bytes = Base64.getDecoder().decode(encodedText);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 0x6f);
        }
        return new String(bytes);
    }

    @Override
    public final void onError(int code, String desc) {
        Logger2.log(decodeString(decodeString(decodeString(""))),
                decodeString(decodeString(decodeString("")))+code+ decodeString(decodeString(decodeString(""))) + desc);
        MyApplication.instance.getClass();
        MyApplication.handleLoginError(code);
    }

    @Override
    public final void onSuccess() {
        ChatActivity activity = this.activity;
        boolean enabled = this.enabled;
        activity.tvZd.setText(activity.getString(!enabled ? 2131822029 : 2131820702));
        activity.pinned = !enabled;
    }
}
