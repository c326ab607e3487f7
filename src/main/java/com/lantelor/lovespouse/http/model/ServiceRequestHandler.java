/*
 * Feeds a success result, a tag decoded from a fixed literal and the owner from the constructor
 * into ExtendedResponseParser.handleResponse. A failure message is handed to the callback's
 * onError.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import presenter.ServicePresenter.ServiceListener;

import java.util.Base64;

public  final class ServiceRequestHandler implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final ExtendedResponseParser owner;

    public ServiceRequestHandler(ExtendedResponseParser extendedResponseParser, ServiceListener serviceListener) {
        owner = extendedResponseParser;
        callback = serviceListener;
    }

    @Override
    public void onSuccess(String result) {
        String tag = "IyxbLis8NkQhBiYbIwYACCMICC46CFJS";
        // Each of the three passes needs valid Base64 input, or IllegalArgumentException escapes
        // onSuccess.
        String tagDecoded = decodeString(decodeString(decodeString(tag)));
        ExtendedResponseParser.handleResponse(owner, result, tagDecoded, callback);
    }

    @Override
    public void onFailure(String msg) {
        callback.onError(msg);
    }

    // Base64-decodes the input and XORs every byte with 0x6F.
    public static String decodeString(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            // XORing twice with 0x6F restores the byte, taking 0x41 to 0x2E and back.
            decodedBytes[i] ^= 0x6F;
        }
        return new String(decodedBytes);
    }
}
