// Stand-in for the NERTC engine (com.netease.yunxin), not served here: only the members the app calls.
package com.netease.yunxin.lite.video.render;

public class LiteSurfaceView {
    public boolean released;

    public void release() {
        released = true;
    }
}
