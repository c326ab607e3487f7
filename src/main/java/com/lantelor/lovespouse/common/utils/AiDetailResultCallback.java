package com.lantelor.lovespouse.common.utils;

import android.text.TextUtils;

import util.Logger2;

import com.lantelor.lovespouse.module.companion.AiDetailActivity;

import java.util.Base64;

public final class AiDetailResultCallback extends ByteBodyConverter {
    public final RequestHelper.ResultCallback callback;

    public AiDetailResultCallback(RequestHelper.ResultCallback aiDetailCallback) {
        super(1);
        this.callback = aiDetailCallback;
    }

    @Override
    public final void a(Exception exc) {
        Logger2.logError(exc.toString());
        if (exc.getMessage() != null) {
            Logger2.logWarn(decodeString(decodeString(decodeString("IwZbHicGDFY3FlsBIAMMISQYCCgjA1YuICwMNiYGPgA5Fio4JSotKiwGOQ4+KTYd"))) + exc.getMessage());
            new Exception();
            this.callback.onFailure(exc.getMessage());
            return;
        }
        Logger2.logWarn(decodeString(decodeString(decodeString("IwZbHicGDFY3FlsBIAMMISQYCCgjA1YuICwMNiYGPgA5Fio4JSotKiwGOQ4+KQs8"))));
        new Exception();
        this.callback.onFailure(decodeString(decodeString(decodeString("JS4MIiYGGCc5GF8bLCxbGw=="))));
    }

    public static String decodeString(String str) {
        byte[] decode = Base64.getDecoder().decode(str);
        for (int i = 0; i < decode.length; i++) {
            decode[i] = (byte) (decode[i] ^ 111);
        }
        return new String(decode);
    }

    @Override
    public final void b(Object obj) {
        String str = (String) obj;
        Logger2.logInfo(decodeString(decodeString(decodeString("JC0HDSUICAc/XlsnORYcHC0XBB0rLjY1Pi4qKCwIAy4/A1Y3IwZbWDcWPgEjOQwaIwVfNiUuCAc/XltS"))) + str);
        if (!TextUtils.isEmpty(str)) {
            this.callback.onSuccess(str);
        }
    }
}
