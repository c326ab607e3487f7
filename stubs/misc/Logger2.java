// Stand-in for a helper of minified library code (Kotlin's closeFinally for "use" blocks).
package misc;

import java.io.Closeable;

public final class Logger2 {

    /** Closes the resource; a failure while closing is added to the first failure, if any. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            if (cause != null) {
                cause.addSuppressed(t);
            }
        }
    }
}
