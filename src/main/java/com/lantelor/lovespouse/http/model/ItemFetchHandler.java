package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ReportListResponse;

/** Hands the answer on as ReportListResponse. */
public final class ItemFetchHandler extends BeanResponseHandler {

    public ItemFetchHandler(Object owner, ResultCallback callback) {
        super(ReportListResponse.class, callback);
    }
}
