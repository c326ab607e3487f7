/*
 * Bridges a RequestHelper result to the app's ResultCallback. On success it rebuilds a key string
 * by running decodeXorString three times, then passes the raw response, that key and the stored
 * callback to the static AddressResponseParser.handleResponse, with the stored parser as the first
 * argument. On failure the message goes to callback.onFailure unchanged.
 */
package com.lantelor.lovespouse.http.model;

import app.presenter.OptionFetchCallback;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * 实现 RequestHelper.ResultCallback 接口
 */
public final class AddressSaveCallback2 implements RequestHelper.ResultCallback {

    public final AddressResponseParser requestService;
    public final ResultCallback callback;

    /**
     * Only an OptionFetchCallback is accepted, so that type must be a ResultCallback subtype for
     * the field assignment to compile.
     */
    public AddressSaveCallback2(AddressResponseParser requestService, OptionFetchCallback callback) {
        this.requestService = requestService;
        this.callback = callback;
    }

    /**
     * Base64-decodes the input, XORs every byte with 0x6F (0x0F becomes 0x60), and builds a String
     * with the platform default charset; malformed Base64 throws IllegalArgumentException.
     */
    public static String decodeXorString(String input) {
        byte[] encoded = Base64.getDecoder().decode(input);
        byte key = (byte) 0x6F;
        byte[] decoded = new byte[encoded.length];
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (encoded[i] ^ key);
        }
        return new String(decoded);
    }

    @Override
    public void onSuccess(String result) {
        // The output of each pass must itself be valid Base64 for the next pass, and the key is
        // rebuilt on every success call instead of being cached.
        String key = decodeXorString(
                decodeXorString(
                        decodeXorString("Iy0ILiQWPlY3Fj4BLRguBCMFWzYgLlJS")
                )
        );
        AddressResponseParser.handleResponse(requestService, result, key, callback);
    }

    @Override
    public void onFailure(String e) {
        callback.onFailure(e);
    }
}
