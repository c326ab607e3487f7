/*
 * Feeds RequestHelper results into AddressResponseParser for a caller given as OptionLoadCallback
 * and kept in the ResultCallback field. Success bodies are parsed with a decoded tag, and failures
 * are forwarded.
 */
package com.lantelor.lovespouse.http.model;

import app.presenter.OptionLoadCallback;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class BizCallbackE implements RequestHelper.ResultCallback {

    public final ResultCallback callback;
    public final AddressResponseParser handler;

    public BizCallbackE(AddressResponseParser h, OptionLoadCallback cb) {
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
        // The three decode calls nest, so the innermost runs first on the literal and the
        // outermost result becomes the tag passed to the parser.
        String tag = decode(decode(decode("JBZaDSM8HBouLBwFIwZbHSMHCC4mBgg4LS4cHC1eHCAjLggeJgYEJjoDJlI=")));
        AddressResponseParser.handleResponse(handler, json, tag, callback);
    }
    @Override public final void onFailure(String msg) { callback.onFailure(msg); }

}
