package com.lantelor.lovespouse.http.model;

import com.lantelor.lovespouse.common.utils.RequestHelper;

import presenter.LabelListCallback;

/** Response of a result request, parsed by its ResultModel and handed to the callback. */
public final class LabelListHandler implements RequestHelper.ResponseListener {
    public final ResultModel model;
    public final LabelListCallback callback;

    public LabelListHandler(ResultModel model, LabelListCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        ResultModel.handleResponse(model, result, callback);
    }

    @Override
    public void onFailure(String errorMessage) {
        callback.onFailure(errorMessage);
    }
}
