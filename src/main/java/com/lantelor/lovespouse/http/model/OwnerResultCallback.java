package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.CollectResponse;
import com.lantelor.lovespouse.common.bean.MatchingResponse;

/** Hands the answer on as its owner's parser reads it: CollectResponse for a ResponseDispatcher, else MatchingResponse. */
public final class OwnerResultCallback extends BeanResponseHandler {

    public OwnerResultCallback(Object owner, ResultCallback callback) {
        super(owner instanceof ResponseDispatcher ? CollectResponse.class : MatchingResponse.class, callback);
    }
}
