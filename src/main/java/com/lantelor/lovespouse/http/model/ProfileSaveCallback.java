/*
 * Feeds a successful body, the stored parser, a fixed tag and the callback to
 * SettingsResponseParser.parseAndDispatch, and reports request failures through onError.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class ProfileSaveCallback implements RequestHelper.RequestCallback {

    public final ResultCallback callback;
    public final SettingsResponseParser repository;

    public ProfileSaveCallback(SettingsResponseParser repository, ResultCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode(String s) {
        // Throws IllegalArgumentException for non-Base64 input; otherwise every decoded byte is
        // XORed in place and read in the platform default charset.
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public void onSuccess(String response) {
        SettingsResponseParser.parseAndDispatch(repository, response, decode(decode(decode("IyxbLis8NhokBhwbLCwABCYtBw0kFhgmJAhfUg=="))), callback);
    }

    @Override
    public void onFailure(String error) {
        // Uses onError, like the other SettingsResponseParser callbacks here.
        callback.onError(error);
    }

}
