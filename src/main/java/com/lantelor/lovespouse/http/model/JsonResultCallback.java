/*
 * Handles RequestHelper results for plain-message replies. A success body is read into a
 * ResponseHeader through n_2, and the header's message goes to onSuccess or onError according to
 * its result flag.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import presenter.ResponsePresenter.ResponseCallbackA;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class JsonResultCallback implements RequestHelper.ResultCallback {

    public final ResultCallback callback;

    public JsonResultCallback(ResultCallback cb) {
        this.callback = cb;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode(String encoded) {
        byte[] raw = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < raw.length; i++) {
            raw[i] = (byte) (raw[i] ^ 111);
        }
        return new String(raw);
    }

    @Override
    public final void onSuccess(String json) {
        // n_2.s receives the body and a key decoded three times, and n_2.E receives
        // ResponseHeader.class with that output. The cast requires E to return a ResponseHeader.
        ResponseHeader header = (ResponseHeader) n_2.E(ResponseHeader.class, n_2.s(json, decode(decode(decode("JRVbLissDDYjBl8BIwgtPA==")))));
        if (header.isResult()) {
            callback.onSuccess(header.getMessage());
        } else {
            callback.onError(header.getMessage());
        }
    }

    @Override
    public final void onFailure(String errorMsg) {
        callback.onError(errorMsg);
    }
}
