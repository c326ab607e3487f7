/*
 * Follows the same flow as the other ResponseDispatcher handlers, with its own tag literal.
 * onSuccess derives the tag and lets ResponseDispatcher.dispatch handle the result, and onFailure
 * hands the message to the callback's onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public  final class CartRequestHandlerAlt implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final ResponseDispatcher owner;

    public CartRequestHandlerAlt(ResponseDispatcher responseDispatcher, ResultCallback feedCallback) {
        owner = responseDispatcher;
        callback = feedCallback;
    }

    @Override
    public void onSuccess(String result) {
        String tag = "IyxbLis8PicrLgQaKCxbIyMuOjYlFhwnNxY+AigrNiIkLQc8OghSUg==";
        // Four Base64 characters decode to at most three bytes, so the string shrinks by about a
        // quarter on each of the three passes before it becomes the tag.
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
