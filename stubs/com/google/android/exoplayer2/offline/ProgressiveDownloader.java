// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.offline;

/** Downloads progressive media; a hands the cache writer's progress on as a percentage. */
public class ProgressiveDownloader {
    public interface ProgressListener {
        void onProgress(long contentLength, long bytesDownloaded, float percentDownloaded);
    }

    public ProgressListener progressListener;

    public static void a(ProgressiveDownloader downloader, long requestLength, long bytesCached, long newBytesCached) {
        ProgressListener listener = downloader.progressListener;
        if (listener != null) {
            float percent = requestLength <= 0 ? -1f : bytesCached * 100f / requestLength;
            listener.onProgress(requestLength, bytesCached, percent);
        }
    }
}
