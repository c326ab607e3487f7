/*
 * Turns a RequestHelper result into ProfileResponseParser handling for a RelationCallback caller.
 * The parser receives the handler, the body, a decoded tag and the callback; a failure message
 * reaches the callback unparsed.
 */
package com.lantelor.lovespouse.http.model;

import app.presenter.RelationCallback;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class BizCallbackF implements RequestHelper.ResultCallback {

    public final ResultCallback callback;
    public final ProfileResponseParser handler;

    public BizCallbackF(ProfileResponseParser h, RelationCallback cb) {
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
        // Nothing is cached: the tag is decoded again on each success, so a constant that is
        // invalid Base64 at any stage fails every response.
        String tag = decode(decode(decode("JRVbLiw8Wxs3GF8ILRcIBCUVWjw6CFJS")));
        ProfileResponseParser.handleResponse(handler, json, tag, callback);
    }
    @Override public final void onFailure(String msg) { callback.onFailure(msg); }

}
