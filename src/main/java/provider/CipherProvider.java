package provider;

import com.lantelor.lovespouse.base.MyApplication;

import java.io.File;

import app.cache.proxy.PlayerHelper;

/**
 * Holds the one video cache of the app, kept in the "video-cache" folder of the cache directory.
 */
public final class CipherProvider {
    public static PlayerHelper instance;

    public static synchronized PlayerHelper getInstance() {
        if (instance == null) {
            instance = new PlayerHelper(new File(MyApplication.appContext.getCacheDir(), "video-cache"));
        }
        return instance;
    }

    public static PlayerHelper getCacheServer() {
        return getInstance();
    }
}
