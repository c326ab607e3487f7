/*
 * Handles RequestHelper results for replies that carry a UserProfile3. A ResponseHeader is read
 * first; then either a UserProfile3 is read for onSuccess or an error message is built for
 * onError, and error code 10001 also saves a value with PrefsHelper.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import presenter.ResponsePresenter.ResponseCallbackB;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class JsonResultCallbackB implements RequestHelper.ResultCallback {

    public final ResultCallback callback;

    public JsonResultCallbackB(ResultCallback cb) {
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
            // The profile is read through n_2 with a second decoded key, and only after the
            // header's result flag is true.
            UserProfile3 token = (UserProfile3) n_2.E(UserProfile3.class, n_2.s(json, decode(decode(decode("Iy0HDSs8HCY6AyZS")))));
            callback.onSuccess(token);
        } else {
            String msg;
            if (header.getErrorCode() == 10001) {
                // For code 10001, the value n_2.s returns for this key is stored with PrefsHelper
                // under the same decoded string, and the message gets a decoded prefix.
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
        // Transport failures also end in onError, so callers see a single error path.
        callback.onError(errorMsg);
    }
}
