/*
 * Forwards a successful body, its owner GsonResultParser and the callback to
 * GsonResultParser.parseAndNotify. Any failure message goes straight to callback.onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public final class E0EmptyHandler implements RequestHelper.ResponseListener {
    public final GsonResultParser owner;
    public final ResultCallback callback;

    public E0EmptyHandler(GsonResultParser parser, ResultCallback resultCallback) {
        this.owner = parser;
        this.callback = resultCallback;
    }

    // Base64-decodes, then XORs every byte with 0x6f
    public static String decode(String s) {
        // Each call undoes one encoded layer; the XOR with 0x6f is its own inverse, so applying it
        // to the same byte twice restores the byte.
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void onSuccess(String result) {
        // Unlike the sibling GsonResultParser handlers, this tag is a literal rather than a
        // decoded constant.
        String tag = "";
        GsonResultParser.parseAndNotify(owner, result, tag, callback);
    }

    @Override
    public final void onFailure(String message) {
        this.callback.onFailure(message);
    }
}
