package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import app.presenter.ChatCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * Handles request results by delegating parsing to {@link BaseResponseParser}.
 * Decodes the response tag before delegating to the parser.
 */
public final class DirectResponseHandler implements RequestHelper.RequestCallback {

    public final ResultCallback callback;
    public final BaseResponseParser parser;

    public DirectResponseHandler(BaseResponseParser parser, ChatCallback callback) {
        this.parser = parser;
        this.callback = callback;
    }

    /** Base64-decodes the input and XORs every byte with 0x6f. */
    public static String decode(String encoded) {
        // Throws IllegalArgumentException if the input is not valid Base64. Bytes become text in
        // the platform default charset.
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public void onSuccess(String result) {
        // Each of the three passes must yield valid Base64 for the next one, or this throws before
        // the body is parsed.
        String tag = decode(decode(decode("JRgMLiUsDFYhAwwAKCkcISQuDDY6CFJS")));
        BaseResponseParser.parseAndDispatch(parser, result, tag, callback);
    }

    @Override
    public void onFailure(String message) {
        callback.onError(message);
    }
}
