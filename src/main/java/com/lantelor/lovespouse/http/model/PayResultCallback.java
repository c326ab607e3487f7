/*
 * Reads a user profile from a raw response. The header, read with a decoded key, picks the branch:
 * a positive result reads the profile with a second key and sends it to onSuccess. A negative
 * result goes to onError, and error code 10001 first copies one response field into PrefsHelper
 * and prefixes the message. Transport failures also use onError.
 */
package com.lantelor.lovespouse.http.model;

import androidx.activity.n_2;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * 实现 RequestHelper.ResultCallback 接口
 */
public final class PayResultCallback implements RequestHelper.ResultCallback {

    /**
     * No parser is held, so parsing and error handling all happen inline in onSuccess.
     */
    public final ResultCallback callback;

    public PayResultCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Base64 decoding happens first, then each byte is XORed with 0x6F; the same routine is
     * repeated per layer.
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
        // The header key literal matches LoginResultCallback2's.
        String headerKey = decodeXorString(
                decodeXorString(
                        decodeXorString("JRVbLissDDYjBl8BIwgtPA==")
                )
        );
        // The cast assumes n_2.E, given ResponseHeader.class and the value n_2.s takes from the
        // result, returns a ResponseHeader.
        ResponseHeader responseHeader = (ResponseHeader) n_2.E(ResponseHeader.class, n_2.s(result, headerKey));

        // Only a positive header leads to the profile lookup.
        if (responseHeader.isResult()) {
            String dataKey = decodeXorString(
                    decodeXorString(
                            decodeXorString("Iy0HDSs8HCY6AyZS")
                    )
            );
            // The profile is read with a second key, as LoginResultCallback2 reads it.
            UserProfile3 userInfo = (UserProfile3) n_2.E(UserProfile3.class, n_2.s(result, dataKey));
            // The bare profile is delivered, not a wrapper that would also carry the header.
            callback.onSuccess(userInfo);
        } else {
            // Without error code 10001 this is the final error text.
            String errorMsg = responseHeader.getMessage();
            // The saved value and the prefixed message are produced only for error code exactly
            // 10001.
            if (responseHeader.getErrorCode() == 10001) {
                // 取出响应中的字段值并保存
                String prefsKey = decodeXorString(
                        decodeXorString(
                                decodeXorString("JBgIHiYWDEQjBggcKT4uIyMHBzw6CFJS")
                        )
                );
                // The same decoded literal serves as both the lookup key here and the preference
                // name below, so a value is saved under the name it was read by.
                String prefsValue = n_2.s(result, prefsKey);
                // The write happens before onError, so a receiver reacting to the error can
                // already read the saved preference.
                PrefsHelper.saveString(
                        decodeXorString(
                                decodeXorString(
                                        decodeXorString("JBgIHiYWDEQjBggcKT4uIyMHBzw6CFJS")
                                )
                        ),
                        prefsValue
                );
                // The decoded prefix comes before the server message, for example prefix plus "x"
                // gives prefix + "x".
                errorMsg = decodeXorString(
                        decodeXorString(
                                decodeXorString("IRghOCw7Cwo4XiZS")
                        )
                ) + responseHeader.getMessage();
            }
            // Covers both the plain and the prefixed error text.
            callback.onError(errorMsg);
        }
    }

    @Override
    public void onFailure(String e) {
        // Transport failures use onError, like negative headers.
        callback.onError(e);
    }
}
