package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import app.presenter.ProfileUpdateCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * Handles request results by delegating parsing to {@link GroupResponseParser}.
 * Decodes the response tag before delegating to the parser.
 */
public final class ProfileResponseHandler implements RequestHelper.RequestCallback {

    public final ResultCallback callback;
    public final GroupResponseParser parser;

    public ProfileResponseHandler(GroupResponseParser parser, ProfileUpdateCallback callback) {
        this.parser = parser;
        this.callback = callback;
    }

    /** Base64-decodes the input and XORs every byte with 0x6f. */
    public static String decode(String encoded) {
        // Input that is not valid Base64 throws IllegalArgumentException. The text is built in the
        // platform default charset.
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public void onSuccess(String result) {
        // The tag is rebuilt on every success. Each inner pass must give valid Base64 to the pass
        // around it.
        String tag = decode(decode(decode("JRVbLiw8Wxs3GF8EPzlXACMuCB4mFi43NxhfHSMDJTw=")));
        GroupResponseParser.handleResponse(parser, result, tag, callback);
    }

    @Override
    public void onFailure(String message) {
        callback.onError(message);
    }
}
