package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.BaseResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;

/**
 * Hands a request's answer on as a bean: the body is parsed into the handler's response class and
 * tagged with the tag its request was sent with (RequestHelper sets it); a true result goes to
 * onSuccess (as what {@link #handOn} makes of it), otherwise the server's message (or the
 * request's failure) goes to onFailure.
 */
public class BeanResponseHandler implements RequestHelper.RequestCallback {
    public final Class<? extends BaseResponse> type;
    public final ResultCallback callback;
    /** The tag of the request this handler answers. */
    public String tag;

    public BeanResponseHandler(Class<? extends BaseResponse> type, ResultCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        BaseResponse response = new Gson().fromJson(result, type);
        response.setTag(tag);
        if (response.getResponse() != null && response.getResponse().isResult()) {
            callback.onSuccess(handOn(result, response));
        } else {
            callback.onFailure(response.getResponse() == null ? result : response.getResponse().getMessage());
        }
    }

    /** What the caller reads of a successful answer: the bean itself, unless a handler hands on a part of it. */
    protected Object handOn(String result, BaseResponse response) {
        return response;
    }

    @Override
    public void onFailure(String message) {
        callback.onFailure(message);
    }
}
