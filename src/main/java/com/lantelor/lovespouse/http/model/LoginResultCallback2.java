/*
 * Turns a raw response string into a UserResponse. A header key and a data key are each rebuilt by
 * three nested decodeXorString passes; the header is read first and decides the branch. Only when
 * the header reports a result is the profile read, wrapped with the header, tagged with a third
 * decoded string and sent to onSuccess. Both a negative header and a transport failure end in
 * callback.onError, never onFailure.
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
 * Builds a UserResponse from the header and the profile under the data key, tags it, and
 * reports it. Header failures go to onError with the server message.
 */
public final class LoginResultCallback2 implements RequestHelper.ResultCallback {

    /**
     * Only the callback is stored; there is no parser, so all extraction happens inline in
     * onSuccess.
     */
    public final ResultCallback callback;

    public LoginResultCallback2(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Each byte is XORed with 0x6F after Base64 decoding, and the String uses the platform default
     * charset.
     */
    public static String decodeXorString(String input) {
        byte[] encoded = Base64.getDecoder().decode(input);
        byte key = (byte) 0x6F;
        byte[] decoded = new byte[encoded.length];
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (encoded[i] ^ key);
        }
        return new String(decoded);
    }

    @Override
    public void onSuccess(String result) {
        // Shares its literal with PayResultCallback's header key, so both callbacks read the same
        // header from the response.
        String headerKey = decodeXorString(
                decodeXorString(
                        decodeXorString("JRVbLissDDYjBl8BIwgtPA==")
                )
        );
        // n_2.s receives the result and header key, and n_2.E receives ResponseHeader.class with
        // that output; the cast assumes n_2.E returns a ResponseHeader.
        ResponseHeader responseHeader = (ResponseHeader) n_2.E(ResponseHeader.class, n_2.s(result, headerKey));

        // The header is read before the profile, so a failed response never attempts the second
        // lookup.
        if (responseHeader.isResult()) {
            // The profile is read with the data key, as PayResultCallback reads it.
            UserProfile3 userInfo = (UserProfile3) n_2.E(UserProfile3.class, n_2.s(result, decodeXorString(decodeXorString(decodeXorString("Iy0HDSs8HCY6AyZS")))));

            // The header is stored alongside the profile so success receivers can still inspect
            // header fields.
            UserResponse userResponse = new UserResponse();
            userResponse.setResponse(responseHeader);
            userResponse.setData(userInfo);
            // The tag is set before delivery, so receivers can tell this response apart by its
            // tag.
            userResponse.setTag(
                    decodeXorString(
                            decodeXorString(
                                    decodeXorString("IyxbLis8LicoLD4BPys2GyMrWxo6CFJS")
                            )
                    )
            );
            callback.onSuccess(userResponse);
        } else {
            // The server message is passed through as the error text without any prefix.
            callback.onError(responseHeader.getMessage());
        }
    }

    @Override
    public void onFailure(String e) {
        // Transport failures also use onError, matching the negative-header path.
        callback.onError(e);
    }
}
