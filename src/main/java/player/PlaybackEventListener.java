package player;

/**
 * Told of each state change of the music player.
 */
public interface PlaybackEventListener {
    void onProgress(ResultEvent event);
}
