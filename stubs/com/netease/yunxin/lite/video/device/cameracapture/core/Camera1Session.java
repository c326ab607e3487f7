// Stand-in for the NERTC engine (com.netease.yunxin), not served here: only the members the app calls.
package com.netease.yunxin.lite.video.device.cameracapture.core;

import com.netease.lava.webrtc.VideoFrame;

/** A camera session: keeps the last frame handed to it. */
public class Camera1Session {
    public VideoFrame lastFrame;

    public static void b(Camera1Session session, VideoFrame frame) {
        session.lastFrame = frame;
    }
}
