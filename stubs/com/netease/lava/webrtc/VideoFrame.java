// Stand-in for the NERTC engine (com.netease.lava), not served here: only the members the app calls.
package com.netease.lava.webrtc;

/** A video frame: its buffer, rotation and time. */
public class VideoFrame {
    public final I420Buffer buffer;
    public final int rotation;
    public final long timestampNs;

    public VideoFrame(I420Buffer buffer, int rotation, long timestampNs) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public static class I420Buffer {
        public boolean released;

        public void release() {
            released = true;
        }
    }
}
