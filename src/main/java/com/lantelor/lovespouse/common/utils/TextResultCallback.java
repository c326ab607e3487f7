package com.lantelor.lovespouse.common.utils;

import android.text.TextUtils;

import util.Logger2;

import com.lantelor.lovespouse.http.model.SimpleResultCallback3;

import java.util.Base64;

public final class TextResultCallback extends ByteBodyConverter {
    public final RequestHelper.ResultCallback callback;
    public final String tag;

    public TextResultCallback(String str, RequestHelper.ResultCallback simpleResultCallback3) {
        super(1);
        this.tag = str;
        this.callback = simpleResultCallback3;
    }

    @Override
    public final void a(Exception exc) {
        Logger2.logError(exc.toString());
        if (exc.getMessage() != null) {
            Logger2.logWarn(xorBase64Decode(xorBase64Decode(xorBase64Decode(""))) + this.tag + xorBase64Decode(xorBase64Decode(xorBase64Decode(""))) + exc.getMessage());
            new Exception();
            this.callback.onFailure(exc.getMessage());
            return;
        }
        Logger2.logWarn(xorBase64Decode(xorBase64Decode(xorBase64Decode(""))) + this.tag);
        new Exception();
        this.callback.onFailure(xorBase64Decode(xorBase64Decode(xorBase64Decode(""))));
    }

    public static String xorBase64Decode(String str) {
        byte[] decode = Base64.getDecoder().decode(str);
        for (int i = 0; i < decode.length; i++) {
            decode[i] = (byte) (decode[i] ^ 111);
        }
        return new String(decode);
    }

    @Override
    public final void b(Object obj) {
        String str = (String) obj;
        Logger2.logInfo(xorBase64Decode(xorBase64Decode(xorBase64Decode(""))) + this.tag + xorBase64Decode(xorBase64Decode(xorBase64Decode(""))) + str);
        if (!TextUtils.isEmpty(str)) {
            this.callback.onSuccess(str);
        }
    }
}
