/*
 * Reads only the response header and reports it. An accepted header is wrapped in a UserResponse
 * with a fixed tag and sent to onSuccess; otherwise its message goes to onFailure. No body data
 * beyond the header is read.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import app.presenter.GuardedBeanCallbackD;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.BaseResponse;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class SimpleResultCallback2 implements RequestHelper.RequestCallback {

    public final ResultCallback callback;

    public SimpleResultCallback2(GuardedBeanCallbackD callback) {
        this.callback = callback;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public void onSuccess(String response) {
        ResponseHeader header = n_2.E(ResponseHeader.class, n_2.s(response, decode(decode(decode("JRVbLissDDYjBl8BIwgtPA==")))));
        // Error code 10066 is handled as a success as well
        if (header.isResult() || header.getErrorCode() == 10066) {
            // When entered through code 10066, the stored header's isResult is false, so a caller
            // reading it still sees that flag.
            BaseResponse r = new UserResponse();
            r.setResponse(header);
            r.setTag(decode(decode(decode("JC4IHiQWWxooLAACLC4uIiUWWg0lBhgmOgMmUg=="))));
            callback.onSuccess(r);
        } else {
            // Server rejections use onFailure here, the same path that request failures take
            // below.
            callback.onFailure(header.getMessage());
        }
    }

    @Override
    public void onFailure(String error) {
        callback.onFailure(error);
    }

}
