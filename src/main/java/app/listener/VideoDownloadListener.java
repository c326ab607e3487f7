/*
 * Receives video caching progress for the list screen, logging each percentage along with the URL
 * once complete. When the download is complete it releases the current player, hides the progress
 * view and opens the video detail screen.
 */
package app.listener;

import com.lantelor.lovespouse.module.plot.VideoListActivity;

import app.cache.proxy.ProgressCallback;
import util.Logger2;

import java.io.File;

public final class VideoDownloadListener implements ProgressCallback {
    public final VideoListActivity activity;

    public VideoDownloadListener(VideoListActivity videoListActivity) {
        super();
        this.activity = videoListActivity;
    }

    @Override
    public final void onDownloadProgress(File file, String url, int percentsAvailable) {
        VideoListActivity activity = this.activity;
        Logger2.log(VideoListActivity.decodeString(VideoListActivity.decodeString(VideoListActivity.decodeString(""))) + percentsAvailable);
        // Values of 100 or more all count as complete, so this block can run again if a later call
        // reports 100.
        if (percentsAvailable >= 100) {
            if (activity.videoView != null) {
                // The player is released and then cleared, so a repeated completion call skips
                // this step.
                activity.videoView.release();
                activity.videoView = null;
            }

            activity.dismissProgress();
            Logger2.log(VideoListActivity.decodeString(VideoListActivity.decodeString(VideoListActivity.decodeString(""))) + url);
            activity.openVideoDetail();
        }

        return;
    }
}
