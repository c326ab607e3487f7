package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * Handles request results parsed via {@link BaseResponseParser}.
 * Decodes the response tag before delegating to the parser.
 */
public final class BaseResponseHandler implements RequestHelper.RequestCallback {

    public final ResultCallback callback;
    public final BaseResponseParser parser;

    public BaseResponseHandler(BaseResponseParser parser, ResultCallback callback) {
        this.parser = parser;
        this.callback = callback;
    }

    /** Base64-decodes the input and XORs every byte with 0x6f. */
    public static String decode(String encoded) {
        // Throws IllegalArgumentException on input that is not valid Base64. Text is built in the
        // platform default charset.
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public void onSuccess(String result) {
        // Decoded on every success. If any of the three passes fails to yield valid Base64, the
        // next pass throws before parsing.
        String tag = decode(decode(decode("Iy4IDCQsCDg4FggEPzlXACMuCB4mGFJS")));
        BaseResponseParser.parseAndDispatch(parser, result, tag, callback);
    }

    @Override
    public void onFailure(String message) {
        callback.onError(message);
    }
}
