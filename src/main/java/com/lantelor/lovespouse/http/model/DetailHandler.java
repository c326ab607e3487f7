package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.UserResponse;

/** Hands the answer on as UserResponse. */
public final class DetailHandler extends BeanResponseHandler {

    public DetailHandler(Object owner, ResultCallback callback) {
        super(UserResponse.class, callback);
    }
}
