/*
 * Feeds a RequestHelper reply to GsonResponseParser, which parses a CommentListResponse. The reply
 * goes out with a tag decoded from a literal, and the parser calls onSuccess or onFailure.
 * Transport errors skip parsing and go to onError.
 */
package com.lantelor.lovespouse.http.model;

import com.lantelor.lovespouse.common.utils.RequestHelper;
import callback.ResultCallback;

import java.util.Base64;

public final class ProfileRequestCallback implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final GsonResponseParser parser;

    public ProfileRequestCallback(GsonResponseParser parser, ResultCallback callback) {
        this.parser = parser;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String respStr) {
        // The tag is decoded on each success by three nested passes over the literal.
        String TAG = decodeText(decodeText(decodeText(
                "IyxbLis8IhojBhgaLC4uGyQtNgYkLAwbJykmUg=="
        )));
        GsonResponseParser.handleResponse(parser, respStr, TAG, callback);
    }

    @Override
    public void onFailure(String errorMsg) {
        // Network failures reach onError rather than the parser's onFailure path.
        callback.onError(errorMsg);
    }

    /**
     * Base64 decode, then XOR each byte with 0x6F, producing default-charset text.
     */
    public static String decodeText(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6F;
        }
        return new String(bytes);
    }
}
