/*
 * Sends a RequestHelper success to AiResponseParser.handleResponse with the handler, the body, a
 * decoded tag and the ResultCallback. A failure reaches the callback's onFailure directly.
 */
package com.lantelor.lovespouse.http.model;

import app.presenter.AiHistoryCallback;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class BizCallbackN implements RequestHelper.ResultCallback {

    public final ResultCallback callback;
    public final AiResponseParser handler;

    public BizCallbackN(AiResponseParser h, ResultCallback cb) {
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
        String tag = decode(decode(decode("IyxbLis8PictLC4aKRguCCQtCF0jBltXJyw+ACgpHAAjBwc8OghSUg==")));
        AiResponseParser.handleResponse(handler, json, tag, callback);
    }
    /**
     * A failure carries only the message string from RequestHelper, so no tag is decoded and no
     * parsing happens on this path.
     */
    @Override public final void onFailure(String msg) { callback.onFailure(msg); }

}
