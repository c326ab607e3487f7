/*
 * Turns a raw response string into a UserResponse that carries both the parsed header and an
 * AppConfig. onSuccess reads the header first and goes on only if it reports success. It then
 * reads the config under a second run-time decoded key and tags the response. A failed header
 * sends its message to onFailure, and transport failures go to onError.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * Parses the header and app config to deliver a UserResponse.
 */
public final class DetailResponseHandler implements RequestHelper.RequestCallback {

    public final ResultCallback callback;

    public DetailResponseHandler(ResultCallback callback) {
        this.callback = callback;
    }

    /** Base64-decodes the input and XORs every byte with 0x6f. */
    public static String decode(String encoded) {
        // Base64 decoding throws IllegalArgumentException on malformed input, so a bad literal
        // makes the whole onSuccess call fail.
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
            UserResponse response = new UserResponse();
            // The header is kept in the response too, so the receiver can still read its fields
            // after success.
            response.setResponse(header);
            response.setAppConfig(appConfig);
            String tag = decode(decode(decode("IyxbLis8Iic5GAQFIwZbGyMrW10lCFJS")));
            response.setTag(tag);
            callback.onSuccess(response);
        } else {
            callback.onFailure(header.getMessage());
        }
    }

    @Override
    public void onFailure(String message) {
        callback.onError(message);
    }
}
