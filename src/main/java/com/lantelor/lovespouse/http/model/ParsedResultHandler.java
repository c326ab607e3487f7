/*
 * Relays a successful response body to GsonResultParser.parseAndNotify. It passes the stored
 * parser, a tag decoded in three rounds, and the callback. That method builds a RoomEnterResponse,
 * sets this tag on it, and routes by the header to onSuccess or onError. Transport failures go
 * directly to the callback's onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * Passes the response body together with its tag to [GsonResultParser].
 * 将响应体及其标签交给 [GsonResultParser] 处理。
 */
public final class ParsedResultHandler implements RequestHelper.ResultCallback {

    public final GsonResultParser mHandler;
    public final ResultCallback mCallback;

    public ParsedResultHandler(GsonResultParser handler, ResultCallback callback) {
        this.mHandler = handler;
        this.mCallback = callback;
    }

    /**
     * Base64-decodes, XORs every byte with 0x6F, and builds a String in the platform default
     * charset. Invalid Base64 throws IllegalArgumentException.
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
        // The tag is decoded on every response, not cached.
        GsonResultParser.parseAndNotify(mHandler, respBody, decodeXorBase64(decodeXorBase64(decodeXorBase64("IyxbLis8Nhs3FiIcLV5XLCMFWyojCFJS"))), mCallback);
    }

    @Override
    public void onFailure(String msg) {
        mCallback.onFailure(msg);
    }
}
