/*
 * Forwards RequestHelper outcomes for a GuardedBeanCallbackA caller through
 * ExtendedResponseParser, whose handleResponse accepts either a true result flag or a non-empty
 * avatar as success. Failures go straight to onFailure.
 */
package com.lantelor.lovespouse.http.model;

import app.presenter.GuardedBeanCallbackA;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class BizCallbackG implements RequestHelper.ResultCallback {

    public final ResultCallback callback;
    public final ExtendedResponseParser handler;

    public BizCallbackG(ExtendedResponseParser h, GuardedBeanCallbackA cb) {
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
        String tag = decode(decode(decode("IyxbLis8OkQnLVcdIwMlPA==")));
        // The handler is passed as the explicit first argument because handleResponse is static
        // and takes its instance as a parameter.
        ExtendedResponseParser.handleResponse(handler, json, tag, callback);
    }
    @Override public final void onFailure(String msg) { callback.onFailure(msg); }

}
