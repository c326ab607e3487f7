/*
 * Reads a ResponseHeader from a raw reply and forwards only its message. The message goes to
 * onSuccess when isResult() is true and to onFailure otherwise; transport errors go to onError.
 * The header is built inline from the body and a key decoded from a literal, with no separate
 * parser object.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import callback.ResultCallback;

import java.util.Base64;

public final class SimpleResultCallback implements RequestHelper.RequestCallback {
    public final ResultCallback callback;

    public SimpleResultCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String str) {
        // The body and decoded key go to n_2.s. That result, with ResponseHeader.class, goes to
        // n_2.E, and the return value is cast to ResponseHeader.
        ResponseHeader header = (ResponseHeader) n_2.E(
                ResponseHeader.class,
                n_2.s(
                        str,
                        decodeText(decodeText(decodeText("JRVbLissDDYjBl8BIwgtPA=="))) // Base64 + XOR 解码
                )
        );

        // Both branches pass the message text rather than the header, so the caller receives a
        // String either way.
        if (header.isResult()) {
            callback.onSuccess(header.getMessage());
        } else {
            callback.onFailure(header.getMessage());
        }
    }

    @Override
    public void onFailure(String str) {
        // A transport failure uses onError, apart from the onFailure path for a header without a
        // result.
        callback.onError(str);
    }

    // 解码字符串：先 Base64 解码，再用 0x6F 异或反转
    public static String decodeText(String encoded) {
        // The XOR runs in place on the decoded array. The String uses the platform default
        // charset, and invalid Base64 throws IllegalArgumentException.
        byte[] data = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < data.length; i++) {
            data[i] ^= 0x6F;
        }
        return new String(data);
    }
}
