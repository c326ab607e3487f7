/*
 * Adapts a RequestHelper listener to a ResultCallback. A successful body goes to
 * B1ResponseParser.handleResponse together with a tag, where it is parsed as a ReviewResponse; a
 * failure message goes unchanged to callback.onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class B1ResultHandler implements RequestHelper.ResponseListener {
    public final B1ResponseParser owner;
    public final ResultCallback callback;

    public B1ResultHandler(B1ResponseParser parser, ResultCallback resultCallback) {
        this.owner = parser;
        this.callback = resultCallback;
    }

    // Base64-decodes, then XORs every byte with 0x6f
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void onSuccess(String result) {
        // The tag is rebuilt on every success by running decode three times over a constant, and
        // each pass strips one Base64-plus-XOR layer.
        String tag = decode(decode(decode("JBZaDSM8HBouLBwELRg+CCMHDC4mLAg2IQZbGj8sJgAjPFsuOghSUg==")));
        B1ResponseParser.handleResponse(owner, result, tag, callback);
    }

    @Override
    public final void onFailure(String message) {
        this.callback.onFailure(message);
    }
}
