/*
 * Receives playback result events for one of two explore screens. When an event's key matches a
 * screen-specific value, it loops that screen's player if playback is close to the end. The mode
 * chosen at construction decides which host type is assumed and which player field is checked.
 */
package app.bridge;

import com.lantelor.lovespouse.module.home.ExploreModeActivity;
import com.lantelor.lovespouse.module.sq.ExplorePreviewActivity;

import app.base2.BaseActivity;
import player.PlaybackEventListener;
import player.ResultEvent;
import util.Logger2;

/**
 * Result callback shared by the explore screens: logs the status and, for the
 * matching status, restarts the player once it is within a second of its end.
 */
public final class ExploreAdCallback implements PlaybackEventListener {

    /**
     * 0 means the host is an ExploreModeActivity read through its player field; any other value
     * means an ExplorePreviewActivity read through playbackController. A mismatched host makes the
     * cast throw.
     */
    public final int mode;
    public final BaseActivity host;

    public ExploreAdCallback(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onProgress(ResultEvent event) {
        switch (mode) {
            case 0: {
                ExploreModeActivity activity = (ExploreModeActivity) host;
                Logger2.debug(new StringBuilder()
                        .append(ExploreModeActivity.decodeString(ExploreModeActivity.decodeString(ExploreModeActivity.decodeString("")))),
                        event.key);
                if (event.key == ExploreModeActivity.decodeString(ExploreModeActivity.decodeString(ExploreModeActivity.decodeString("")))) {
                    // The player may not exist yet when events arrive, so the restart is guarded
                    // by a null check.
                    if (activity.player != null) {
                        // Example: with a duration of 30000 ms, a position of 29000 ms gives 30000
                        // >= 30000, so playback restarts; at 28999 ms it does not.
                        if (activity.player.getPosition() + 1000L >= activity.player.getDuration()) {
                            activity.player.restart();
                        }
                    }
                }
                break;
            }
            default: {
                ExplorePreviewActivity activity = (ExplorePreviewActivity) host;
                Logger2.debug(new StringBuilder()
                        .append(ExplorePreviewActivity.decodeString(ExplorePreviewActivity.decodeString(ExplorePreviewActivity.decodeString("")))),
                        event.key);
                if (event.key == ExplorePreviewActivity.decodeString(ExplorePreviewActivity.decodeString(ExplorePreviewActivity.decodeString("")))) {
                    if (activity.playbackController != null) {
                        if (activity.playbackController.getPosition() + 1000L >= activity.playbackController.getDuration()) {
                            activity.playbackController.restart();
                        }
                    }
                }
            }
        }
    }
}
