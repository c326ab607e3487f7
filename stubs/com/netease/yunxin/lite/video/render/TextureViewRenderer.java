// Stand-in for the NERTC SDK's renderer (com.netease.yunxin.lite.video.render): nothing is drawn; it keeps the frame
// size it is told.
package com.netease.yunxin.lite.video.render;

public class TextureViewRenderer {
    public int frameWidth;
    public int frameHeight;

    public static void a(TextureViewRenderer renderer, int width, int height) {
        renderer.frameWidth = width;
        renderer.frameHeight = height;
    }
}
