package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ReviewResponse;

/** Hands the answer on as ReviewResponse. */
public final class StatusRequestCallback extends BeanResponseHandler {

    public StatusRequestCallback(Object owner, ResultCallback callback) {
        super(ReviewResponse.class, callback);
    }
}
