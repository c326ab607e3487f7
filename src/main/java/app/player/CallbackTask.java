/*
 * Runnable that passes the stored song to its callback when run, and does nothing if the callback
 * is null. The PlayerHub argument is stored as a SongCallback, so it must implement that
 * interface.
 */
package app.player;

import com.lzx.starrysky.SongInfo;

import app.playback.PlayerHub;

public final class CallbackTask implements Runnable {

    public final SongCallback callback;
    public final SongInfo song;

    public CallbackTask(SongInfo song, PlayerHub callback2) {
        this.callback = callback2;
        this.song = song;
    }

    @Override
    public void run() {
        SongCallback songCallback = this.callback;
        if (songCallback != null) {
            songCallback.onSongReady(song);
        }
    }
}
