// Stand-in for the NERTC engine (com.netease.lava), not served here: only the members the app calls.
package com.netease.lava.webrtc;

public class ForegroundMonitor {
    public boolean checked;

    public static void a(ForegroundMonitor monitor) {
        monitor.checked = true;
    }
}
