package com.lantelor.lovespouse.http.model;

import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.BaseResponse;
import com.lantelor.lovespouse.common.bean.GiftListResponse;
import callback.ResultCallback;

import java.util.Base64;

/**
 * Turns a gift-list JSON body into a tagged model and routes it by the response's result flag.
 */
public final class ResponseParser {

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode(String encoded) {
        byte[] raw = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < raw.length; i++) {
            raw[i] = (byte) (raw[i] ^ 111);
        }
        return new String(raw);
    }
    public static void handleResponse(ResponseParser self, String json, String tag, ResultCallback callback) {
        // Gson yields null for empty JSON, so setTag would then throw NullPointerException.
        BaseResponse model = new Gson().fromJson(json, GiftListResponse.class);
        model.setTag(tag);
        if (model.getResponse().isResult()) {
            callback.onSuccess(model);
        } else {
            callback.onError(model.getResponse().getMessage());
        }
    }

    /** The class's own decoder under the name its callers use (a blank hidden string stays blank). */
    public static String decodeString(String s) {
        return decode(s);
    }

    /** The class's own decoder under the name its callers use (a blank hidden string stays blank). */
    public static String decode71(String s) {
        return decode(s);
    }
}
