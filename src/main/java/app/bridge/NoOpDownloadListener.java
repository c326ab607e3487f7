/*
 * Ignores download progress: onDownloadProgress only reads a static field of VideoInteractiveMode
 * and discards the value.
 */
package app.bridge;

import com.lantelor.lovespouse.module.home.VideoInteractiveMode;

import java.io.File;

import app.cache.proxy.ProgressCallback;

public final class NoOpDownloadListener implements ProgressCallback {

  @Override
  public void onDownloadProgress(File file, String url, int progress) {
    int zero = VideoInteractiveMode.zero;
  }
}
