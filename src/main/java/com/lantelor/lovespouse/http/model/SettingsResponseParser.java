package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.MatchingResponse;

import java.util.Base64;

/**
 * Parses a MatchingResponse, sets its tag and dispatches to success or failure.
 */
public class SettingsResponseParser {

    public static void parseAndDispatch(SettingsResponseParser parser, String result, String tag, ResultCallback callback) {
        // The body must be a non-empty JSON document, because Gson returns null for an empty one.
        MatchingResponse response = new Gson().fromJson(result, MatchingResponse.class);
        // The tag is set before dispatch so a success callback sees it. A failure passes on only
        // the message.
        response.setTag(tag);
        if (response.getResponse().isResult()) {
            callback.onSuccess(response);
        } else {
            callback.onFailure(response.getResponse().getMessage());
        }
    }

    /** Base64-decodes the input and XORs every byte with 0x6f. */
    public static String decode(String encoded) {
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
}
