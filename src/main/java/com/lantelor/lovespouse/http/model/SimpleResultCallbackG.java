package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.BaseResponse;

/** Hands the answer's data on as text. */
public final class SimpleResultCallbackG extends BeanResponseHandler {

    public SimpleResultCallbackG(ResultCallback callback) {
        super(BaseResponse.class, callback);
    }

    @Override
    protected Object handOn(String result, BaseResponse response) {
        return n_2.s(result, "data");
    }
}
