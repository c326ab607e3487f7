/*
 * Routes RequestHelper results for a BalanceRetryCallback caller to ResponseHandler.parseResponse,
 * with a tag decoded from a constant. A failed request's message is passed to onFailure without
 * parsing.
 */
package com.lantelor.lovespouse.http.model;

import app.presenter.BalanceRetryCallback;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class BizCallbackM implements RequestHelper.ResultCallback {

    public final ResultCallback callback;
    public final ResponseHandler handler;

    public BizCallbackM(ResponseHandler h, BalanceRetryCallback cb) {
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
        // The tag is not cached; three nested decode passes, innermost first, rebuild it on each
        // success. Any change to the constant must stay valid Base64 at every stage.
        String tag = decode(decode(decode("Iy4MIiYGXzY4Fl8cIwguDCQYCwkmGFJS")));
        ResponseHandler.parseResponse(handler, json, tag, callback);
    }
    @Override public final void onFailure(String msg) { callback.onFailure(msg); }

}
