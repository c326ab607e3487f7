package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.MatchingResponse;

/** Hands the answer on as MatchingResponse. */
public final class OwnerResultCallback extends BeanResponseHandler {

    public OwnerResultCallback(Object owner, ResultCallback callback) {
        super(MatchingResponse.class, callback);
    }
}
