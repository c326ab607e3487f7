/*
 * Sends a RequestHelper outcome on to a ResultCallback through AddressResponseParser. onSuccess
 * rebuilds a key by decoding a literal three times and delegates to
 * AddressResponseParser.handleResponse with parser, raw result, key and callback; onFailure
 * forwards the message unchanged.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * 实现了 RequestHelper.ResultCallback 接口
 */
public final class UserInfoCallback implements RequestHelper.ResultCallback {

    public final AddressResponseParser requestService;
    public final ResultCallback callback;

    /**
     * Unlike AddressSaveCallback2 and MessageCallback, this constructor accepts any
     * ResultCallback.
     */
    public UserInfoCallback(AddressResponseParser requestService, ResultCallback callback) {
        this.requestService = requestService;
        this.callback = callback;
    }

    /**
     * Base64 decoding comes first, then XOR with 0x6F; an empty input returns an empty string.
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
        // This literal is among the longest here, but it follows the same three-pass order, and
        // the key is rebuilt on every call.
        String key = decodeXorString(
                decodeXorString(
                        decodeXorString("JBVaDSs8HBorLV8cLCwmCSUVWy4sBggmLixfHSM7NTw=")
                )
        );
        AddressResponseParser.handleResponse(requestService, result, key, callback);
    }

    @Override
    public void onFailure(String e) {
        // Failure bypasses the parser.
        callback.onFailure(e);
    }
}
