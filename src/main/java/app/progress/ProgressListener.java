/*
 * Turns byte counts into throttled progress events. Start is reported once per instance. Updates
 * pass at most every 100 ms, except at completion, and carry a speed. Done follows when the count
 * reaches the total. Start and done go through MainThreadProgressListener, so any other subclass
 * fails with ClassCastException.
 */
package app.progress;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

public abstract class ProgressListener {
    /**
     * These hold the count and the clock time of the previously reported update. Because lastTime
     * starts at 0, the first update always passes the 100 ms check.
     */
    public long lastBytes = 0;
    public long lastTime = 0;
    public boolean started;

    public final void dispatchProgress(long current, long total, float progress) {
        ProgressListener progressListener = this;
        if (!progressListener.started) {
            MainThreadProgressListener mainThreadProgressListener = (MainThreadProgressListener) progressListener;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                mainThreadProgressListener.onStart();
            } else {
                mainThreadProgressListener.ensureHandler();
                Message obtainMessage = mainThreadProgressListener.handler.obtainMessage();
                obtainMessage.what = 1;
                Bundle bundle = new Bundle();
                bundle.putLong("totalBytes", total);
                obtainMessage.setData(bundle);
                mainThreadProgressListener.handler.sendMessage(obtainMessage);
            }
            // This is set once the start event has been sent, and nothing resets it, so start is
            // reported only once per listener.
            progressListener.started = true;
        }
        // The all -1 triple for an unknown length bypasses throttling, speed and done.
        if (current == -1 && total == -1 && progress == -1.0f) {
            progressListener.onProgress(-1, -1, -1.0f, -1.0f);
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // throttle updates to one per 100 ms, but always report completion
        if ((currentTimeMillis - progressListener.lastTime >= 100 || current == total || progress >= 1.0f)) {
            // With lastBytes 2000, current 7000 and 300 ms elapsed, speed is 5000 / 300 = 16. The
            // long division truncates before the value becomes a float.
            long elapsed = currentTimeMillis - progressListener.lastTime;
            // A zero interval becomes 1, so the long division cannot throw ArithmeticException.
            if (elapsed == 0) {
                elapsed++;
            }
            // speed in bytes per millisecond since the previous update
            progressListener.onProgress(current, total, progress, (current - progressListener.lastBytes) / elapsed);
            progressListener.lastTime = System.currentTimeMillis();
            progressListener.lastBytes = current;
        }
        // No flag limits this: every call that meets the completion test sends done again.
        if (current == total || progress >= 1.0f) {
            MainThreadProgressListener mainThreadProgressListener2 = (MainThreadProgressListener) progressListener;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                mainThreadProgressListener2.onDone();
                return;
            }
            mainThreadProgressListener2.ensureHandler();
            Message obtainMessage2 = mainThreadProgressListener2.handler.obtainMessage();
            obtainMessage2.what = 3;
            mainThreadProgressListener2.handler.sendMessage(obtainMessage2);
        }
    }

    public abstract void onProgress(long current, long total, float progress, float speed);
}
