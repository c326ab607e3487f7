/*
 * Relays a RequestHelper outcome. The JSON from a success goes to ResponseDispatcher.dispatch with
 * the owner and a tag decoded from a literal in three decodeString passes. A failure message goes
 * to the callback's onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public  final class PrimaryRequestHandler implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final ResponseDispatcher owner;

    public PrimaryRequestHandler(ResponseDispatcher outer, ResultCallback callback) {
        this.owner = outer;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String json) {
        String obfuscated = "JBZaDSM8HBouLBxAIwgYCCUVWy4nBgQ3ORYcGiM5VwQ=";
        // The third pass's output is the tag; if any pass meets invalid Base64, the decoder throws
        // and dispatch does not run.
        String tag = decodeString(decodeString(decodeString(obfuscated)));
        ResponseDispatcher.dispatch(owner, json, tag, callback);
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
