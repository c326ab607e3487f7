/*
 * Turns a response body into an UnlockResponse for the callback. In onSuccess it first gets a
 * ResponseHeader through n_2.s and n_2.E with a decoded key. If isResult() is true, it hands the
 * entire respBody to n_2.E with UnlockResponse.class, not a sub-value picked out by a key. No tag
 * is set on the result. A header without a result goes to onError, and transport failures go to
 * onFailure.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.bean.UnlockResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import presenter.AudioCallbacks.AudioCallback;

import java.util.Base64;

/**
 * Checks the response header and forwards the whole body parsed as [UnlockResponse].
 * 检查响应头，并将整个响应体解析为 [UnlockResponse] 转发给回调。
 */
public final class ObjectResultHandler implements RequestHelper.ResultCallback {

    public final ResultCallback mCallback;

    public ObjectResultHandler(ResultCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Base64-decodes, XORs each byte with 0x6F, and builds a String in the platform default
     * charset. Bad Base64 throws IllegalArgumentException.
     */
    public static String decodeXorBase64(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 0x6F);
        }
        return new String(decodedBytes);
    }

    @Override
    public void onSuccess(String respBody) {
        ResponseHeader header =
                (ResponseHeader) n_2.E(ResponseHeader.class, n_2.s(respBody, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))))
                );
        if (header.isResult()) {
            UnlockResponse resp =
                    (UnlockResponse) n_2.E(UnlockResponse.class, respBody);

            mCallback.onSuccess(resp);
        } else {
            mCallback.onError(header.getMessage());
        }
    }

    @Override
    public void onFailure(String msg) {
        mCallback.onFailure(msg);
    }
}
