/*
 * Forwards a RequestHelper outcome. A success result goes to ExtendedResponseParser.handleResponse
 * together with the stored owner and the tag DeviceInfoHelper.textString40. A failure message goes
 * to the callback's onFailure.
 */
package com.lantelor.lovespouse.http.model;

import app.base2.DeviceInfoHelper;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import app.presenter.ListCallback2;

public final class ChatRequestHandler implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final ExtendedResponseParser owner;

    public ChatRequestHandler(ExtendedResponseParser extendedResponseParser, ListCallback2 listCallback2) {
        owner = extendedResponseParser;
        this.callback = listCallback2;
    }

    @Override
    public void onSuccess(String result) {
        // This handler reads its tag from a shared field instead of decoding a literal here.
        String tag = DeviceInfoHelper.textString40;
        ExtendedResponseParser.handleResponse(owner, result, tag, callback);
    }

    @Override
    public void onFailure(String msg) {
        callback.onFailure(msg);
    }

}
