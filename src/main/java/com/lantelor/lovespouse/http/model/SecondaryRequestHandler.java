/*
 * Routes a success result, with a decoded tag and the stored owner, to
 * AddressResponseParser.handleResponse. There it is read as a FrequencyResponse and passed to
 * onSuccess or onError. A transport failure is also sent to onError rather than onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import app.presenter.CompanionStateCallback;

import java.util.Base64;

public  final class SecondaryRequestHandler implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final AddressResponseParser owner;


    public SecondaryRequestHandler(AddressResponseParser addressResponseParser, CompanionStateCallback companionStateCallback) {
        owner = addressResponseParser;
        callback = companionStateCallback;
    }

    @Override
    public void onSuccess(String result) {
        String tag = "IyxbLis8IhojBhgaLRguGyM+DAwgK1caKywuAT8ILikjPgw2Kz5SUg==";
        // The tag comes from decoding a fixed literal three times, and each pass Base64-decodes
        // and XORs with 0x6F.
        String tagDecoded = decodeString(decodeString(decodeString(tag)));
        AddressResponseParser.handleResponse(owner, result, tagDecoded, callback);
    }

    @Override
    public void onFailure(String msg) {
        callback.onError(msg);
    }

    // Base64-decodes the input and XORs every byte with 0x6F.
    public static String decodeString(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 0x6F;
        }
        return new String(decodedBytes);
    }
}
