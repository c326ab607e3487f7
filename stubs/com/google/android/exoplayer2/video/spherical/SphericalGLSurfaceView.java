// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.video.spherical;

/** A 360 video surface; here it only records its release. */
public class SphericalGLSurfaceView {
    public boolean released;

    public static void b(SphericalGLSurfaceView view) {
        view.released = true;
    }
}
