package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.BaseResponse;
import com.lantelor.lovespouse.common.bean.ReviewResponse;

/**
 * Parses a response body as ReviewResponse and tags it; a true result goes to onSuccess, otherwise the
 * server's message goes to onFailure.
 */
public class OrderSubmitParser {

    public static void handleResponse(Object owner, String result, String tag, ResultCallback callback) {
        BaseResponse response = new Gson().fromJson(result, ReviewResponse.class);
        response.setTag(tag);
        if (response.getResponse().isResult()) {
            callback.onSuccess(response);
        } else {
            callback.onFailure(response.getResponse().getMessage());
        }
    }
}
