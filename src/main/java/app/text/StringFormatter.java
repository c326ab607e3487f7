package app.text;

import java.util.Locale;

/** Formats messages the same way whatever the device's language (for logs and exceptions). */
public final class StringFormatter {

    private StringFormatter() {
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.ENGLISH, format, args);
    }
}
