package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * Handles request results and delegates parsing to {@link GroupResponseParser}.
 * Decodes the response tag before dispatch.
 */
public final class GroupResponseHandler implements RequestHelper.RequestCallback {

    public final ResultCallback callback;
    public final GroupResponseParser parser;

    public GroupResponseHandler(GroupResponseParser parser, ResultCallback callback) {
        this.parser = parser;
        this.callback = callback;
    }

    /** Base64-decodes the input and XORs every byte with 0x6f. */
    public static String decode(String encoded) {
        // Throws IllegalArgumentException if the input is not valid Base64. The text uses the
        // platform default charset.
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public void onSuccess(String result) {
        // Each of the three passes must produce valid Base64 for the next one. The tag is decoded
        // again on every success.
        String tag = decode(decode(decode("JRVbLiw8Wxs3GF8EPzlXBCMuBzw6CFJS")));
        GroupResponseParser.handleResponse(parser, result, tag, callback);
    }

    @Override
    public void onFailure(String message) {
        callback.onError(message);
    }
}
