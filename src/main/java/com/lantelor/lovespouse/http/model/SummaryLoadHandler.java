package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.AccountListResponse;

/** Hands the answer on as AccountListResponse. */
public final class SummaryLoadHandler extends BeanResponseHandler {

    public SummaryLoadHandler(Object owner, ResultCallback callback) {
        super(AccountListResponse.class, callback);
    }
}
