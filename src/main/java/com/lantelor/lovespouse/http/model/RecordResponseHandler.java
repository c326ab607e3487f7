package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * Handles request results parsed via {@link ListResponseParser}.
 * Decodes the response tag before delegating to the parser.
 */
public final class RecordResponseHandler implements RequestHelper.RequestCallback {

    public final ResultCallback callback;
    public final ListResponseParser parser;

    public RecordResponseHandler(ListResponseParser parser, ResultCallback callback) {
        this.parser = parser;
        this.callback = callback;
    }

    /** Base64-decodes the input and XORs every byte with 0x6f. */
    public static String decode(String encoded) {
        // Throws IllegalArgumentException if the input is not valid Base64. The platform default
        // charset is used for the result.
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public void onSuccess(String result) {
        String tag = decode(decode(decode("Iy4IDCQsCDgnLD4APwU2BiMuBzw6CFJS")));
        ListResponseParser.parseAndDispatch(parser, result, tag, callback);
    }

    @Override
    public void onFailure(String message) {
        // Transport failures go to onFailure, the method the parser also uses for server-reported
        // failures, so both arrive as a plain message.
        callback.onFailure(message);
    }
}
