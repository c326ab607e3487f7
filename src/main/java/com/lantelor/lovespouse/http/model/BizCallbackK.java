/*
 * Sends a RequestHelper success for a ProfileSaveCallback caller through ProfileResponseParser,
 * with a tag decoded from a constant. A failure message goes to the callback unchanged.
 */
package com.lantelor.lovespouse.http.model;

import app.presenter.ProfileSaveCallback;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class BizCallbackK implements RequestHelper.ResultCallback {

    public final ResultCallback callback;
    public final ProfileResponseParser handler;

    /**
     * The ProfileSaveCallback argument is kept in the ResultCallback field, so it is invoked only
     * through the ResultCallback methods.
     */
    public BizCallbackK(ProfileResponseParser h, ProfileSaveCallback cb) {
        this.handler = h;
        this.callback = cb;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode(String encoded) {
        byte[] raw = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < raw.length; i++) {
            raw[i] = (byte) (raw[i] ^ 111);
        }
        return new String(raw);
    }

    @Override
    public final void onSuccess(String json) {
        String tag = decode(decode(decode("JRVbLiw8Wxs3GF9AKCwlPA==")));
        ProfileResponseParser.handleResponse(handler, json, tag, callback);
    }
    @Override public final void onFailure(String msg) { callback.onFailure(msg); }

}
