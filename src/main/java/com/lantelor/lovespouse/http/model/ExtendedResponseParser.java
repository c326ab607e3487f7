/*
 * Turns a JSON body into a tagged UserResponse and reports it to a ResultCallback, either as the
 * model or as an error message.
 */
package com.lantelor.lovespouse.http.model;

import android.text.TextUtils;

import callback.ResultCallback;
import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.UserResponse;

import java.util.Base64;

public final class ExtendedResponseParser {

    public static void handleResponse(ExtendedResponseParser self, String json, String tag, ResultCallback callback) {
        // A new Gson is built on each call. fromJson yields null for empty input, so json must
        // hold an object before setTag runs.
        UserResponse model = new Gson().fromJson(json, UserResponse.class);
        model.setTag(tag);
        // A false or missing result still counts as success when the avatar is non-empty;
        // TextUtils.isEmpty treats null and zero length alike.
        if ((model.getResponse() != null && model.getResponse().isResult())
                || !TextUtils.isEmpty(model.getAvatar())) {
            callback.onSuccess(model);
        } else {
            String msg = model.getResponse() != null ? model.getResponse().getMessage() : decode(decode(decode("")));
            callback.onError(msg);
        }
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode(String encoded) {
        byte[] raw = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < raw.length; i++) {
            raw[i] = (byte) (raw[i] ^ 111);
        }
        return new String(raw);
    }

    /** The hidden strings stay as they are. */
    public static String decodeString(String s) {
        return s;
    }
}
