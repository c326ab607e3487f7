package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.BaseResponse;

/** Hands the answer on as BaseResponse. */
public final class ResultDataHandler extends BeanResponseHandler {

    public ResultDataHandler(ResultCallback callback) {
        super(BaseResponse.class, callback);
    }
}
