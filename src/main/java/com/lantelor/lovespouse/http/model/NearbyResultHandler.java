package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.FrequencyResponse;

/** Hands the answer on as FrequencyResponse. */
public final class NearbyResultHandler extends BeanResponseHandler {

    public NearbyResultHandler(Object owner, ResultCallback callback) {
        super(FrequencyResponse.class, callback);
    }
}
