package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.BaseResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;

/**
 * Hands a request's answer on as a bean: the body is parsed into the handler's response class and
 * tagged; a true result goes to onSuccess, otherwise the server's message (or the request's
 * failure) goes to onFailure.
 */
public class BeanResponseHandler implements RequestHelper.RequestCallback {
    public final Class<? extends BaseResponse> type;
    public final ResultCallback callback;

    public BeanResponseHandler(Class<? extends BaseResponse> type, ResultCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        BaseResponse response = new Gson().fromJson(result, type);
        response.setTag(getClass().getSimpleName());
        if (response.getResponse() != null && response.getResponse().isResult()) {
            callback.onSuccess(response);
        } else {
            callback.onFailure(response.getResponse() == null ? result : response.getResponse().getMessage());
        }
    }

    @Override
    public void onFailure(String message) {
        callback.onFailure(message);
    }
}
