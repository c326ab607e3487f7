package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.RoomEnterResponse;

/** Hands the answer on as RoomEnterResponse. */
public final class SubmitReportResultHandler extends BeanResponseHandler {

    public SubmitReportResultHandler(ResultCallback callback) {
        super(RoomEnterResponse.class, callback);
    }
}
