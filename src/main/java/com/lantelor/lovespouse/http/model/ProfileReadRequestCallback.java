/*
 * Adapts a RequestHelper reply for a ProfileCallbacks.ReadCallback. The success body and a decoded
 * tag go to DeviceListResponseParser.handleResponse, which parses a DeviceListResponse and calls
 * onSuccess or onFailure. Transport errors go to onError. The ReadCallback is held as a
 * ResultCallback and so must extend it.
 */
package com.lantelor.lovespouse.http.model;

import com.lantelor.lovespouse.common.utils.RequestHelper;
import callback.ResultCallback;
import presenter.ProfileCallbacks;

import java.util.Base64;

public final class ProfileReadRequestCallback implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final DeviceListResponseParser parser;

    public ProfileReadRequestCallback(DeviceListResponseParser parser,ProfileCallbacks.ReadCallback callback) {
        this.parser = parser;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String respStr) {
        // Three nested decodeText passes build the tag that the parser stamps onto the response.
        String TAG = decodeText(decodeText(decodeText(
                "IyxbLis7VzYmBlsAKQYmACUWXww6CFJS"
        )));
        DeviceListResponseParser.handleResponse(parser, respStr, TAG, callback);
    }

    @Override
    public void onFailure(String errorMsg) {
        // Transport failures reach onError, while refusals reported by DeviceListResponseParser
        // arrive through onFailure.
        callback.onError(errorMsg);
    }

    /**
     * Decodes Base64 and XORs each byte with 0x6F; invalid input throws IllegalArgumentException.
     */
    public static String decodeText(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6F;
        }
        return new String(bytes);
    }
}
