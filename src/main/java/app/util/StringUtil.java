package app.util;

/** Joins request paths and values. */
public final class StringUtil {

    private StringUtil() {
    }

    public static String concat(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }
}
