/*
 * Bridges a RequestHelper result into AddressResponseParser. A successful body goes to the
 * parser's static handleResponse with the handler, a freshly decoded tag and the callback. A
 * failure goes to the callback's error path.
 */
package com.lantelor.lovespouse.http.model;

import presenter.AddressPresenter.AddressCallback;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class BizCallbackB implements RequestHelper.ResultCallback {

    public final ResultCallback callback;
    public final AddressResponseParser handler;

    public BizCallbackB(AddressResponseParser h, AddressCallback cb) {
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
        String tag = decode(decode(decode("IyxbLis8NichBC4aKQYmACUWXww6CFJS")));
        AddressResponseParser.handleResponse(handler, json, tag, callback);
    }
    /**
     * Unlike the other callbacks' failure route, this skips the parser and calls onError, not
     * onFailure, with the raw message.
     */
    @Override public final void onFailure(String msg) { callback.onError(msg); }

}
