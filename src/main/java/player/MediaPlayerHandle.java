package player;

import android.media.MediaPlayer;

/**
 * The platform media player that plays the music player's current track.
 */
public class MediaPlayerHandle extends MediaPlayer {
}
