/*
 * Passes RequestHelper results to ResponseHandler.parseResponse, together with a decoded tag and
 * the stored callback. A failed request is reported to that callback without parsing.
 */
package com.lantelor.lovespouse.http.model;

import presenter.CommentPresenter.CommentCallback;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class BizCallbackH implements RequestHelper.ResultCallback {

    public final ResultCallback callback;
    public final ResponseHandler handler;

    public BizCallbackH(ResponseHandler h, ResultCallback cb) {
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
        String tag = decode(decode(decode("IyxbLis8Iho4GBwcKQYmACUWXww6CFJS")));
        // parseResponse is static, so the stored handler goes in as its first argument alongside
        // the body, the tag and the callback.
        ResponseHandler.parseResponse(handler, json, tag, callback);
    }
    @Override public final void onFailure(String msg) { callback.onFailure(msg); }

}
