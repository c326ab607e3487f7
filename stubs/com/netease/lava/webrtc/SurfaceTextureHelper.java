// Stand-in for the NERTC SDK's texture helper (com.netease.lava.webrtc): no frames are made here; it keeps the
// rotation it is given and whether it was released.
package com.netease.lava.webrtc;

public class SurfaceTextureHelper {
    public int frameRotation;
    public boolean released;

    public static void f(SurfaceTextureHelper helper, int rotation) {
        helper.frameRotation = rotation;
    }

    public static void g(SurfaceTextureHelper helper) {
        helper.released = true;
    }
}
