package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * Handles request results by delegating parsing to {@link GsonResponseParser2}.
 * Decodes the response tag before delegating to the parser.
 */
public final class LevelResponseHandler implements RequestHelper.RequestCallback {

    public final ResultCallback callback;
    public final GsonResponseParser2 parser;

    public LevelResponseHandler(GsonResponseParser2 parser, ResultCallback callback) {
        this.parser = parser;
        this.callback = callback;
    }

    /** Base64-decodes the input and XORs every byte with 0x6f. */
    public static String decode(String encoded) {
        // Input that is not valid Base64 throws IllegalArgumentException. Decoded bytes are read
        // in the platform default charset.
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public void onSuccess(String result) {
        // Each of the three passes must yield valid Base64 for the next one. The tag is decoded
        // again on every success.
        String tag = decode(decode(decode("JC4LNyQWWxo4FiICLRguHSQtCF0nFl8mJgY+Ug==")));
        GsonResponseParser2.handleResponse(parser, result, tag, callback);
    }

    @Override
    public void onFailure(String message) {
        callback.onError(message);
    }
}
