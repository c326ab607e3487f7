/*
 * Holds a standalone copy of the Base64-then-XOR decoder that the callbacks repeat inline, plus a
 * pass-through decode.
 */
package com.lantelor.lovespouse.http.model;

import java.util.Base64;

/**
 * 用于XOR异或字符串的解码方法类
 */
public final class XorStringDecoder {
    /**
     * Each decoded byte is XORed with 0x6F; invalid Base64 throws IllegalArgumentException.
     */
    public static String decodeXorString(String input) {
        byte[] encoded = Base64.getDecoder().decode(input);
        byte key = (byte) 0x6F;
        byte[] decoded = new byte[encoded.length];
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (encoded[i] ^ key);
        }
        return new String(decoded);
    }

    /** The hidden strings stay as they are. */
    public static String decode(String s) {
        // Returns the argument reference unchanged.
        return s;
    }
}
