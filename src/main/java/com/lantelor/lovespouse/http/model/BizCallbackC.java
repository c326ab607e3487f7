/*
 * Routes a RequestHelper result to ProfileResponseParser. On success the body is parsed with a
 * decoded tag and handed to the stored callback; on failure the message is passed straight to that
 * callback.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class BizCallbackC implements RequestHelper.ResultCallback {

    public final ResultCallback callback;
    public final ProfileResponseParser handler;

    public BizCallbackC(ProfileResponseParser h, ResultCallback cb) {
        this.handler = h;
        this.callback = cb;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode(String encoded) {
        // Throws IllegalArgumentException when the input is not valid Base64. The resulting bytes
        // are turned into text with the platform default charset.
        byte[] raw = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < raw.length; i++) {
            raw[i] = (byte) (raw[i] ^ 111);
        }
        return new String(raw);
    }

    @Override
    public final void onSuccess(String json) {
        String tag = decode(decode(decode("IyxbLis8IhojBhgaLRguGyM+DAwgLCImJykmUg==")));
        ProfileResponseParser.handleResponse(handler, json, tag, callback);
    }
    @Override public final void onFailure(String msg) { callback.onFailure(msg); }

}
