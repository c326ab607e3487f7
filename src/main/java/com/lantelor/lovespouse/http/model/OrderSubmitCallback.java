/*
 * Relays RequestHelper outcomes to a ResultCallback for an OrderSubmitParser-backed request.
 * onSuccess rebuilds a key through three nested decodeXorString passes and passes the parser, raw
 * response, key and callback to OrderSubmitParser.handleResponse; onFailure forwards the message
 * unchanged.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class OrderSubmitCallback implements RequestHelper.ResultCallback {

    /**
     * The field order differs from the constructor's argument order, but assignment is by name, so
     * nothing depends on it.
     */
    public final ResultCallback callback;
    public final OrderSubmitParser requestService;

    public OrderSubmitCallback(OrderSubmitParser requestService, ResultCallback callback) {
        this.requestService = requestService;
        this.callback = callback;
    }

    /**
     * Each decoded byte is XORed with 0x6F, and the bytes become a String in the default charset.
     */
    public static String decodeXorString(String input) {
        byte[] encoded = Base64.getDecoder().decode(input);
        byte key = (byte) 0x6F;
        byte[] decoded = new byte[encoded.length];
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (encoded[i] ^ key);
        }
        return new String(decoded);
    }

    @Override
    public void onSuccess(String resultCode) {
        // Despite its name, resultCode is the whole response string and is passed on untouched.
        String key = decodeXorString(decodeXorString(decodeXorString("Iy0ILiQWGCcnLD4ELRg+CCMHDC4mLAg2IQZbGj8DJTw=")));
        // Shares OrderSubmitParser with CartSyncCallback and WalletCallback2; only the key
        // differs.
        OrderSubmitParser.handleResponse(requestService, resultCode, key, callback);
    }

    @Override
    public void onFailure(String errorMsg) {
        // Failure text goes straight to onFailure.
        callback.onFailure(errorMsg);
    }
}
