/*
 * Forwards RequestHelper outcomes for an OrderSubmitParser-backed request. Success derives a key
 * through three nested decodeXorString passes and calls OrderSubmitParser.handleResponse with the
 * parser, the raw result, the key and the callback; failure passes the message straight to
 * callback.onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class CartSyncCallback implements RequestHelper.ResultCallback {

    public final OrderSubmitParser requestService;
    public final ResultCallback callback;

    /**
     * Both references are kept as given; neither is checked for null here.
     */
    public CartSyncCallback(OrderSubmitParser requestService, ResultCallback callback) {
        this.requestService = requestService;
        this.callback = callback;
    }

    /**
     * Each input byte after Base64 decoding is XORed with 0x6F, so applying the XOR twice restores
     * the original byte.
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
    public void onSuccess(String result) {
        // The inner call's output is the input of the middle call, so all three layers must decode
        // cleanly or an IllegalArgumentException ends onSuccess before handleResponse runs.
        String key = decodeXorString(
                decodeXorString(
                        decodeXorString("JBgIDCYWPictLC4aKRguCCQtCF0jBltEOgMmUg==")
                )
        );
        OrderSubmitParser.handleResponse(requestService, result, key, callback);
    }

    @Override
    public void onFailure(String e) {
        // No parsing is attempted on failure.
        callback.onFailure(e);
    }
}
