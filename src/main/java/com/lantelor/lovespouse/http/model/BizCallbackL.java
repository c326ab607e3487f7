/*
 * Connects RequestHelper to ExtendedResponseParser for a MatchUpdateCallback caller. Success
 * bodies are parsed with a decoded tag and reported through the callback; failures skip parsing
 * and go to onFailure.
 */
package com.lantelor.lovespouse.http.model;

import app.presenter.MatchUpdateCallback;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class BizCallbackL implements RequestHelper.ResultCallback {

    public final ResultCallback callback;
    public final ExtendedResponseParser handler;

    public BizCallbackL(ExtendedResponseParser h, MatchUpdateCallback cb) {
        this.handler = h;
        this.callback = cb;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode(String encoded) {
        byte[] raw = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < raw.length; i++) {
            // The cast back to byte after the int XOR keeps each value in range; for example 0xC0
            // ^ 0x6f is 0xAF, stored as -81.
            raw[i] = (byte) (raw[i] ^ 111);
        }
        return new String(raw);
    }

    @Override
    public final void onSuccess(String json) {
        String tag = decode(decode(decode("JRVbLiw8Wxs3GF8DPwcYCSQWWjw6CFJS")));
        ExtendedResponseParser.handleResponse(handler, json, tag, callback);
    }
    @Override public final void onFailure(String msg) { callback.onFailure(msg); }

}
