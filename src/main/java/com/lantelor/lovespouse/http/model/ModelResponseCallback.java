package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.UnlockResponse;

/** Hands the answer of the companion list on as UnlockResponse (its friendBeans). */
public final class ModelResponseCallback extends BeanResponseHandler {

    public ModelResponseCallback(Object owner, ResultCallback callback) {
        super(UnlockResponse.class, callback);
    }
}
