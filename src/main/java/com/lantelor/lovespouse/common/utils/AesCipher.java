package com.lantelor.lovespouse.common.utils;

import android.util.Base64;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    public static final String aesKey;
    public static final String aesIv;

    static {
        xorDecode(xorDecode(xorDecode("IF5XAyMrAFk5XiZS")));
        Charset charset = StandardCharsets.UTF_8;
        aesKey = MyApplication.instance.getString(R.string.aes_key);
        aesIv = MyApplication.instance.getString(R.string.aes_key);
    }

    public static String xorDecode(String encoded) {
        byte[] decodedBytes = java.util.Base64.getDecoder().decode(encoded);
        byte[] originalBytes = new byte[decodedBytes.length];
        for (int i = 0; i < decodedBytes.length; i++) {
            originalBytes[i] = (byte) (decodedBytes[i] ^ 0x6F);
        }
        return new String(originalBytes);
    }

    /**
     * 加密
     *
     * @param content 需要加密的内容
     * @return String
     */
    public static String encrypt(String content) {
        try {
            // 密钥
            IvParameterSpec secretKey = new IvParameterSpec(aesIv.getBytes());
            SecretKeySpec keySpec = new SecretKeySpec(aesKey.getBytes(), xorDecode(xorDecode(xorDecode("Jhg2LjkYUlI="))));
            // 创建密码器
            Cipher cipher = Cipher.getInstance(xorDecode(xorDecode(xorDecode("Jhg2LjkVWxwoLRwFJAZaLiU8GDY5FQgpORYuHCgtGAAjBVsmOghSUg=="))));
            // 初始化加密
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, secretKey);
            // 加密
            byte[] result = cipher.doFinal(content.getBytes());
            // base64编码,不换行

            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 解密AES加密过的字符串
     *
     * @param content AES加密过过的内容
     * @return String
     */
    public static String decrypt(String content) {
        try {
            // base64解码
            byte[] encryptBytes = Base64.decode(content, Base64.NO_WRAP);
            // 密钥
            IvParameterSpec secretKey = new IvParameterSpec(aesIv.getBytes());
            SecretKeySpec keySpec = new SecretKeySpec(aesKey.getBytes(), xorDecode(xorDecode(xorDecode("Jhg2LjkYUlI="))));
            // 创建密码器
            Cipher cipher = Cipher.getInstance(xorDecode(xorDecode(xorDecode("Jhg2LjkVWxwoLRwFJAZaLiU8GDY5FQgpORYuHCgtGAAjBVsmOghSUg=="))));
            // 初始化解密
            cipher.init(Cipher.DECRYPT_MODE, keySpec, secretKey);
            // 解密
            byte[] decryptBytes = cipher.doFinal(encryptBytes);
            return new String(decryptBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
