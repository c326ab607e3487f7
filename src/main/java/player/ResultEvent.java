package player;

/**
 * A change of the music player's state; key names the new state.
 */
public final class ResultEvent {
    public final String key;

    public ResultEvent(String key) {
        this.key = key;
    }
}
