/*
 * Parses a JSON result with Gson into an AccountListResponse, stamps the caller's tag on it and
 * reports it to the callback. It calls onSuccess when the response header exists and its result
 * flag is true, and onError otherwise.
 */
package com.lantelor.lovespouse.http.model;

import android.text.TextUtils;

import callback.ResultCallback;
import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.AccountListResponse;
import com.lantelor.lovespouse.common.bean.BaseResponse;

import java.util.Base64;

public final class CouponResponseParser {

    public static void handleResponse(CouponResponseParser owner, String result, String tag, ResultCallback callback) {
        // Gson returns null for a null or empty input string, in which case the setTag call on the
        // next line would throw.
        BaseResponse baseResponse = new Gson().fromJson(result, AccountListResponse.class);
        baseResponse.setTag(tag);
        if (baseResponse.getResponse() != null && baseResponse.getResponse().isResult()) {
            callback.onSuccess(baseResponse);
        } else {
            // When the header is missing or its message is empty, the text passed to onError is
            // the output of decodeString instead of a server message.
            String msg = baseResponse.getResponse() != null && !TextUtils.isEmpty(baseResponse.getResponse().getMessage()) ? baseResponse.getResponse().getMessage() : decodeString(decodeString(decodeString("")));
            callback.onError(msg);
        }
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
