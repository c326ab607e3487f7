/*
 * Hands a successful result to SettingsResponseParser.parseAndDispatch, together with the owner
 * from the constructor and a tag derived from a fixed literal. A failure message is reported
 * through the callback's onError.
 */
package com.lantelor.lovespouse.http.model;

import callback.ResultCallback;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import java.util.Base64;

public  final class NoticeRequestHandler implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final SettingsResponseParser owner;


    public NoticeRequestHandler(SettingsResponseParser settingsResponseParser, ResultCallback recordBeanCallback) {
        owner = settingsResponseParser;
        callback = recordBeanCallback;
    }

    @Override
    public void onSuccess(String result) {
        String tag = "IyxbLis8LjY4FhwcLCwAISUtBw0rPBwmOgMmUg==";
        // The tag is recomputed on each success; the literal goes through decodeString three
        // times, and each pass needs valid Base64 input.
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
            decodedBytes[i] ^= 0x6F;
        }
        // The bytes become text in the platform default charset.
        return new String(decodedBytes);
    }
}
