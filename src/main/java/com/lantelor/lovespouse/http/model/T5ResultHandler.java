/*
 * Passes a successful body, the owner ExtendedResponseParser and the shared tag
 * DeviceInfoHelper.RESPONSE_TAG to ExtendedResponseParser.handleResponse. A failure message goes
 * to callback.onError.
 */
package com.lantelor.lovespouse.http.model;

import app.base2.DeviceInfoHelper;
import presenter.DynamicApiCallback;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

public final class T5ResultHandler implements RequestHelper.ResponseListener {
    public final ExtendedResponseParser owner;
    public final ResultCallback callback;

    public T5ResultHandler(ExtendedResponseParser parser, DynamicApiCallback resultCallback) {
        this.owner = parser;
        this.callback = resultCallback;
    }

    @Override
    public final void onSuccess(String result) {
        // The tag is read from a shared constant on each call rather than decoded locally.
        String tag = DeviceInfoHelper.RESPONSE_TAG;
        ExtendedResponseParser.handleResponse(owner, result, tag, callback);
    }

    @Override
    public final void onFailure(String message) {
        // Failures reach onError here, not onFailure as in most of the sibling handlers.
        this.callback.onError(message);
    }
}
