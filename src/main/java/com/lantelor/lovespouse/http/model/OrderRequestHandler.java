/*
 * Sends a successful result to BaseResponseParser.parseAndDispatch together with the owner set in
 * the constructor and a tag built from a fixed literal. Any failure message is relayed to the
 * callback's onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import presenter.MemberPresenter.MemberOrderListener;

import java.util.Base64;

public  final class OrderRequestHandler implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final BaseResponseParser owner;

    public OrderRequestHandler(BaseResponseParser baseResponseParser, ResultCallback memberOrderListener) {
        owner = baseResponseParser;
        callback = memberOrderListener;
    }

    @Override
    public void onSuccess(String result) {
        String tag = "IyxbLis8IiYhBxgaIwYAAyM+CCY6CFJS";
        // The nested calls run innermost first, doing a Base64 decode and an XOR with 0x6F three
        // times in a row; a bad Base64 stage throws IllegalArgumentException.
        String tagDecoded = decodeString(decodeString(decodeString(tag)));
        BaseResponseParser.parseAndDispatch(owner, result, tagDecoded, callback);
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
        // The resulting string uses the platform default charset.
        return new String(decodedBytes);
    }
}
