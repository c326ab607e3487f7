// Stand-in for the NERTC engine (com.netease.lava), not served here: only the members the app calls.
package com.netease.lava.webrtc;

import java.nio.ByteBuffer;

/** A texture frame buffer; releasing its pixel buffer clears it. */
public class TextureBufferImpl {
    public static void a(ByteBuffer buffer) {
        buffer.clear();
    }
}
