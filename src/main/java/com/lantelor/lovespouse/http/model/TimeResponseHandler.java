package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import app.presenter.GuardedBeanCallbackG;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * Handles request results by delegating parsing to {@link GroupResponseParser}.
 * Decodes the response tag before passing to the parser.
 */
public final class TimeResponseHandler implements RequestHelper.RequestCallback {

    public final ResultCallback callback;
    public final GroupResponseParser parser;

    public TimeResponseHandler(GroupResponseParser parser, GuardedBeanCallbackG callback) {
        this.parser = parser;
        this.callback = callback;
    }

    /** Base64-decodes the input and XORs every byte with 0x6f. */
    public static String decode(String encoded) {
        // Throws IllegalArgumentException if the input is not valid Base64. The result uses the
        // platform default charset.
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public void onSuccess(String result) {
        // Three nested passes, each needing valid Base64 from the one before, or the call throws
        // before the parser runs.
        String tag = decode(decode(decode("JRVbLiw8Wxs3GF8EKC4uXiM+CDYlLC4nKCw+Ug==")));
        GroupResponseParser.handleResponse(parser, result, tag, callback);
    }

    @Override
    public void onFailure(String message) {
        callback.onError(message);
    }
}
