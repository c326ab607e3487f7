/*
 * Relays a successful response body to the static AddressResponseParser.handleResponse. It passes
 * the stored service, a tag decoded in three rounds, and the callback, which the constructor
 * accepts as a FeedCallback. A transport failure is delivered through the callback's onError
 * rather than onFailure, the same as in ServiceResultHandler.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import presenter.FeedCallbacks.FeedCallback;

import java.util.Base64;

/**
 * Passes the response body together with its tag to [AddressResponseParser].
 * 将响应体及其标签交给 [AddressResponseParser] 处理。
 */
public final class ReportResultHandler implements RequestHelper.ResultCallback {

    public final AddressResponseParser mService;
    public final ResultCallback mCallback;

    public ReportResultHandler(AddressResponseParser service, FeedCallback callback) {
        this.mService = service;
        this.mCallback = callback;
    }

    /**
     * Base64 decode, then XOR of each byte with 0x6F, then a String in the platform default
     * charset.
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
        // The tag differs from ServiceResultHandler's, which shares the same parser.
        AddressResponseParser.handleResponse(mService, respBody, decodeXorBase64(decodeXorBase64(decodeXorBase64("IyxbLis8NichAwwbKCkcIyMuNgYkLAwbJykmUg=="))), mCallback);
    }

    @Override
    public void onFailure(String msg) {
        mCallback.onError(msg);
    }
}
