package app.playback;

import app.player.SongCallback;

/**
 * The player's hub: it is handed the song once it is ready.
 */
public interface PlayerHub extends SongCallback {
}
