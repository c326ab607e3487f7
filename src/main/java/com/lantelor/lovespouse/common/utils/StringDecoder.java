package com.lantelor.lovespouse.common.utils;

import java.util.Base64;

public final class StringDecoder {

    public static String decode21(String encodedStr) {
        byte[] array = Base64.getDecoder().decode(encodedStr);
        for (int i = 0; i < array.length; i++) {
            array[i] ^= 0x6f;
        }
        return new String(array);
    }

    /** The hidden strings stay as they are. */
    public static String decode(String s) {
        return s;
    }
}
