/*
 * Receives a SongInfo once it is ready; CallbackTask invokes it.
 */
package app.player;

import com.lzx.starrysky.SongInfo;

public interface SongCallback {

    void onSongReady(SongInfo songInfo);
}
