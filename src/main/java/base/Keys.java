package base;

/** The certification page's agreement keys; the hidden key text stays as it is. */
public final class Keys {
    public static final String value = decode("");

    public static String decode(String s) {
        return s;
    }
}
