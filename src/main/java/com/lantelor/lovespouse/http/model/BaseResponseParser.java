package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.UnlockResponse;

import java.util.Base64;

/**
 * Parses an UnlockResponse, sets its tag and dispatches to success or failure.
 */
public final class BaseResponseParser {

    public static void parseAndDispatch(BaseResponseParser parser, String result, String tag, ResultCallback callback) {
        // The body must be a non-empty JSON document, because Gson returns null for an empty one.
        UnlockResponse response = new Gson().fromJson(result, UnlockResponse.class);
        // The tag is set before dispatch so a success callback receives it. A failure passes on
        // only the message.
        response.setTag(tag);
        if (response.getResponse().isResult()) {
            callback.onSuccess(response);
        } else {
            callback.onFailure(response.getResponse().getMessage());
        }
    }

    /** Base64-decodes the input and XORs every byte with 0x6f. */
    public static String decode(String encoded) {
        // Throws IllegalArgumentException if the input is not valid Base64. Text uses the platform
        // default charset.
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    /** The hidden strings stay as they are. */
    public static String decodeString(String s) {
        return s;
    }

    /** The hidden strings stay as they are. */
    public static String buildUrl(String s) {
        return s;
    }
}
