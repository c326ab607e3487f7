package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;

import com.lantelor.lovespouse.common.utils.RequestHelper;

/** Parses a user list answer and hands it on; a bad answer or a failed request hands on the error. */
public final class FollowedListCallback implements RequestHelper.ResultCallback {
    public final FollowModel model;
    public final ResultCallback listener;

    public FollowedListCallback(FollowModel model, ResultCallback listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        Object parsed;
        try {
            parsed = model.parse(response);
        } catch (RuntimeException e) {
            listener.onFailure(e.getMessage());
            return;
        }
        listener.onSuccess(parsed);
    }

    @Override
    public void onFailure(String errorMessage) {
        listener.onFailure(errorMessage);
    }
}
