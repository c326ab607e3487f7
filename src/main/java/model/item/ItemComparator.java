/*
 * Orders KeyedItem objects for sorting. When both are enabled, an item whose code matches a fixed
 * decoded value sorts after one that does not, and other pairs fall back to sortKey order. When
 * either is disabled the pair compares equal.
 */
package model.item;

import java.util.Base64;
import java.util.Comparator;

public final class ItemComparator implements Comparator {
    @Override
    public final int compare(Object _o1, Object _o2) {

        KeyedItem _a = (KeyedItem) _o1;
        KeyedItem _b = (KeyedItem) _o2;

        // A disabled item on either side returns 0, so it gets no order against anything.
        if (_a.isEnabled() && _b.isEnabled()) {
            if (_a.code.equals(xorDecode(xorDecode(xorDecode("")))) && !_b.code.equals(xorDecode(xorDecode(xorDecode("")))))
                return 1;

            if (!_a.code.equals(xorDecode(xorDecode(xorDecode("")))) && _b.code.equals(xorDecode(xorDecode(xorDecode("")))))
                return -1;


            return _a.sortKey.compareTo(_b.sortKey);
        } else {

            return 0;
        }
    }

    /**
     * Base64-decodes s, XORs every byte with 0x6F and builds a String with the platform default
     * charset.
     */
    public static String xorDecode(String s) {

        byte[] d = Base64.getDecoder().decode(s);

        for (int i = 0; i < d.length; i++) {
            d[i] = (byte) (d[i] ^ 0x6F);
        }

        return new String(d);

    }



}
