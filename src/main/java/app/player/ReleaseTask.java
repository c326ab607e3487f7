/*
 * Runnable that keeps only the queue and player, ignoring the song and hub arguments. run throws
 * NullPointerException if either field is null.
 */
package app.player;

import com.lzx.starrysky.SongInfo;

import app.playback.PlayerHub;

public final class ReleaseTask implements Runnable {

    public final SongQueue queue;
    public final SongPlayer player;

    public ReleaseTask(SongQueue queue, SongPlayer player, SongInfo song, PlayerHub hub) {
        this.queue = queue;
        this.player = player;
    }

    @Override
    public void run() {
        queue.getClass();
        player.getClass();
    }
}
