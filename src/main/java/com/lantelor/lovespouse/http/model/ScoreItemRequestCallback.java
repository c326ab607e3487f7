/*
 * Adapts a RequestHelper reply for a ScoreCallbacks.ItemCallback through CouponResponseParser. The
 * success body and a decoded tag go to CouponResponseParser.handleResponse with the parser and
 * callback. A transport error goes to onError. The ItemCallback must be a ResultCallback subtype
 * to be stored in the field.
 */
package com.lantelor.lovespouse.http.model;

import com.lantelor.lovespouse.common.utils.RequestHelper;
import callback.ResultCallback;
import presenter.ScoreCallbacks;

import java.util.Base64;

public final class ScoreItemRequestCallback implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final CouponResponseParser parser;

    public ScoreItemRequestCallback(CouponResponseParser parser,ScoreCallbacks.ItemCallback callback) {
        this.parser = parser;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String respStr) {
        // The literal begins like the total callback's but is longer, so the two decoded tags
        // differ.
        String tag = decodeText(decodeText(decodeText(
                "JBZbGisGW1YnLhwfLQg+HSQYCCYtPF8nKC5fUg=="
        )));
        CouponResponseParser.handleResponse(parser, respStr, tag, callback);
    }

    @Override
    public void onFailure(String errorMsg) {
        // Transport errors bypass the parser and reach onError.
        callback.onError(errorMsg);
    }

    /**
     * Base64 decode, then a per-byte XOR with 0x6F; invalid input throws IllegalArgumentException.
     */
    public static String decodeText(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6F;
        }
        return new String(bytes);
    }
}
