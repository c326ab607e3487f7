package app.util;

import java.util.Arrays;

/** Hash code of several values together. */
public final class Hashes {

    private Hashes() {
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
