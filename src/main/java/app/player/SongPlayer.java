package app.player;

/**
 * The player that a queue's prepare and release tasks work on.
 */
public interface SongPlayer {
}
