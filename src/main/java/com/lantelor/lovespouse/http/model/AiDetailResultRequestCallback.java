/*
 * Reads a ResponseHeader out of a raw reply and reports only its message. When isResult() is true
 * the message goes to callback.onSuccess, otherwise to callback.onFailure. Transport errors go to
 * callback.onError. No parser object is involved: the header is built inline from the body and a
 * key decoded three times.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import callback.ResultCallback;

import java.util.Base64;

public final class AiDetailResultRequestCallback implements RequestHelper.RequestCallback {
    public final ResultCallback callback;

    public AiDetailResultRequestCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String str) {
        // The body and the thrice-decoded key go to n_2.s. That result, with ResponseHeader.class,
        // goes to n_2.E, and the returned object is cast to ResponseHeader.
        ResponseHeader header = (ResponseHeader) n_2.E(
                ResponseHeader.class,
                n_2.s(
                        str,
                        decodeText(decodeText(decodeText(
                                ""
                        )))
                )
        );

        // Both branches pass the header's message text, not the header object.
        if (header.isResult()) {
            callback.onSuccess(header.getMessage());
        } else {
            callback.onFailure(header.getMessage());
        }
    }

    @Override
    public void onFailure(String str) {
        // A transport failure goes to onError, apart from the onFailure path used when the header
        // reports no result.
        callback.onError(str);
    }

    /**
     * Decodes Base64, then XORs every byte with 0x6F in place on the decoded array.
     */
    public static String decodeText(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6F;
        }
        return new String(bytes);
    }
}
