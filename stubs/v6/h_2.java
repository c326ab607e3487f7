// Stand-in for a minified Kotlin runtime class (the null-check and equality helpers of
// kotlin.jvm.internal.Intrinsics); hands on to the real Kotlin runtime.
package v6;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {

    /** Throws when a non-null parameter is null. */
    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
