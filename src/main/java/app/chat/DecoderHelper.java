/*
 * Static Base64-then-XOR string decoder, the same routine that several other classes in this
 * package repeat.
 */
package app.chat;

import java.util.Base64;

public final class DecoderHelper {
    public DecoderHelper() {
        decode(decode(decode("")));
    }

    public static String decode(String s) {
        byte[] b = Base64.getDecoder().decode(s);
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte)(b[i] ^ 0x6f);
        }
        return new String(b);
    }
}
