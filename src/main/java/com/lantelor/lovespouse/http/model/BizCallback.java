package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.BaseResponse;

/** Hands the answer on as BaseResponse. */
public final class BizCallback extends BeanResponseHandler {

    public BizCallback(Object owner, ResultCallback callback) {
        super(BaseResponse.class, callback);
    }
}
