package app.compat;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

/**
 * Helpers for image decoding and window layout parameters.
 */
public final class ScreenCompat {

    /** Makes the decoder use the software allocator. */
    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    /** Sets {@code layoutInDisplayCutoutMode} to its default mode. */
    public static void setDefaultCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
    }
}
