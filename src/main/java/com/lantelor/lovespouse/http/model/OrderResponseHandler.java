package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * Handles request results parsed via {@link ResponseParser}.
 * Decodes the response tag before delegating to the parser.
 */
public final class OrderResponseHandler implements RequestHelper.RequestCallback {

    public final ResultCallback callback;
    public final ResponseParser parser;

    public OrderResponseHandler(ResponseParser parser, ResultCallback callback) {
        this.parser = parser;
        this.callback = callback;
    }

    /** Base64-decodes the input and XORs every byte with 0x6f. */
    public static String decode(String encoded) {
        // Throws IllegalArgumentException on input that is not valid Base64. Bytes become text in
        // the platform default charset.
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public void onSuccess(String result) {
        // Each of the three passes must produce valid Base64 for the next one, or this throws
        // before parsing.
        String tag = decode(decode(decode("IyxbXSU8CDghCBhAIwgYGiQsWjw6CFJS")));
        ResponseParser.handleResponse(parser, result, tag, callback);
    }

    @Override
    public void onFailure(String message) {
        callback.onError(message);
    }
}
