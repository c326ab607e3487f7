package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import app.presenter.GuardedBeanCallbackE;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * Handles request results by delegating parsing to {@link ListResponseParser}.
 * Decodes the response tag before passing to the parser.
 */
public final class ListResponseHandler implements RequestHelper.RequestCallback {

    public final ResultCallback callback;
    public final ListResponseParser parser;

    public ListResponseHandler(ListResponseParser parser, GuardedBeanCallbackE callback) {
        this.parser = parser;
        this.callback = callback;
    }

    /** Base64-decodes the input and XORs every byte with 0x6f. */
    public static String decode(String encoded) {
        // Throws IllegalArgumentException on input that is not valid Base64. The result is built
        // with the platform default charset.
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public void onSuccess(String result) {
        // The tag is rebuilt on every success. Each inner pass must produce valid Base64 for the
        // outer one.
        String tag = decode(decode(decode("Iy0ILiQWGCcnLD4EKC4uXiM+CDYlLlJS")));
        ListResponseParser.parseAndDispatch(parser, result, tag, callback);
    }

    @Override
    public void onFailure(String message) {
        // Transport failures reach onFailure here, the same method the parser uses for a
        // server-reported failure, so both arrive as a plain message.
        callback.onFailure(message);
    }
}
