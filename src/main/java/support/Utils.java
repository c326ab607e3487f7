package support;

import android.view.Window;
import android.view.WindowManager;

/** Small helpers of the interaction screen. */
public final class Utils {
    private Utils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static boolean matches(String expected, String value) {
        return expected.equals(value);
    }

    /** Pads the window's content as given and returns its attributes to adjust. */
    public static WindowManager.LayoutParams createLayoutParams(Window window, int left, int top, int right, int bottom) {
        window.getDecorView().setPadding(left, top, right, bottom);
        return window.getAttributes();
    }
}
