package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.UserResponse;

/** Hands the answer on as UserResponse. */
public final class JsonResponseCallback extends BeanResponseHandler {

    public JsonResponseCallback(ResultCallback callback) {
        super(UserResponse.class, callback);
    }
}
