package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.DeviceListResponse2;

import java.util.Base64;

/**
 * Parses a DeviceListResponse2, sets its tag and dispatches to success or failure.
 */
public final class ListResponseParser {

    public static void parseAndDispatch(ListResponseParser parser, String result, String tag, ResultCallback callback) {
        // A null or empty body makes Gson return null, so the body must be a non-empty JSON
        // document.
        DeviceListResponse2 response = new Gson().fromJson(result, DeviceListResponse2.class);
        // The tag is attached before dispatch and reaches only the success callback. A failure
        // sends just the message.
        response.setTag(tag);
        if (response.getResponse().isResult()) {
            callback.onSuccess(response);
        } else {
            callback.onFailure(response.getResponse().getMessage());
        }
    }

    /** Base64-decodes the input and XORs every byte with 0x6f. */
    public static String decode(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    /** The class's own decoder under the name its callers use (a blank hidden string stays blank). */
    public static String decodeString(String s) {
        return decode(s);
    }
}
