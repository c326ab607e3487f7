/*
 * Plain data record for a settings entry: name, title, content and extra strings plus an integer
 * type that defaults to 1. The constructor fills each string from a decoded constant, and toString
 * joins decoded label strings with the field values.
 */
package app.base;

import java.util.Base64;

public final class SettingsInfo {
    public String content;
    public String extra;
    public String name;
    public String title;
    public int type = 1;

    public SettingsInfo() {
        // Each field starts as the result of running its constant through decodeText three times,
        // which is always a non-null String.
        name = decodeText(decodeText(decodeText("")));
        title = decodeText(decodeText(decodeText("")));
        content = decodeText(decodeText(decodeText("")));
        extra = decodeText(decodeText(decodeText("")));
    }

    /**
     * Base64-decodes the input, XORs each byte with 0x6f, and builds a String with the platform
     * default charset; callers nest it three deep.
     */
    public static String decodeText(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    /**
     * Each label is stored encoded and decoded through three nested decodeText calls. The fixed
     * literals "1", "'" and "0}" sit between the labels next to type and the four string fields,
     * so only those five values vary between calls.
     */
    @Override
    public final String toString() {
        return
                decodeText(decodeText(decodeText("JQZbKiU8WzYhBl8cLQY2BCUWXzYmLBgaLi0cHCwpHBskPF8qJSwMVigsCBojBgRX"))) +
                        "1" +
                        decodeText(decodeText(decodeText("PwNWNyYGXzY4GF8IKRU2JSMuIgMlCFJS"))) +
                        type +
                        "'" +
                        decodeText(decodeText(decodeText("PwNWNyYsHBsnLAgaIwYEVw=="))) +
                        "1" +
                        decodeText(decodeText(decodeText("PwNWNyssGCYkBiIcLV5bVw=="))) +
                        name +
                        decodeText(decodeText(decodeText("PwNWNyM8XyYoLAAaPwMcHCMuIgI6CFJS"))) +
                        title +
                        decodeText(decodeText(decodeText("PwNWNyU8HCYoLD4ILV5XHSAIBzw6CFJS"))) +
                        content +
                        decodeText(decodeText(decodeText("PwNWNyYGWxokCF8cLCwAISAIBzw6CFJS"))) +
                        extra +
                        decodeText(decodeText(decodeText("PwNWNyssGCYkBiIIKCs2HCMuIgI6CFJS"))) +
                        "0}";
    }
}
