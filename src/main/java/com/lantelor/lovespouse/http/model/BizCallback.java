package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ReviewResponse;

/** Hands the answer on as ReviewResponse. */
public final class BizCallback extends BeanResponseHandler {

    public BizCallback(Object owner, ResultCallback callback) {
        super(ReviewResponse.class, callback);
    }
}
