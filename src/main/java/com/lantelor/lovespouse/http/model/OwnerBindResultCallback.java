package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.DeviceListResponse;

/** Hands the answer on as DeviceListResponse. */
public final class OwnerBindResultCallback extends BeanResponseHandler {

    public OwnerBindResultCallback(Object owner, ResultCallback callback) {
        super(DeviceListResponse.class, callback);
    }
}
