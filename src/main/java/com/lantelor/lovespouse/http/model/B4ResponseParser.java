/*
 * Parses a raw JSON reply into a ReportListResponse with Gson and attaches the given tag. It sends
 * the whole response to onSuccess when its header reports a result, and sends only the header's
 * message to onError otherwise.
 */
package com.lantelor.lovespouse.http.model;

import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.BaseResponse;
import com.lantelor.lovespouse.common.bean.ReportListResponse;

import callback.ResultCallback;

import java.util.Base64;

public final class B4ResponseParser {
    public static void handleResponse(B4ResponseParser parser, String raw, String tag, ResultCallback callback) {
        BaseResponse response = (ReportListResponse) new Gson().fromJson(raw, ReportListResponse.class);
        response.setTag(tag);
        if (response.getResponse().isResult()) {
            callback.onSuccess(response);
        } else {
            callback.onError(response.getResponse().getMessage());
        }
    }

    // Base64-decodes, then XORs every byte with 0x6f
    public static String decode(String s) {
        // Invalid Base64 input throws IllegalArgumentException before the XOR loop runs, and the
        // bytes become a String in the platform default charset.
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }
}
