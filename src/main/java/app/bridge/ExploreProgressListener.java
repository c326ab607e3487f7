/*
 * Keeps an explore-mode track looping. When a progress event's key equals a fixed value and the
 * player is within 1000 of its duration, the player is restarted.
 */
package app.bridge;

import player.PlaybackEventListener;
import player.ResultEvent;

import com.lantelor.lovespouse.module.home.ExploreMode;

import util.Logger2;

/**
 * 进度回调
 */
public final class ExploreProgressListener implements PlaybackEventListener {
    public final ExploreMode exploreMode;

    public ExploreProgressListener(ExploreMode exploreMode) {
        this.exploreMode = exploreMode;
    }

    @Override
    public void onProgress(ResultEvent resultEvent) {
        int index = ExploreMode.ZERO;
        Logger2.log(new StringBuilder()
                .append(ExploreMode.decodeText(ExploreMode.decodeText(ExploreMode.decodeText("")))),
                resultEvent.key);
        if (ExploreMode.decodeText(ExploreMode.decodeText(ExploreMode.decodeText(""))).equals(resultEvent.key)) {
            // With no player set, the event is logged and nothing else happens.
            if (exploreMode.player != null) {
                // Example: position 59100 and duration 60000 give 59100 + 1000 ≥ 60000, so the
                // player restarts; at 58900 it does not.
                if (exploreMode.player.getPosition() + 1000 >= exploreMode.player.getDuration()) {
                    exploreMode.player.restart();
                }
            }
        }
    }
}
