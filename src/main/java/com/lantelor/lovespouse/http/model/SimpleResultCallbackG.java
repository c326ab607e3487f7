package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.BaseResponse;

/** Hands the answer on as BaseResponse. */
public final class SimpleResultCallbackG extends BeanResponseHandler {

    public SimpleResultCallbackG(ResultCallback callback) {
        super(BaseResponse.class, callback);
    }
}
