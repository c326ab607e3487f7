package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.UserResponse;

/** Hands the answer on as UserResponse. */
public final class ApplyResponseHandler extends BeanResponseHandler {

    public ApplyResponseHandler(Object owner, ResultCallback callback) {
        super(UserResponse.class, callback);
    }
}
