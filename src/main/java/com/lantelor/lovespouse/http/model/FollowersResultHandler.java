package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.FrequencyResponse;

/** Hands the answer on as FrequencyResponse. */
public final class FollowersResultHandler extends BeanResponseHandler {

    public FollowersResultHandler(Object owner, ResultCallback callback) {
        super(FrequencyResponse.class, callback);
    }
}
