/*
 * Passes a successful result, tagged from a fixed literal, to
 * SettingsResponseParser.parseAndDispatch with the stored owner. Failures go to the callback's
 * onError rather than onFailure.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public  final class MemberRequestHandler implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final SettingsResponseParser owner;

    public MemberRequestHandler(SettingsResponseParser settingsResponseParser, ResultCallback recordBeanCallbackC) {
        owner = settingsResponseParser;
        callback = recordBeanCallbackC;
    }

    @Override
    public void onSuccess(String result) {
        String tag = "JBZbBiMGDBouLiocKTkMGiUXBzw6CFJS";
        // A Base64 error in any of the three passes throws out of onSuccess before parsing starts.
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
        for (int i = 0; i < decodedBytes.length; i++) {
            // XOR with the same key twice restores a byte, so this step is its own inverse.
            decodedBytes[i] ^= 0x6F;
        }
        return new String(decodedBytes);
    }
}
