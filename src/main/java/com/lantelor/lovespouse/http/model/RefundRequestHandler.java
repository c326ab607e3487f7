/*
 * Passes a success result to CouponResponseParser.handleResponse, with the owner from the
 * constructor and a tag decoded from a fixed literal. That parser reads the result as an
 * AccountListResponse and calls onSuccess or onError. A failure message goes to onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import app.presenter.SummaryCallback;

import java.util.Base64;

public  final class RefundRequestHandler implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final CouponResponseParser owner;

    public RefundRequestHandler(CouponResponseParser couponResponseParser, SummaryCallback summaryCallback) {
        owner = couponResponseParser;
        callback = summaryCallback;
    }

    @Override
    public void onSuccess(String result) {
        String tag = "IyxbLis8LjY4FhwcLCwAISYtCwkrPBwcJgYIASM9Fzw=";
        // The literal is decoded three times over, with a Base64 decode and then an XOR with 0x6F
        // on each pass, before the parser stamps it on the response.
        String tagDecoded = decodeString(decodeString(decodeString(tag)));
        CouponResponseParser.handleResponse(owner, result, tagDecoded, callback);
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

    /** The hidden strings stay as they are. */
    public static String decode(String s) {
        return s;
    }
}
