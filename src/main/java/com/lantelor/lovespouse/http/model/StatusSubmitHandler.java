package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.CollectResponse;

/** Hands the answer on as CollectResponse. */
public final class StatusSubmitHandler extends BeanResponseHandler {

    public StatusSubmitHandler(Object owner, ResultCallback callback) {
        super(CollectResponse.class, callback);
    }
}
