package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ReportListResponse;

/** Hands the report answer on as ReportListResponse. */
public final class ReportTypeCallback extends BeanResponseHandler {

    public ReportTypeCallback(Object owner, ResultCallback callback) {
        super(ReportListResponse.class, callback);
    }
}
