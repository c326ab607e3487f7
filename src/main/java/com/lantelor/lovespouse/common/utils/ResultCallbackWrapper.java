package com.lantelor.lovespouse.common.utils;

import android.os.Handler;
import android.os.Looper;

/** Hands a request's answer to its callback on the main thread. */
public final class ResultCallbackWrapper implements RequestHelper.ResultCallback {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final RequestHelper.ResultCallback callback;

    public ResultCallbackWrapper(RequestHelper.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(String errorMessage) {
        MAIN.post(() -> callback.onFailure(errorMessage));
    }

    @Override
    public void onSuccess(String result) {
        MAIN.post(() -> callback.onSuccess(result));
    }
}
