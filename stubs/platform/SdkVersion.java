// Stand-in for androidx.core's BuildCompat of a minified build (not served under this name).
package platform;

import android.os.Build;

public final class SdkVersion {
    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
