/*
 * Handles RequestHelper results where only the outcome matters. A ResponseHeader is read from the
 * body; a true result flag yields a newly constructed UserProfile3 for onSuccess, and otherwise an
 * error message, with special handling for code 10001, goes to onError.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import presenter.ResponsePresenter.ResponseCallbackC;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class JsonResultCallbackC implements RequestHelper.ResultCallback {

    public final ResultCallback callback;

    public JsonResultCallbackC(ResultCallback cb) {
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
        ResponseHeader header = (ResponseHeader) n_2.E(ResponseHeader.class, 
            n_2.s(json, decode(decode(decode("JRVbLissDDYjBl8BIwgtPA=="))))
        );
        if (header.isResult()) {
            // No profile data is read from the body; the callback receives a default-constructed
            // UserProfile3.
            UserProfile3 token = new UserProfile3();
            callback.onSuccess(token);
        } else {
            String msg;
            // Only error code 10001 stores the value found under the decoded key with PrefsHelper
            // and prefixes a decoded string to the header message. Other codes pass the message as
            // is.
            if (header.getErrorCode() == 10001) {
                String token = n_2.s(json, decode(decode(decode("JBgIHiYWDEQjBggcKT4uIyMHBzw6CFJS"))));
                PrefsHelper.saveString(decode(decode(decode("JBgIHiYWDEQjBggcKT4uIyMHBzw6CFJS"))), token);
                msg = decode(decode(decode("IRghOCw7Cwo4XiZS")))+ header.getMessage();
            } else {
                msg = header.getMessage();
            }
            callback.onError(msg);
        }
    }

    @Override
    public final void onFailure(String errorMsg) {
        callback.onError(errorMsg);
    }
}
