package hostshadows;

import android.media.audiofx.Visualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;

/**
 * Robolectric's Visualizer with the two static answers its shadow lacks: the platform's capture size range
 * (128 to 1024 bytes) and its highest capture rate (20000 mHz). Named in robolectric.properties.
 */
@Implements(Visualizer.class)
public class ShadowHostVisualizer extends ShadowVisualizer {

    @Implementation
    protected static int[] getCaptureSizeRange() {
        return new int[] {128, 1024};
    }

    @Implementation
    protected static int getMaxCaptureRate() {
        return 20000;
    }
}
