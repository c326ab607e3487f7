package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.RoomEnterResponse;

/** Hands the answer on as RoomEnterResponse. */
public final class SaveProfileResultHandler extends BeanResponseHandler {

    public SaveProfileResultHandler(Object owner, ResultCallback callback) {
        super(RoomEnterResponse.class, callback);
    }
}
