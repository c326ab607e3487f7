package a4;

import com.lantelor.lovespouse.base.MyApplication;

import java.io.File;

/**
 * Hands the player a local copy of a video when one is cached, else the remote url.
 */
public final class VideoCacheProxy {
    public static VideoCacheProxy instance;

    public static VideoCacheProxy getInstance() {
        if (instance == null) {
            instance = new VideoCacheProxy();
        }
        return instance;
    }

    public final String getProxyUrl(String url) {
        if (url == null) {
            return null;
        }
        File cached = new File(new File(MyApplication.appContext.getCacheDir(), "video-cache"),
                Integer.toHexString(url.hashCode()));
        return cached.exists() ? cached.toURI().toString() : url;
    }
}
