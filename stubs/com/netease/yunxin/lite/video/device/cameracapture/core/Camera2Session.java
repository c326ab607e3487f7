// Stand-in for the NERTC SDK's camera session (com.netease.yunxin.lite.video.device.cameracapture.core): there is no
// camera here; it keeps the last session event code it is handed.
package com.netease.yunxin.lite.video.device.cameracapture.core;

public class Camera2Session {
    public int lastEvent;

    public static void c(Camera2Session session, int event) {
        session.lastEvent = event;
    }
}
