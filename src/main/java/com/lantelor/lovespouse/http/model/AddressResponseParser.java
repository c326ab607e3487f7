package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.BaseResponse;
import com.lantelor.lovespouse.common.bean.FrequencyResponse;

import java.util.Base64;

public final class AddressResponseParser {

    /**
     * Parses the body as FrequencyResponse and tags it before deciding. A true result goes to
     * onSuccess; otherwise the header message goes to onError.
     */
    public static void handleResponse(AddressResponseParser owner, String result, String tag, ResultCallback callback) {
        BaseResponse baseResponse = new Gson().fromJson(result, FrequencyResponse.class);
        baseResponse.setTag(tag);
        // The header is read without a null check, so the body must contain it.
        if (baseResponse.getResponse().isResult()) {
            callback.onSuccess(baseResponse);
        } else {
            callback.onError(baseResponse.getResponse().getMessage());
        }
    }

    // Base64-decodes the input and XORs every byte with 0x6F.
    public static String decodeString(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 0x6F;
        }
        return new String(decodedBytes);
    }

    /** The class's own decoder under the name its callers use (a blank hidden string stays blank). */
    public static String decode(String s) {
        return decodeString(s);
    }
}
