package com.lantelor.lovespouse.http.model;

import java.util.Base64;

/**
 * Standalone copy of the decode helper repeated in the callback classes.
 */
public final class Base64Decoder {

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode(String encoded) {
        byte[] raw = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < raw.length; i++) {
            raw[i] = (byte) (raw[i] ^ 111);
        }
        return new String(raw);
    }
}
