/*
 * Connects a RequestHelper request to SettingsResponseParser.parseAndDispatch. A success result is
 * forwarded with the stored owner and a tag from three decodeString passes over a literal. A
 * failure message is sent to the callback's onError.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public  final class QuaternaryRequestHandler implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final SettingsResponseParser owner;

    public QuaternaryRequestHandler(SettingsResponseParser settingsResponseParser, ResultCallback presenterCallback) {
        owner = settingsResponseParser;
        callback = presenterCallback;
    }

    @Override
    public void onSuccess(String result) {
        String tag = "IyxbLis8NkQuKzYIKCkcHSMuCB4rPDY2IQgYACgpJTw=";
        // Decoding happens on every success, and invalid Base64 at any pass throws.
        String tagDecoded = decodeString(decodeString(decodeString(tag)));
        SettingsResponseParser.parseAndDispatch(owner, result, tagDecoded, callback);
    }

    @Override
    public void onFailure(String msg) {
        callback.onError(msg);
    }

    // Base64-decodes the input and XORs every byte with 0x6F.
    public static String decodeString(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        // Each byte is XORed with 0x6F in place, so 0x2E becomes 0x41.
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 0x6F;
        }
        return new String(decodedBytes);
    }
}
