// Stand-in for a class of a minified library build (not served under this name): only the members the app's merged dispatchers call.
package androidx.appcompat.app;

import android.content.Context;

/** Stored application locales of appcompat. */
public class w_2 {
    public static class a_2 {
    }

    /** The locale tags stored for the app; none are stored here. */
    public static String b(Context context) {
        return "";
    }
}
