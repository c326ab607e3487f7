/*
 * Pulls just the AppConfig out of a raw response and passes it to the callback with no tag and no
 * wrapper. The header key and the data key are the same literals that DetailResponseHandler
 * decodes. A header that does not report success sends its message to onFailure, and transport
 * failures go to onError.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * Parses the app configuration and delivers it on success.
 */
public final class SingleResponseHandler implements RequestHelper.RequestCallback {

    public final ResultCallback callback;

    public SingleResponseHandler(ResultCallback callback) {
        this.callback = callback;
    }

    /** Base64-decodes the input and XORs every byte with 0x6f. */
    public static String decode(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public void onSuccess(String result) {
        ResponseHeader header = (ResponseHeader) n_2.E(ResponseHeader.class,
                n_2.s(result, decode(decode(decode("JRVbLissDDYjBl8BIwgtPA==")))));
        if (header.isResult()) {
            AppConfig appConfig = (AppConfig) n_2.E(AppConfig.class,
                    n_2.s(result, decode(decode(decode("Iy0HDSs8HCY6AyZS")))));
            // Unlike DetailResponseHandler, this handler drops the header, so the receiver gets
            // only the config object.
            callback.onSuccess(appConfig);
        } else {
            callback.onFailure(header.getMessage());
        }
    }

    @Override
    public void onFailure(String message) {
        callback.onError(message);
    }
}
