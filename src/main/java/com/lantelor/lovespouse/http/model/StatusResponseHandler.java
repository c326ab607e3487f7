/*
 * Turns a raw response string into a UserResponse that holds the header and a UserProfile3.
 * onSuccess reads the header first and goes on only when it reports success. It then reads the
 * profile, attaches the header, the profile and a run-time decoded tag, and calls onSuccess;
 * otherwise the header's message goes to onFailure. Transport failures go to onError.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * Parses the header and profile, delivering a UserResponse on success.
 */
public final class StatusResponseHandler implements RequestHelper.RequestCallback {

    public final ResultCallback callback;

    public StatusResponseHandler(ResultCallback callback) {
        this.callback = callback;
    }

    /** Base64-decodes the input and XORs every byte with 0x6f. */
    public static String decode(String encoded) {
        // new String uses the platform default charset, so the decoded bytes are read in that
        // charset.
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
            // The profile is read with the data key, as DetailResponseHandler reads its config.
            UserProfile3 profile = (UserProfile3) n_2.E(UserProfile3.class,
                    n_2.s(result, decode(decode(decode("Iy0HDSs8HCY6AyZS")))));
            UserResponse response = new UserResponse();
            response.setResponse(header);
            response.setData(profile);
            String tag = decode(decode(decode("IyxbLis8NhsnLAwcLV5WNSUWWy4sFjomJAY6GiMDJTw=")));
            response.setTag(tag);
            callback.onSuccess(response);
        } else {
            callback.onFailure(header.getMessage());
        }
    }

    @Override
    public void onFailure(String message) {
        // A transport failure reaches onError, not onFailure, which keeps it apart from a failure
        // the header reports.
        callback.onError(message);
    }
}
