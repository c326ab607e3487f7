package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ReviewResponse;

/** Hands the answer on as ReviewResponse. */
public final class ReplyRequestCallback extends BeanResponseHandler {

    public ReplyRequestCallback(Object owner, ResultCallback callback) {
        super(ReviewResponse.class, callback);
    }
}
