// Stand-in for lottie's logger of a minified build (not served under this name).
package logging;

import android.util.Log;

public final class LogUtil {
    public static void warning(String message, Throwable error) {
        Log.w("LOTTIE", message, error);
    }
}
