package com.lantelor.lovespouse.http.model;

import app.presenter.OptionFetchCallback;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

/**
 * Bridges RequestHelper to AddressResponseParser for OptionFetchCallback. Failures skip parsing and
 * go to onFailure.
 */
public final class RepositoryCallback implements RequestHelper.ResultCallback {

    public final ResultCallback callback;
    public final AddressResponseParser handler;

    public RepositoryCallback(AddressResponseParser h, OptionFetchCallback cb) {
        this.handler = h;
        this.callback = cb;
    }

    @Override
    public final void onSuccess(String json) {
        String tag = AddressResponseParser.decode(AddressResponseParser.decode(AddressResponseParser.decode("")));
        AddressResponseParser.handleResponse(handler, json, tag, callback);
    }

    @Override
    public final void onFailure(String msg) {
        callback.onFailure(msg);
    }
}
