package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * Handles request results by delegating parsing to {@link ExtendedResponseParser}.
 * Decodes the response tag before passing to the parser.
 */
public final class ItemResponseHandler implements RequestHelper.RequestCallback {

    public final ResultCallback callback;
    public final ExtendedResponseParser parser;

    public ItemResponseHandler(ExtendedResponseParser parser, ResultCallback callback) {
        this.parser = parser;
        this.callback = callback;
    }

    /** Base64-decodes the input and XORs every byte with 0x6f. */
    public static String decode(String encoded) {
        // Input that is not valid Base64 throws IllegalArgumentException. Bytes are decoded with
        // the platform default charset.
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public void onSuccess(String result) {
        // Each inner pass must yield valid Base64 for the outer one, or this throws before the
        // parser runs.
        String tag = decode(decode(decode("Iz0IDCcsWzYhBhgdLRgXPA==")));
        ExtendedResponseParser.handleResponse(parser, result, tag, callback);
    }

    @Override
    public void onFailure(String message) {
        callback.onError(message);
    }
}
