/*
 * Relays a successful response body to the static GsonResponseHandler.handleResponse. It passes
 * the stored handler instance, a tag recovered through three nested decode rounds, and the
 * callback. This class does no parsing or header check of its own. A transport failure goes
 * straight to the callback's onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import presenter.ItemCallbacks.ItemCallback;

import java.util.Base64;

/**
 * Passes the response body together with its tag to [GsonResponseHandler].
 * 将响应体及其标签交给 [GsonResponseHandler] 处理。
 */
public final class ItemResultHandler implements RequestHelper.ResultCallback {

    public final GsonResponseHandler mHandler;
    public final ResultCallback mCallback;

    public ItemResultHandler(GsonResponseHandler handler, ResultCallback callback) {
        this.mHandler = handler;
        this.mCallback = callback;
    }

    /**
     * Base64-decodes, XORs each byte with 0x6F, and makes a String in the platform default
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
        // The tag is decoded on every call, and the body is handed over exactly as received.
        GsonResponseHandler.handleResponse(mHandler, respBody, decodeXorBase64(decodeXorBase64(decodeXorBase64("JBVfLiArVxooLD4aPwMcIyM+CBo6CFJS"))), mCallback);
    }

    @Override
    public void onFailure(String msg) {
        mCallback.onFailure(msg);
    }
}
