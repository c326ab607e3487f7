/*
 * Parses a JSON body as ImageListResponse and attaches the tag. By the response's result flag, it
 * reports either the model as success or the response message as an error.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.BaseResponse;
import com.lantelor.lovespouse.common.bean.ImageListResponse;

public final class GsonResponseParser2 {

    public static void handleResponse(GsonResponseParser2 self, String json, String tag, ResultCallback callback) {
        BaseResponse model = new Gson().fromJson(json, ImageListResponse.class);
        model.setTag(tag);
        if (model.getResponse().isResult()) {
            callback.onSuccess(model);
        } else {
            callback.onError(model.getResponse().getMessage());
        }
    }

}
