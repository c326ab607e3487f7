/*
 * Sends a success result, the owner from the constructor and a tag decoded from a fixed literal to
 * AddressResponseParser.handleResponse. That parser reads the result into a FrequencyResponse and
 * picks onSuccess or onError from its result flag. Failures go to onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import presenter.ReviewPresenter.ReviewListener;

import java.util.Base64;

public  final class ReviewRequestHandler implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final AddressResponseParser owner;

    public ReviewRequestHandler(AddressResponseParser addressResponseParser, ReviewListener reviewListener) {
        owner = addressResponseParser;
        callback = reviewListener;
    }

    @Override
    public void onSuccess(String result) {
        String tag = "JBgIDCYWIkQmBlsdIwVaNSUWWy4sGFJS";
        // The three decodeString passes run innermost first; invalid Base64 at any stage throws
        // before parsing.
        String tagDecoded = decodeString(decodeString(decodeString(tag)));
        AddressResponseParser.handleResponse(owner, result, tagDecoded, callback);
    }

    @Override
    public void onFailure(String msg) {
        callback.onFailure(msg);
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
