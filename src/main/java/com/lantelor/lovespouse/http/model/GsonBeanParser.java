/*
 * Deserializes a whole response body into HomeStatus with Gson, stamps it with the caller's tag,
 * and routes it by its response header. If isResult() is true, the object goes to onSuccess;
 * otherwise the header's message goes to onError. OrderResultHandler calls parseAndNotify with its
 * own decoded tag.
 */
package com.lantelor.lovespouse.http.model;

import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.BaseResponse;
import com.lantelor.lovespouse.common.bean.HomeStatus;
import callback.ResultCallback;

import java.util.Base64;

/**
 * Parses response payloads into [HomeStatus] using Gson.
 * 使用 Gson 将响应负载解析为 [HomeStatus]。
 */
public final class GsonBeanParser {

    public static void parseAndNotify(GsonBeanParser gsonBeanParser, String respBody, String flag, ResultCallback callback) {
        // A new Gson is created on each call. A null body makes fromJson return null, so setTag
        // would then throw NullPointerException.
        BaseResponse resp = new Gson().fromJson(respBody, HomeStatus.class);
        resp.setTag(flag);
        if (resp.getResponse().isResult()) {
            callback.onSuccess(resp);
        } else {
            callback.onError(resp.getResponse().getMessage());
        }
    }

    /**
     * Base64 decode, then XOR of each byte with 0x6F, then a String in the platform default
     * charset.
     */
    public static String decodeXorBase64(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 0x6F);
        }
        return new String(decodedBytes);
    }

    /** The hidden strings stay as they are. */
    public static String decode(String s) {
        return s;
    }
}
