package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.SoundPackListResponse;

/** Hands the answer on as SoundPackListResponse. */
public final class StatusResultHandler extends BeanResponseHandler {

    public StatusResultHandler(Object owner, ResultCallback callback) {
        super(SoundPackListResponse.class, callback);
    }
}
