/*
 * Relays a successful response body to GsonBeanParser.parseAndNotify. It passes the stored parser,
 * a tag decoded in three rounds, and the callback. That method builds a HomeStatus from the body,
 * sets this tag, and picks onSuccess or onError from the header. A transport failure bypasses it
 * and goes to the callback's onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import app.presenter.GroupCallback;

import java.util.Base64;

/**
 * Passes the response body together with its tag to [GsonBeanParser].
 * 将响应体及其标签交给 [GsonBeanParser] 处理。
 */
public final class OrderResultHandler implements RequestHelper.ResultCallback {

    public final GsonBeanParser mHandler;
    public final ResultCallback mCallback;

    public OrderResultHandler(GsonBeanParser handler, GroupCallback callback) {
        this.mHandler = handler;
        this.mCallback = callback;
    }

    /**
     * One layer of decoding: Base64, XOR of each byte with 0x6F, then a String in the platform
     * default charset.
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
        // The decoded tag is what parseAndNotify sets on the HomeStatus passed to onSuccess.
        GsonBeanParser.parseAndNotify(mHandler, respBody, decodeXorBase64(decodeXorBase64(decodeXorBase64("Iz4MNi0WGCcsLVccLC4uBSQVWg0mBl8aOgMmUg=="))), mCallback);
    }

    @Override
    public void onFailure(String msg) {
        mCallback.onFailure(msg);
    }
}
