/*
 * Parses a JSON reply into a CommentListResponse with Gson, sets the caller's tag on it, and
 * forwards it. The whole response goes to onSuccess when its header reports a result; otherwise
 * only the header's message goes to onFailure. It also exposes the XOR decoder under a second
 * name.
 */
package com.lantelor.lovespouse.http.model;

import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.BaseResponse;
import com.lantelor.lovespouse.common.bean.CommentListResponse;
import callback.ResultCallback;

import java.util.Base64;

// 工具类：处理Gson解析
public final class GsonResponseParser {
    public static void handleResponse(GsonResponseParser parser, String respStr, String TAG, ResultCallback callback) {
        // Gson returns null for an empty body, which setTag needs to be non-null.
        BaseResponse resp = new Gson().fromJson(respStr, CommentListResponse.class);
        resp.setTag(TAG);
        // The parsed body must contain a response header, because getResponse() is dereferenced in
        // both branches without a check.
        if (resp.getResponse().isResult()) {
            callback.onSuccess(resp);
        } else {
            callback.onFailure(resp.getResponse().getMessage());
        }
    }

    /**
     * Base64 decode, then XOR of every byte with 0x6F, returned in the platform default charset.
     */
    public static String decodeText(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6F;
        }
        return new String(bytes);
    }

    /** The class's own decoder under the name its callers use (a blank hidden string stays blank). */
    public static String decode(String s) {
        return decodeText(s);
    }
}
