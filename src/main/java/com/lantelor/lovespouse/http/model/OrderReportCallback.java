package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ReportListResponse;

/** Hands the report answer on as ReportListResponse. */
public final class OrderReportCallback extends BeanResponseHandler {

    public OrderReportCallback(Object owner, ResultCallback callback) {
        super(ReportListResponse.class, callback);
    }
}
