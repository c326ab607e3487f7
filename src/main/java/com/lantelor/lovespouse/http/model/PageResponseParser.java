package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.UserListResponse;

import java.util.Base64;

/**
 * Parses a UserListResponse, sets its tag and dispatches to success or failure.
 */
public final class PageResponseParser {

    public static void parseAndDispatch(PageResponseParser parser, String result, String tag, ResultCallback callback) {
        // The body must be a non-empty JSON document, because Gson returns null for an empty one.
        UserListResponse userListResponse = new Gson().fromJson(result, UserListResponse.class);
        // The tag is set before dispatch so a success callback sees it. A failure delivers only
        // the server message.
        userListResponse.setTag(tag);
        if (userListResponse.getResponse().isResult()) {
            callback.onSuccess(userListResponse);
        } else {
            callback.onFailure(userListResponse.getResponse().getMessage());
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
}
