/*
 * Hands the raw reply body to a ResultCallback unchanged. No parsing or tag is involved. Success
 * goes to onSuccess and transport failure goes to onError.
 */
package com.lantelor.lovespouse.http.model;

import com.lantelor.lovespouse.common.utils.RequestHelper;
import callback.ResultCallback;
import presenter.PlayerCallbacks;

// 透传原始响应结果
public final class PassThroughCallback implements RequestHelper.RequestCallback {
    public final ResultCallback resultCallback; // 最终回调（透传）

    public PassThroughCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * The body stays a String, so the receiver must parse it itself.
     */
    @Override
    public void onSuccess(String responseBody) {
        // 直接透传原始响应字符串
        resultCallback.onSuccess(responseBody);
    }

    /**
     * Failures use onError, not onFailure.
     */
    @Override
    public void onFailure(String errorMsg) {
        // 直接透传失败信息
        resultCallback.onError(errorMsg);
    }
}
