package app.player.cache;

import com.lzx.starrysky.SongInfo;

/**
 * Cache hooks used by the player; implemented by {@link PlayerCacheManager}.
 */
public interface SongCacheCallback {

    boolean isCacheEnabled();

    void onSongLoading(SongInfo song, String file);

}
