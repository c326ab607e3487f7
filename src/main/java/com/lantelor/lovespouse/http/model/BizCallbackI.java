/*
 * Wraps a ResultCallback so that a RequestHelper success is parsed by AiResponseParser with a tag
 * decoded from a fixed constant. A failure message is handed to onFailure unchanged.
 */
package com.lantelor.lovespouse.http.model;

import app.presenter.AiStatusCallback;
import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class BizCallbackI implements RequestHelper.ResultCallback {

    /**
     * Both fields are public final and set once in the constructor. The class keeps no other
     * state, so one instance can serve repeated responses.
     */
    public final ResultCallback callback;
    public final AiResponseParser handler;

    public BizCallbackI(AiResponseParser h, ResultCallback cb) {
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
        String tag = decode(decode(decode("IyxbLis8NhsnLAwcLV5XCiQrWg0kFggmOBhfGywsWxslBwhdKywINjoDJlI=")));
        AiResponseParser.handleResponse(handler, json, tag, callback);
    }
    @Override public final void onFailure(String msg) { callback.onFailure(msg); }

}
