package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * Handles request results by delegating parsing to {@link GsonResponseParser2}.
 * Decodes the response tag before dispatching.
 */
public final class ScoreResponseHandler implements RequestHelper.RequestCallback {

    public final ResultCallback callback;
    public final GsonResponseParser2 parser;

    public ScoreResponseHandler(GsonResponseParser2 parser, ResultCallback callback) {
        this.parser = parser;
        this.callback = callback;
    }

    /** Base64-decodes the input and XORs every byte with 0x6f. */
    public static String decode(String encoded) {
        // Throws IllegalArgumentException if the input is not valid Base64. Decoded bytes use the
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
        String tag = decode(decode(decode("JC4LNyQWWxo4FiICLRguHSQtCF0sPFs2Li4mGiwpHAIjLgw2OghSUg==")));
        GsonResponseParser2.handleResponse(parser, result, tag, callback);
    }

    @Override
    public void onFailure(String message) {
        callback.onError(message);
    }
}
