package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.UserResponse;

/**
 * The parser of SpouseRepository's answers: the body as UserResponse, tagged; a true result goes to onSuccess,
 * otherwise the server's message goes to onFailure.
 */
public final class SpouseResponseParser {

    public static void handleResponse(SpouseResponseParser self, String json, String tag, ResultCallback callback) {
        UserResponse response = new Gson().fromJson(json, UserResponse.class);
        response.setTag(tag);
        if (response.getResponse() != null && response.getResponse().isResult()) {
            callback.onSuccess(response);
        } else {
            callback.onFailure(response.getResponse() == null ? json : response.getResponse().getMessage());
        }
    }

    /** The hidden strings stay as they are. */
    public static String decode(String s) {
        return s;
    }
}
