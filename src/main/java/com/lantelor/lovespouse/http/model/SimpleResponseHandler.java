package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import app.presenter.SettingsCallback3;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * Handles request results by delegating parsing to {@link PageResponseParser}.
 * Decodes the response tag before delegating to the parser.
 */
public final class SimpleResponseHandler implements RequestHelper.RequestCallback {

    public final ResultCallback callback;
    public final PageResponseParser parser;

    public SimpleResponseHandler(PageResponseParser parser, SettingsCallback3 callback) {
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
        // Three nested passes, each of which must yield valid Base64 for the next, or this throws
        // before parsing.
        String tag = decode(decode(decode("IyxbLis8PkQjBhwaKCxbXSUHCF0rLAg2OgMmUg==")));
        PageResponseParser.parseAndDispatch(parser, result, tag, callback);
    }

    @Override
    public void onFailure(String message) {
        callback.onError(message);
    }
}
