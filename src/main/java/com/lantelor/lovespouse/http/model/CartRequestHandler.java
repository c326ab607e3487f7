/*
 * Turns a RequestHelper outcome into a call on a result callback. A success result goes to
 * ResponseDispatcher.dispatch along with the stored owner and a tag derived from a fixed literal.
 * A failure message goes to the callback's onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import app.presenter.HomeCallback;

import java.util.Base64;

public  final class CartRequestHandler implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final ResponseDispatcher owner;

    public CartRequestHandler(ResponseDispatcher responseDispatcher, ResultCallback homeCallback) {
        owner = responseDispatcher;
        callback = homeCallback;
    }

    @Override
    public void onSuccess(String result) {
        String tag = "JBVfLiAsPicrLgQaKCxbIyMuBzw6CFJS";
        // The tag is rebuilt on every success from three nested decodeString calls, run innermost
        // first; any pass that meets invalid Base64 throws before dispatch.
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
