/*
 * Relays a success result, with the stored owner and a tag decoded from a fixed literal, to
 * ShopResponseParser.handleResponse. There Gson reads it as a RechargeResponse, and its result
 * flag picks onSuccess or onError. Failure messages go to the callback's onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import presenter.ShopPresenter.ShopCartListener;

import java.util.Base64;

public  final class TertiaryRequestHandler implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final ShopResponseParser owner;


    public TertiaryRequestHandler(ShopResponseParser shopResponseParser, ResultCallback shopCartListener) {
        owner = shopResponseParser;
        callback = shopCartListener;
    }

    @Override
    public void onSuccess(String result) {
        String tag = "IyxbLis8Nhs3FiIcLV5XJyMGWjw6CFJS";
        // The tag is computed on each success by three decodeString passes, run innermost first.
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
            // This is an in-place XOR with 0x6F, and applying it twice restores the byte.
            decodedBytes[i] ^= 0x6F;
        }
        return new String(decodedBytes);
    }
}
