/*
 * Connects a RequestHelper request to AiResponseParser. The JSON body and a tag decoded from a
 * constant go to handleResponse, which reports to the stored ResultCallback; failures bypass
 * parsing.
 */
package com.lantelor.lovespouse.http.model;

import app.presenter.AiReplyCallback;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class BizCallbackD implements RequestHelper.ResultCallback {

    public final ResultCallback callback;
    public final AiResponseParser handler;

    public BizCallbackD(AiResponseParser h, ResultCallback cb) {
        this.handler = h;
        this.callback = cb;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode(String encoded) {
        byte[] raw = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < raw.length; i++) {
            // XOR is its own inverse and each byte changes on its own, so the array length is
            // kept; for example 0x41 ^ 0x6f gives 0x2e.
            raw[i] = (byte) (raw[i] ^ 111);
        }
        return new String(raw);
    }

    @Override
    public final void onSuccess(String json) {
        String tag = decode(decode(decode("IyxbLis8NichB1sAPwMcHSQuBw0rPF8mIwZfAigrNiIkLQc8OghSUg==")));
        AiResponseParser.handleResponse(handler, json, tag, callback);
    }
    @Override public final void onFailure(String msg) { callback.onFailure(msg); }

}
