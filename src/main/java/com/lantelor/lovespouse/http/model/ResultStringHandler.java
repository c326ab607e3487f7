/*
 * Reads the header from result. When it reports success, the String that n_2.s returns for a
 * second decoded key goes straight to callback.onSuccess. A failed header sends its message to
 * onError, and a transport failure goes to onFailure.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class ResultStringHandler implements RequestHelper.ResponseListener {
    public final ResultCallback callback;

    public ResultStringHandler(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    // Base64-decodes, then XORs every byte with 0x6f
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void onSuccess(String result) {
        // The header key matches the one shared by the other handlers that parse directly.
        ResponseHeader responseHeader = (ResponseHeader) n_2.E(ResponseHeader.class,
                n_2.s(result, decode(decode(decode("JRVbLissDDYjBl8BIwgtPA==")))));
        if (responseHeader.isResult()) {
            // No bean conversion happens here, so onSuccess receives a String rather than a parsed
            // object.
            this.callback.onSuccess(n_2.s(result, decode(decode(decode("JC0HDSssXx0oLl8dLRcYICUWWjw6CFJS")))));
        } else {
            this.callback.onError(responseHeader.getMessage());
        }
    }

    @Override
    public final void onFailure(String message) {
        this.callback.onFailure(message);
    }
}
