/*
 * Forwards a success result to AddressResponseParser.handleResponse together with the stored owner
 * and a tag decoded from a fixed literal. That parser reads the result as a FrequencyResponse and
 * calls onSuccess or onError from its result flag. Failure messages go to onError.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import app.presenter.CompanionInfoCallback;

import java.util.Base64;

public  final class ShippingRequestHandler implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final AddressResponseParser owner;


    public ShippingRequestHandler(AddressResponseParser addressResponseParser, CompanionInfoCallback companionInfoCallback) {
        owner = addressResponseParser;
        callback = companionInfoCallback;
    }

    @Override
    public void onSuccess(String result) {
        String tag = "IyxbLis8IhojBhwaKC4uBiQtOTckFjY2IQgYACgpJTw=";
        // The tag is decoded anew on each success with three nested decodeString calls, run
        // innermost first.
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
        // The text is built with the platform default charset.
        return new String(decodedBytes);
    }

    /** The hidden strings stay as they are. */
    public static String decode(String s) {
        return s;
    }
}
