package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;

import com.lantelor.lovespouse.common.utils.RequestHelper;

/** Parses a profile answer with its service and hands it on; a failed request goes to onError. */
public final class ReviewInfoHandler implements RequestHelper.ResultCallback {
    public final ExtendedResponseParser service;
    public final ResultCallback callback;

    public ReviewInfoHandler(ExtendedResponseParser service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        ExtendedResponseParser.handleResponse(service, result, ExtendedResponseParser.decodeString(""), callback);
    }

    @Override
    public void onFailure(String error) {
        callback.onError(error);
    }
}
