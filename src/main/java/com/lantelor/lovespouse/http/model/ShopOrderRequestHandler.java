/*
 * Hands a success result, the owner from the constructor and a tag decoded from a fixed literal to
 * ShopResponseParser.handleResponse. That parser reads the result as a RechargeResponse and
 * chooses onSuccess or onError by its result flag. Failures go to onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import presenter.ShopPresenter.ShopOrderListener;

import java.util.Base64;

public final class ShopOrderRequestHandler implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final ShopResponseParser owner;

    public ShopOrderRequestHandler(ShopResponseParser shopResponseParser, ShopOrderListener shopOrderListener) {
        owner = shopResponseParser;
        callback = shopOrderListener;
    }

    @Override
    public void onSuccess(String result) {
        String tag = "IyxbLis7VzY4FiYbIwMcAiMuDDY6CFJS";
        // Three decodeString passes are chained; a pass whose input is not valid Base64 throws
        // before the parser runs.
        String tagDecoded = decodeString(decodeString(decodeString(tag)));
        ShopResponseParser.handleResponse(owner, result, tagDecoded, callback);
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
