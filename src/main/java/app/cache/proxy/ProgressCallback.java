package app.cache.proxy;

import java.io.File;

/**
 * Progress of caching a remote media file, in percent of the file that is available.
 */
public interface ProgressCallback {
    void onDownloadProgress(File file, String url, int percentsAvailable);
}
