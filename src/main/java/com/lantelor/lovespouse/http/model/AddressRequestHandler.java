/*
 * Handles the outcome of a RequestHelper request. onSuccess builds a tag from a fixed literal and
 * forwards the raw result, that tag and the callback to the static ResponseDispatcher.dispatch.
 * onFailure passes the message straight to the callback's onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public  final class AddressRequestHandler implements RequestHelper.RequestCallback {

    public final ResultCallback callback;
    public final ResponseDispatcher owner;



    public AddressRequestHandler(ResponseDispatcher responseDispatcher, ResultCallback detailCallback) {
        owner = responseDispatcher;
        this.callback = detailCallback;
    }

    @Override
    public void onSuccess(String result) {
        String tag = "JBZbGiQWWzYuLCYAKT0IBCQtNi4hFgw2JgZbAT8ILTw=";
        // Three decodeString passes are chained, so each intermediate string must itself be valid
        // Base64; otherwise the decoder throws IllegalArgumentException and dispatch is never
        // reached.
        String tagDecoded = decodeString(decodeString(decodeString(tag)));
        ResponseDispatcher.dispatch(owner, result, tagDecoded, callback);
    }

    @Override
    public void onFailure(String msg) {
        callback.onFailure(msg);
    }

    // Base64-decodes the input and XORs every byte with 0x6F.
    public static String decodeString(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 0x6F;
        }
        return new String(decodedBytes);
    }
}
