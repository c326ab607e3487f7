/*
 * Turns a raw HTTP reply into a result for a ResultCallback. On success, a tag is decoded and the
 * body, tag, parser and callback go to SettingsResponseParser.parseAndDispatch. On transport
 * failure the message goes straight to callback.onFailure.
 */
package com.lantelor.lovespouse.http.model;

import com.lantelor.lovespouse.common.utils.RequestHelper;
import callback.ResultCallback;

import java.util.Base64;

public final class AiChatRequestCallback implements RequestHelper.RequestCallback {
    public final ResultCallback callback;
    public final SettingsResponseParser parser;

    public AiChatRequestCallback(SettingsResponseParser parser,ResultCallback callback) {
        this.parser = parser;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String respStr) {
        // The literal passes through decodeText three times. The output of each pass must itself
        // be valid Base64 for the next pass, or the decoder throws.
        String tag = decodeText(decodeText(decodeText(
                "IyxbLis8LjY4FhwcLCwAISUHCF0rLAg2OgMmUg=="
        )));
        SettingsResponseParser.parseAndDispatch(parser, respStr, tag, callback);
    }

    @Override
    public void onFailure(String errorMsg) {
        // Transport errors reach onFailure here, not onError.
        callback.onFailure(errorMsg);
    }

    /**
     * Base64-decodes the text, then XORs each byte with 0x6F (for example, 0x41 becomes 0x2E).
     * Builds the String in the platform default charset. Invalid Base64 throws
     * IllegalArgumentException.
     */
    public static String decodeText(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6F;
        }
        return new String(bytes);
    }
}
