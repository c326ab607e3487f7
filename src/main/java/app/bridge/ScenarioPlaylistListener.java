/*
 * Advances a secondary playlist on a ScenarioModeActivity as each item finishes, reading and
 * writing the activity's secondaryIndex, secondaryStream and secondaryPlayer directly. On
 * STATE_ENDED it moves to the next URL, resolved through the activity, and loads and plays it.
 * Past the last item, the list starts over only when the stream is set to loop. Changes in playing
 * state are only logged.
 */
package app.bridge;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.lantelor.lovespouse.module.home.ScenarioModeActivity;

import util.Logger2;

import java.util.Base64;

public final class ScenarioPlaylistListener implements Player.Listener {
    public final ScenarioModeActivity activity;

    public ScenarioPlaylistListener(ScenarioModeActivity activity) {
        this.activity = activity;
    }

    /**
     * Base64-decodes the input and XORs every byte with 0x6F, then builds a String from the bytes
     * using the platform default charset.
     */
    public static String xorDecode(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6F;
        }
        return new String(bytes);
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            // The index is advanced before the bounds check. Example: with 3 URLs, the item at
            // index 2 ends, the index becomes 3, and 3 > 3 fails, so control moves to the loop
            // branch.
            activity.secondaryIndex++;
            if (activity.secondaryStream != null &&
                    activity.secondaryStream.getUrls().size() > activity.secondaryIndex) {
                String nextUrl = activity.secondaryStream.getUrls().get(activity.secondaryIndex);
                MediaItem mediaItem = MediaItem.fromUri(activity.resolveUrl(nextUrl));
                activity.secondaryPlayer.setMediaItem(mediaItem);
                activity.secondaryPlayer.prepare();
            } else {
                // Only a finished playlist that is set to loop starts over
                if (activity.secondaryStream == null ||
                        activity.secondaryStream.getUrls().size() > activity.secondaryIndex ||
                        !activity.secondaryStream.isLoop()) {
                    return;
                }
                BasePlayer player;
                // A one-item list is replayed by seeking to position 0 instead of reloading its
                // media item.
                if (activity.secondaryStream.getUrls().size() == 1 && (player = activity.secondaryPlayer) != null) {
                    player.seekTo(0);
                } else {
                    if (activity.secondaryStream.getUrls().size() <= 1 || activity.secondaryPlayer == null) {
                        return;
                    }
                    activity.secondaryIndex = 0;
                    String firstUrl = activity.secondaryStream.getUrls().get(activity.secondaryIndex);
                    MediaItem mediaItem = MediaItem.fromUri(activity.resolveUrl(firstUrl));
                    activity.secondaryPlayer.setMediaItem(mediaItem);
                    activity.secondaryPlayer.prepare();
                }
            }
            // Reached after loading the next item, after seeking, or after resetting to the first
            // item; the early returns skip playback.
            activity.secondaryPlayer.play();
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            Logger2.log(xorDecode(xorDecode(xorDecode(""))), xorDecode(xorDecode(xorDecode(""))));
        } else {
            Logger2.log(xorDecode(xorDecode(xorDecode(""))), xorDecode(xorDecode(xorDecode(""))));
        }
    }
}
