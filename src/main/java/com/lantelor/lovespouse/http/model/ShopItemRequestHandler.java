/*
 * Wraps a raw result without parsing it. onSuccess creates a RechargeResponse, sets a tag decoded
 * from a fixed literal, stores the unparsed result with setGoogleNotify and calls onSuccess.
 * onFailure relays the message.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.bean.RechargeResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import presenter.ShopPresenter.ShopItemListener;

import java.util.Base64;

public  final class ShopItemRequestHandler implements RequestHelper.RequestCallback {
    public final ResultCallback callback;

    public ShopItemRequestHandler(ShopItemListener shopItemListener) {
        callback = shopItemListener;
    }

    @Override
    public void onSuccess(String result) {
        String tag = "IyxbGiMGGBomBj4CPwZbISM+CCogLlJS";
        // No result flag is checked here, so the body's content never leads to onError.
        RechargeResponse response = new RechargeResponse();
        response.setTag(decodeString(decodeString(decodeString(tag))));
        response.setGoogleNotify(result);
        callback.onSuccess(response);
    }
    @Override
    public void onFailure(String msg) {
        callback.onFailure(msg);
    }

    // Base64-decodes the input and XORs every byte with 0x6F.
    public static String decodeString(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            // This is an in-place XOR with 0x6F, so 0x41 becomes 0x2E.
            decodedBytes[i] ^= 0x6F;
        }
        return new String(decodedBytes);
    }
}
