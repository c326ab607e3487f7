/*
 * Parses a JSON reply into a SoundPackListResponse with Gson and tags it. The full response goes
 * to onSuccess when its header reports a result. Otherwise the header's message, or a decoded
 * fallback when there is no header, goes to onFailure.
 */
package com.lantelor.lovespouse.http.model;

import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.BaseResponse;
import com.lantelor.lovespouse.common.bean.SoundPackListResponse;
import callback.ResultCallback;

import java.util.Base64;

// 工具类：处理Gson解析
public final class GsonResponseHandler {
    public static void handleResponse(GsonResponseHandler handler, String respStr, String TAG, ResultCallback callback) {
        // The parsed object is held as BaseResponse, so SoundPackListResponse must extend it. An
        // empty respStr makes Gson return null.
        BaseResponse resp = new Gson().fromJson(respStr, SoundPackListResponse.class);
        resp.setTag(TAG);
        // The null check lets a reply without a header fall through to the failure branch instead
        // of throwing.
        if (resp.getResponse() != null && resp.getResponse().isResult()) {
            callback.onSuccess(resp);
        } else {
            String msg = resp.getResponse() != null ? resp.getResponse().getMessage() : decodeText(decodeText(decodeText("")));
            callback.onFailure(msg);
        }
    }

    /**
     * Base64-decodes the text and XORs each byte with 0x6F. Invalid input throws
     * IllegalArgumentException.
     */
    public static String decodeText(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6F;
        }
        return new String(bytes);
    }
}
