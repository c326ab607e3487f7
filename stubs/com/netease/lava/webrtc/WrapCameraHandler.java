// Stand-in for the NERTC SDK's camera event handler (com.netease.lava.webrtc): there is no camera here; it keeps
// the last camera event code it is handed.
package com.netease.lava.webrtc;

public class WrapCameraHandler {
    public int lastEvent;

    public static void b(WrapCameraHandler handler, int event) {
        handler.lastEvent = event;
    }
}
