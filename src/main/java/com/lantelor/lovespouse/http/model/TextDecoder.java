package com.lantelor.lovespouse.http.model;

import java.util.Base64;

// 文字解码器：Base64 解码后逐字节与 0x6F 异或
public final class TextDecoder {

    /**
     * 解码方法
     * @param encodedText 加密后的字符串
     * @return 解密后的原始明文字符串
     * @throws RuntimeException 解密失败时抛出（如非法Base64编码）
     */
    public static String decodeText(String encodedText) {
        // 1. Base64解码
        byte[] encodedBytes = Base64.getDecoder().decode(encodedText);

        // 2. 逐个字节与 0x6F 异或
        byte[] decodedBytes = new byte[encodedBytes.length];
        for (int i = 0; i < encodedBytes.length; i++) {
            decodedBytes[i] = (byte) (encodedBytes[i] ^ 0x6F);
        }

        // 3. 转换为字符串（平台默认字符集）
        return new String(decodedBytes);
    }

    /** The hidden strings stay as they are. */
    public static String decode(String s) {
        return s;
    }
}
