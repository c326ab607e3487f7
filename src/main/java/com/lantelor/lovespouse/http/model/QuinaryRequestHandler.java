/*
 * Forwards a success result to ExtendedResponseParser.handleResponse along with the stored owner
 * and a tag decoded from a fixed literal. A failure message goes to the callback's onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import app.presenter.MatchSyncCallback;

import java.util.Base64;

public final class QuinaryRequestHandler implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final ExtendedResponseParser owner;

    /**
     * The MatchSyncCallback is kept as a plain ResultCallback, so only ResultCallback methods are
     * called on it.
     */
    public QuinaryRequestHandler(ExtendedResponseParser extendedResponseParser, MatchSyncCallback matchSyncCallback) {
        owner = extendedResponseParser;
        this.callback = matchSyncCallback;
    }

    @Override
    public void onSuccess(String result) {
        String tag = "IyxbLis8LicoLD4BPykcICMtCF0rPDomJAY6GiMDJTw=";
        // There are three decodeString passes, and the intermediate texts must stay valid Base64.
        String tagDecoded = decodeString(decodeString(decodeString(tag)));
        ExtendedResponseParser.handleResponse(owner, result, tagDecoded, callback);
    }

    @Override
    public void onFailure(String msg) {
        callback.onFailure(msg);
    }

    // Base64-decodes the input and XORs every byte with 0x6F.
    public static String decodeString(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 0x6F;
        }
        return new String(decodedBytes);
    }
}
