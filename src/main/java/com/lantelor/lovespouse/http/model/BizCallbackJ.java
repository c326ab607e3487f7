/*
 * Adapts RequestHelper results for an OptionSaveCallback caller. Success bodies go to
 * AddressResponseParser.handleResponse with the handler, a decoded tag and the callback; failure
 * messages go to the callback's onFailure.
 */
package com.lantelor.lovespouse.http.model;

import app.presenter.OptionSaveCallback;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class BizCallbackJ implements RequestHelper.ResultCallback {

    public final ResultCallback callback;
    public final AddressResponseParser handler;

    public BizCallbackJ(AddressResponseParser h, OptionSaveCallback cb) {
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
        // The literal must stay valid Base64 after each of the three passes; otherwise
        // IllegalArgumentException escapes onSuccess before the parser sees the body.
        String tag = decode(decode(decode("JBVaDSs8HBorLRgdLCwABiMuCAYnLFsaJgYcHCwtCCElK14JJSwMJy4sPho/Bwhb")));
        AddressResponseParser.handleResponse(handler, json, tag, callback);
    }
    @Override public final void onFailure(String msg) { callback.onFailure(msg); }

}
