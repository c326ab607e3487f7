/*
 * Callback for a cover image load. On success it stores the bitmap on the song and writes the song
 * back into the cursor's playlist map under its id, so later lookups through that map see the
 * cover. A failed load, or a null song, changes nothing.
 */
package player.queue;

import android.graphics.Bitmap;

import com.lzx.starrysky.SongInfo;

import java.util.LinkedHashMap;

public final class CoverCallback implements l3.BitmapLoadCallback {
    public final PlaybackCursor queue;
    public final SongInfo songInfo;

    public CoverCallback(PlaybackCursor cursor, SongInfo songInfo) {
        this.queue = cursor;
        this.songInfo = songInfo;
    }


    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        SongInfo songInfo = this.songInfo;
        if (songInfo != null) {
            songInfo.setCoverBitmap(bitmap);
            // Re-putting an existing id into a LinkedHashMap replaces the value but keeps the
            // entry's insertion position.
            u0.SongStore playlist = queue.playlist;
            ((LinkedHashMap) playlist.songsById).put(songInfo.getSongId(), songInfo);
        }
    }
}
