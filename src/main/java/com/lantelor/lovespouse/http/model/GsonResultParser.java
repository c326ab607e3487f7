/*
 * Deserializes a whole response body into RoomEnterResponse with Gson, sets the caller's tag, and
 * routes by the embedded header. If getResponse().isResult() is true, the object goes to
 * onSuccess; otherwise the header's message goes to onError. ParsedResultHandler is the shown
 * caller, supplying its own decoded tag.
 */
package com.lantelor.lovespouse.http.model;

import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.BaseResponse;
import com.lantelor.lovespouse.common.bean.RoomEnterResponse;
import callback.ResultCallback;

import java.util.Base64;

/**
 * Parses response payloads into [RoomEnterResponse] using Gson.
 * 使用 Gson 将响应负载解析为 [RoomEnterResponse]。
 */
public final class GsonResultParser {

    public static void parseAndNotify(GsonResultParser gsonResultParser, String respBody, String tag, ResultCallback callback) {
        // A fresh Gson is built per call. A null body yields null from fromJson, and setTag on the
        // next line would then throw NullPointerException.
        BaseResponse resp = new Gson().fromJson(respBody, RoomEnterResponse.class);
        resp.setTag(tag);
        if (resp.getResponse().isResult()) {
            callback.onSuccess(resp);
        } else {
            callback.onError(resp.getResponse().getMessage());
        }
    }

    /**
     * Decodes one layer: Base64, XOR of each byte with 0x6F, then a String in the platform default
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
