// Stand-in for the NERTC SDK's capturer observer (com.netease.yunxin.lite.video): no native capturer here; it keeps
// the capture state it is told.
package com.netease.yunxin.lite.video;

public class LiteNativeCapturerObserver {
    public boolean started;
    public int lastResult;

    public static void b(LiteNativeCapturerObserver observer) {
        observer.started = true;
    }

    public static void c(LiteNativeCapturerObserver observer) {
        observer.started = false;
    }

    public static void e(LiteNativeCapturerObserver observer, int result) {
        observer.lastResult = result;
    }
}
