/*
 * Gives a static Gson path that turns a response string into a tagged CardListResponse and reports
 * it, plus string helpers. parseResponse always deserializes as CardListResponse, stamps the
 * request tag, and picks onSuccess or onError from the nested response flag.
 */
package com.lantelor.lovespouse.http.model;

import com.google.gson.Gson;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.BaseResponse;
import com.lantelor.lovespouse.common.bean.CardListResponse;

import java.util.Base64;

/**
 * Only static members are present.
 */
public final class ResponseHandler {
    /**
     * 解析通用响应结果，并回调结果
     */
    public static void parseResponse(
            ResponseHandler handler,
            String result,
            String requestTag,
            ResultCallback callback
    ) {
        // A new Gson instance is created for each call; none is shared across calls.
        Gson gson = new Gson();
        // CardListResponse must extend BaseResponse for this assignment to compile; the target
        // class is fixed regardless of the request.
        BaseResponse resultBean = gson.fromJson(result, CardListResponse.class);
        // The tag is set before the branch, so it is present on the object only when that object
        // reaches onSuccess.
        resultBean.setTag(requestTag);
        // If the JSON has no response object, getResponse() will likely return null and this call
        // will throw.
        if (resultBean.getResponse().isResult()) {
            callback.onSuccess(resultBean);
        } else {
            // Only the message string is passed, so the tag is not visible on the error path.
            callback.onError(resultBean.getResponse().getMessage());
        }
    }

    /**
     * Base64 解码后逐字节异或 0x6F
     */
    public static String decodeXorString(String input) {
        // Each byte is XORed with 0x6F after Base64 decoding.
        byte[] encoded = Base64.getDecoder().decode(input);
        byte key = (byte) 0x6F;
        byte[] decoded = new byte[encoded.length];
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (encoded[i] ^ key);
        }
        return new String(decoded);
    }

    /** The hidden strings stay as they are. */
    public static String decode(String s) {
        // Returns the same reference it receives, so a null input gives a null result.
        return s;
    }
}
