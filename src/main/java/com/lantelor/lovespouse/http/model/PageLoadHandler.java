package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ReportListResponse;

/** Hands the answer on as ReportListResponse. */
public final class PageLoadHandler extends BeanResponseHandler {

    public PageLoadHandler(Object owner, ResultCallback callback) {
        super(ReportListResponse.class, callback);
    }
}
