/*
 * Feeds a request result to CouponResponseParser.handleResponse with the owner passed at
 * construction and a tag from a fixed literal. That parser reads the result as an
 * AccountListResponse and calls onSuccess or onError. A transport failure goes directly to
 * onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import presenter.WalletPresenter.WalletDetailListener;

import java.util.Base64;

public  final class CouponRequestHandler implements RequestHelper.RequestCallback {

    public final ResultCallback callback;
    public final CouponResponseParser owner;


    public CouponRequestHandler(CouponResponseParser couponResponseParser, ResultCallback walletDetailListener) {
        owner = couponResponseParser;
        callback = walletDetailListener;
    }

    @Override
    public void onSuccess(String result) {
        String tag = "IyxbLis8IhojCFsaPz0YIyQ+NgYkLAwbJykmUg==";
        // The three decodeString passes run innermost first; an invalid Base64 intermediate
        // throws, and the callback then receives nothing.
        String tagDecoded = decodeString(decodeString(decodeString(tag)));
        CouponResponseParser.handleResponse(owner, result, tagDecoded, callback);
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
