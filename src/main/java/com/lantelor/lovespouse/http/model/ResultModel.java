package com.lantelor.lovespouse.http.model;

import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.RoomEnterResponse;

import callback.ResultCallback;

/** Parses the responses of the result requests after a call. */
public final class ResultModel {
    public static void handleResponse(ResultModel model, String raw, ResultCallback callback) {
        RoomEnterResponse response;
        try {
            response = new Gson().fromJson(raw, RoomEnterResponse.class);
        } catch (RuntimeException e) {
            callback.onFailure(e.getMessage());
            return;
        }
        if (response == null) {
            callback.onFailure(raw);
        } else {
            callback.onSuccess(response);
        }
    }

    /** The hidden strings stay as they are. */
    public static String decodeString(String s) {
        return s;
    }
}
