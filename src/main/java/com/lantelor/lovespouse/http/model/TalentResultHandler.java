package com.lantelor.lovespouse.http.model;

import com.lantelor.lovespouse.common.utils.RequestHelper;

import presenter.TalentResultCallback;

/** Response of a result request, parsed by its ResultModel and handed to the callback. */
public final class TalentResultHandler implements RequestHelper.ResponseListener {
    public final ResultModel model;
    public final TalentResultCallback callback;

    public TalentResultHandler(ResultModel model, TalentResultCallback callback) {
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
