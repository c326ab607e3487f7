/*
 * Wraps one SharedPreferences file, whose name is decoded at construction. It reads back a
 * Collection stored as a Base64 string of Java-serialized bytes. Writing goes through the public
 * editor field, as EmojiPickerFragment.onDestroyView does.
 */
package app.emoji2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Base64;
import java.util.Collection;

/**
 * 实现表情键盘的存储类。
 */
public final class EmojiPrefs {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public EmojiPrefs(Context context) {
        this.prefs = context.getSharedPreferences(decodeString(decodeString(decodeString(""))), 0);
        this.editor = this.prefs.edit();
    }

    /**
     * Base64-decodes, XORs every byte with 0x6f, and returns the bytes as a platform-charset
     * String.
     */
    public static String decodeString(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 0x6f;
        }
        return new String(decodedBytes);
    }

    public final Collection loadCollection(String key) throws IOException, ClassNotFoundException {
        String string = this.prefs.getString(key, decodeString(decodeString(decodeString("")))); 
        // Missing, empty or whitespace-only values yield null rather than an empty collection.
        if (TextUtils.isEmpty(string) || TextUtils.isEmpty(string.trim())) {
            return null;
        }
        // Flag 0 is Base64.DEFAULT. A malformed string makes decode throw
        // IllegalArgumentException, which the throws clause does not list.
        byte[] decode = android.util.Base64.decode(string.getBytes(), 0); 
        ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(decode));
        // A stored object that is not a Collection makes this cast throw ClassCastException.
        Collection collection = (Collection) objectInputStream.readObject();
        objectInputStream.close();
        return collection;
    }
}
