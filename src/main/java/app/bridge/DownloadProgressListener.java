/*
 * Reacts to cache-download progress for MainActivity's video playback. Every progress report is
 * logged. Once a download reaches 100, the activity's current player is released and cleared. If
 * the finished URL is also the head of the play queue, playback moves on to the next video.
 */
package app.bridge;

import com.lantelor.lovespouse.module.home.MainActivity;

import java.io.File;
import java.util.ArrayList;

import xyz.doikki.videoplayer.player.BaseVideoView;

import app.cache.proxy.ProgressCallback;
import util.Logger2;

public final class DownloadProgressListener implements ProgressCallback {

    public final MainActivity activity;

    public DownloadProgressListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadProgress(File file, String url, int progress) {
        MainActivity activity = this.activity;
        Logger2.debug(MainActivity.decodeString(MainActivity.decodeString(MainActivity.decodeString(""))) + progress);
        if (progress >= 100){
            BaseVideoView videoView = activity.videoView;
            if (videoView !=null) {
                videoView.release();
                activity.videoView = null;
            }
            Logger2.debug(MainActivity.decodeString(MainActivity.decodeString(MainActivity.decodeString(""))) + url);
            ArrayList<String> playQueue = activity.playQueue;
            // Advancing needs a non-empty queue whose first entry equals the finished URL, so a
            // completed download for a later queued item releases the player but does not call
            // playNextVideo.
            if(playQueue !=null && playQueue.size()>0 && activity.playQueue.get(0).equals(url)) {
                activity.playNextVideo();
            }
        }
    }
}
