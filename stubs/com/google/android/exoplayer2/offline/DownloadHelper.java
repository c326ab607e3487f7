// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.offline;

import java.io.IOException;

/** Prepares a download and tells its callback when it is ready or failed. */
public class DownloadHelper {
    public Callback callback;
    public boolean released;

    public interface Callback {
        void onPrepared(DownloadHelper helper);

        void onPrepareError(DownloadHelper helper, IOException e);
    }

    public static void b(DownloadHelper helper) {
        helper.released = true;
    }

    public static void c(DownloadHelper helper, IOException e) {
        if (helper.callback != null) {
            helper.callback.onPrepareError(helper, e);
        }
    }

    public static void f(DownloadHelper helper, Callback callback) {
        callback.onPrepared(helper);
    }
}
