/*
 * Bridges RequestHelper to ExtendedResponseParser for a MatchFetchCallback caller. A success body
 * and a decoded tag are parsed and reported via the callback, and a failure message goes straight
 * to onFailure.
 */
package com.lantelor.lovespouse.http.model;

import app.presenter.MatchFetchCallback;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class BizCallbackP implements RequestHelper.ResultCallback {

    public final ResultCallback callback;
    public final ExtendedResponseParser handler;

    public BizCallbackP(ExtendedResponseParser h, MatchFetchCallback cb) {
        this.handler = h;
        this.callback = cb;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode(String encoded) {
        byte[] raw = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < raw.length; i++) {
            raw[i] = (byte) (raw[i] ^ 111);
        }
        return new String(raw);
    }

    @Override
    public final void onSuccess(String json) {
        // All three decode passes run before parsing, so a decode exception stops the response
        // before the callback hears anything.
        String tag = decode(decode(decode("JC0HDSQWGCYkCF8FLV4MJSMHDF06CFJS")));
        ExtendedResponseParser.handleResponse(handler, json, tag, callback);
    }
    @Override public final void onFailure(String msg) { callback.onFailure(msg); }

}
