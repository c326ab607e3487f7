/*
 * Delivers progress hooks on the Android main thread, whichever thread reports them. onProgress
 * here, and the start and done steps in ProgressListener.dispatchProgress, call the hook directly
 * when already on the main looper. Otherwise they post a Message to a lazily built main-looper
 * Handler that calls onStart, onPercent or onDone. Subclasses must supply onPercent; the other two
 * hooks do nothing by default.
 */
package app.progress;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class MainThreadProgressListener extends ProgressListener {
    /**
     * ensureHandler creates this on first use. Only off-main-thread reports call ensureHandler, so
     * the field stays null while every report comes from the main thread.
     */
    public Handler handler;

    public void onDone() {
    }

    public abstract void onPercent(float percent);

    public void onStart() {
    }

    @Override // app.progress.ProgressListener
    public final void onProgress(long current, long total, float progress, float speed) {
        // On the main thread only the fraction is passed on; the byte counts and speed are
        // dropped.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onPercent(progress);
            return;
        }
        ensureHandler();
        // Off the main thread the four values travel in a Bundle under fixed keys that
        // handleMessage reads back. Only percent reaches onPercent.
        Message obtainMessage = this.handler.obtainMessage();
        obtainMessage.what = 2;
        Bundle bundle = new Bundle();
        bundle.putLong("numBytes", current);
        bundle.putLong("totalBytes", total);
        bundle.putFloat("percent", progress);
        bundle.putFloat("speed", speed);
        obtainMessage.setData(bundle);
        this.handler.sendMessage(obtainMessage);
    }

    public final void ensureHandler() {
        if (this.handler == null) {
            // The lock is on the class object, so every instance shares it. The second null test
            // stops two threads that both saw null from building two handlers.
            synchronized (MainThreadProgressListener.class) {
                if (this.handler == null) {
                    // delivers start (1), progress (2) and done (3) events on the main thread
                    this.handler = new Handler(Looper.getMainLooper()) {
                        @Override // android.os.Handler
                        public final void handleMessage(Message message) {
                            if (message != null) {
                                int what = message.what;
                                if (what != 1) {
                                    if (what != 2) {
                                        if (what == 3) {
                                            MainThreadProgressListener.this.onDone();
                                        }
                                    } else {
                                        Bundle data = message.getData();
                                        if (data != null) {
                                            data.getLong("numBytes");
                                            data.getLong("totalBytes");
                                            float f = data.getFloat("percent");
                                            data.getFloat("speed");
                                            MainThreadProgressListener.this.onPercent(f);
                                        }
                                    }
                                } else {
                                    Bundle data2 = message.getData();
                                    if (data2 != null) {
                                        data2.getLong("totalBytes");
                                        MainThreadProgressListener.this.onStart();
                                    }
                                }
                            }
                        }
                    };
                }
            }
        }
    }
}
