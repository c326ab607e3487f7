// Stand-in for the NERTC engine (com.netease.lava), not served here: only the members the app calls.
package com.netease.lava.webrtc;

/** Receives video frames. */
public interface VideoSink {
    void onFrame(VideoFrame frame);
}
