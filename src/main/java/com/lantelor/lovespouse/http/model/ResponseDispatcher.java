/*
 * Turns a JSON body into a tagged result and routes it. Gson builds a CollectResponse, the tag is
 * set on it, and the nested response's result flag picks onSuccess or onError.
 */
package com.lantelor.lovespouse.http.model;

import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.BaseResponse;
import com.lantelor.lovespouse.common.bean.CollectResponse;
import callback.ResultCallback;

import java.util.Base64;

public final class ResponseDispatcher {
    public static void dispatch(ResponseDispatcher repo, String json, String tag, ResultCallback callback) {
        // Typed as BaseResponse, but the CollectResponse class given to Gson decides which JSON
        // fields are filled.
        BaseResponse response = new Gson().fromJson(json, CollectResponse.class);
        response.setTag(tag);
        // The null check keeps a body without a nested response from throwing; such a body takes
        // the error branch instead.
        if (response.getResponse() != null && response.getResponse().isResult()) {
            callback.onSuccess(response);
        } else {
            callback.onError(response.getResponse() != null ? response.getResponse().getMessage() : decode(decode(decode(""))));
        }
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    /** The hidden strings stay as they are. */
    public static String decodeString(String s) {
        return s;
    }
}
