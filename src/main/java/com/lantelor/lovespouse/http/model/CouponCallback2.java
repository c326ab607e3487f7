/*
 * Routes a RequestHelper outcome for a profile-style request. onSuccess rebuilds a key with three
 * nested decodeXorString calls and delegates parsing and notification to the static
 * ProfileResponseParser.handleResponse; onFailure hands the message directly to
 * callback.onFailure.
 */
package com.lantelor.lovespouse.http.model;

import app.presenter.ProfileLoadCallback;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

/**
 * 实现了 RequestHelper.ResultCallback 接口
 */
public final class CouponCallback2 implements RequestHelper.ResultCallback {

    public final ProfileResponseParser requestService;
    public final ResultCallback callback;

    /**
     * The parameter is typed as ProfileLoadCallback, narrower than the ResultCallback field, so
     * only that implementation can be supplied through this constructor.
     */
    public CouponCallback2(ProfileResponseParser requestService, ProfileLoadCallback callback) {
        this.requestService = requestService;
        this.callback = callback;
    }

    /**
     * Output length equals the decoded byte count before charset conversion; an empty input yields
     * an empty string.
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
        // The parser's static method gets the stored parser instance as its first argument, so
        // this callback owns no parsing state itself.
        String key = decodeXorString(
                decodeXorString(
                        decodeXorString("JRVbLiw8Wxs3GF8FIzkLPA==")
                )
        );
        ProfileResponseParser.handleResponse(requestService, result, key, callback);
    }

    @Override
    public void onFailure(String e) {
        callback.onFailure(e);
    }
}
