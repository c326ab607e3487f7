/*
 * Listens to the scenario's secondary ExoPlayer. It logs play and pause changes, and on
 * STATE_ENDED steps sourceIndex through the second track's URLs, loading each one through
 * toProxyUrl. After the last URL, playback continues only if the track is marked to loop. A single
 * URL is then rewound with seekTo(0), and a longer list restarts from index 0; either way play is
 * called at the end.
 */
package app.bridge;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.lantelor.lovespouse.module.home.ScenarioMode;

import java.util.Base64;

import util.Logger2;

/**
 * 副播放器,播放下一首设置和进度日志打印
 */
public final class ScenarioPlayerListener implements Player.Listener {

    public final ScenarioMode scenario;

    public ScenarioPlayerListener(ScenarioMode scenario) {
        this.scenario = scenario;
    }

    public static String xorDecode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) Logger2.logWithTag(xorDecode(xorDecode(xorDecode("JS4MIiMFVzYmBi4fLC4uIyEVWjw6CFJS"))), xorDecode(xorDecode(xorDecode("LQgYBSYINjU/FgwoLDkYHC0IBDU/PlJS"))));
        else Logger2.logWithTag(xorDecode(xorDecode(xorDecode("JS4MIiMFVzYmBi4fLC4uIyEVWjw6CFJS"))), xorDecode(xorDecode(xorDecode("LQccKSwYNiUhFxwoKAMIOQ=="))));
    }

    @Override
    public void onPlaybackStateChanged(@Player.State int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            // The index is increased before the bounds check. For URLs [a, b], the end of a (index
            // 0) loads b at index 1; the end of b raises the index to 2, which leads into the loop
            // handling.
            scenario.sourceIndex++;
            if (scenario.secondTrack!=null&&scenario.secondTrack.getUrls().size()> scenario.sourceIndex) {
                MediaItem mediaItem = MediaItem.fromUri(scenario.toProxyUrl((String) scenario.secondTrack.getUrls().get( scenario.sourceIndex)));
                scenario.secondaryPlayer.setMediaItem(mediaItem);
                // prepare makes the player load the new item before play is called at the bottom.
                scenario.secondaryPlayer.prepare();
            } else {
                // With no second track, or a track that is not marked to loop, the method returns
                // and the player stays ended.
                if (scenario.secondTrack==null || scenario.secondTrack.getUrls().size() >  scenario.sourceIndex) return;
                if (!scenario.secondTrack.isLoop()) return;
                // With one URL, seeking to 0 replays the item already loaded. sourceIndex keeps
                // growing past the end, so every later end comes back here.
                if (scenario.secondTrack.getUrls().size() ==1) {

                    if (scenario.secondaryPlayer != null) {
                        scenario.secondaryPlayer.seekTo(0);
                    } else {
                        return;
                    }
                } else if (scenario.secondTrack.getUrls().size() >1) {
                    if (scenario.secondaryPlayer == null) {
                        return;
                    }
                 // The list restarts from 0: with three URLs, the end of the third raises the
                 // index to 3, and the first URL is reloaded here.
                 scenario.sourceIndex = 0;
                    MediaItem mediaItem = MediaItem.fromUri(scenario.toProxyUrl((String) scenario.secondTrack.getUrls().get(scenario.sourceIndex)));
                   scenario.secondaryPlayer.setMediaItem(mediaItem);
                  scenario.secondaryPlayer.prepare();
                } else {
                    return;
                }
            }
            // This point is reached only after loading the next URL or handling the loop; every
            // other path has already returned.
            scenario.secondaryPlayer.play();
        }
    }
}
