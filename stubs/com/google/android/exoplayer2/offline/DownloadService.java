// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.offline;

/** A service that runs the downloads of its download manager. */
public class DownloadService {
    public boolean managerReady;

    public static final class DownloadManagerHelper {
        public DownloadService attachedService;

        public static void a(DownloadManagerHelper helper, DownloadService service) {
            helper.attachedService = service;
            service.managerReady = true;
        }
    }
}
