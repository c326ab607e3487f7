package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.CommentListResponse;

/** Hands the answer on as CommentListResponse. */
public final class ProfileUpdateHandler extends BeanResponseHandler {

    public ProfileUpdateHandler(Object owner, ResultCallback callback) {
        super(CommentListResponse.class, callback);
    }
}
