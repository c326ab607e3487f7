/*
 * Adapts RequestHelper outcomes for an OptionSyncCallback caller. AddressResponseParser parses
 * success bodies with a tag decoded from a constant, and failure messages pass through to
 * onFailure.
 */
package com.lantelor.lovespouse.http.model;

import app.presenter.OptionSyncCallback;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class BizCallbackO implements RequestHelper.ResultCallback {

    public final ResultCallback callback;
    public final AddressResponseParser handler;

    public BizCallbackO(AddressResponseParser h, OptionSyncCallback cb) {
        this.handler = h;
        this.callback = cb;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode(String encoded) {
        // new String(raw) uses the platform default charset, so byte sequences that are invalid in
        // it come out as replacement characters.
        byte[] raw = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < raw.length; i++) {
            raw[i] = (byte) (raw[i] ^ 111);
        }
        return new String(raw);
    }

    @Override
    public final void onSuccess(String json) {
        String tag = decode(decode(decode("JBVaDSs8HBorLV8cLCwlNyM9Bw0sFhgoLS4cHC1eHCAjLggeJgYEJjoDJlI=")));
        AddressResponseParser.handleResponse(handler, json, tag, callback);
    }
    @Override public final void onFailure(String msg) { callback.onFailure(msg); }

}
