/*
 * Builds one ExoPlayer SimpleCache on first use, capped by a least-recently-used evictor at
 * maxCacheSize bytes, in the folder chosen by resolveCacheDir. The folder is resolved once and
 * kept in cacheDir, so later calls reuse it and ignore other names. getCache is synchronized so
 * that concurrent first calls build a single instance, which matters because SimpleCache locks its
 * folder against a second instance.
 */
package app.player.cache;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.lzx.starrysky.SongInfo;

import java.io.File;

import settings.PlayerConfig;

/**
 * Provides a size-limited {@link SimpleCache} for the player, stored in
 * the directory given as the cache name.
 */
public final class PlayerCacheManager implements SongCacheCallback {

    public final Context context;
    public final String cacheName;
    public final long maxCacheSize;
    /**
     * Set once by resolveCacheDir and reused on every later call.
     */
    public File cacheDir;
    public SimpleCache cache;

    public PlayerCacheManager(Context context, String cacheDir, long maxCacheSize) {
        super();
        this.context = context;
        this.cacheName = cacheDir;
        this.maxCacheSize = maxCacheSize;
    }
    @Override
    public final boolean isCacheEnabled() {
        PlayerConfig config = PlayerConfig.INSTANCE;
        return (Boolean) PlayerConfig.cacheEnabled$delegate.getValue(config, PlayerConfig.$$delegatedProperties[0]);
    }

    @Override
    public final void onSongLoading(SongInfo songInfo,String file) {
    }

    /**
     * A non-empty name becomes the folder as a File path. A null or empty name leaves cacheDir
     * unset, so the second block takes the app's internal files folder from getFilesDir().
     */
    public final File resolveCacheDir(Context context,String exoPlayerCacheDirectoryName) {
        if (cacheDir == null && exoPlayerCacheDirectoryName != null && exoPlayerCacheDirectoryName.length() != 0) {
            File cacheDir1 = new File(exoPlayerCacheDirectoryName);
            File current = cacheDir;
            File toCreate = (current != null && !current.exists()) ? cacheDir1 : null;
            if (toCreate != null){
                toCreate.mkdirs();
            }
            cacheDir = cacheDir1;
        }

        if (cacheDir == null) {
            var cacheDir1 = context.getExternalFilesDir(null);
            if (cacheDir1 != null) {
                cacheDir1 = null;
            }

            if (cacheDir1 == null) {
                cacheDir1 = context.getFilesDir();
            }
            cacheDir = cacheDir1;
        }

        return cacheDir;
    }

    /**
     * Returns null only when no folder could be resolved. Example: a 100 MB maxCacheSize makes the
     * evictor drop the least recently read content once the cache grows past that size.
     */
    public final synchronized Cache getCache(){
        if (cache == null) {
            File dir = resolveCacheDir(context, this.cacheName);
            if (dir == null) {
                return null;
            }
            var evictor = new LeastRecentlyUsedCacheEvictor(this.maxCacheSize);
            cache = new SimpleCache(dir, evictor, new ExoDatabaseProvider(context));
        }
        return cache;
    }

}
