package app.cache.proxy;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local cache of remote videos: the player gets the cached file once its download has finished,
 * else the remote url; listeners of a url hear the download progress in percent.
 */
public final class PlayerHelper {
    public final Object lock = new Object();
    public final Map<String, Clients> clients = new HashMap<>();
    public final File cacheDir;
    public final ExecutorService executor = Executors.newFixedThreadPool(2);

    /** The listeners of one url and whether its download has started. */
    public static final class Clients {
        public final List<ProgressCallback> listeners = new CopyOnWriteArrayList<>();
        public boolean started;
        public int percent;
    }

    public PlayerHelper(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public final File cacheFile(String url) {
        return new File(cacheDir, Integer.toHexString(url.hashCode()));
    }

    public final boolean isCached(String url) {
        return url != null && cacheFile(url).exists();
    }

    public final String getProxyUrl(String url) {
        return isCached(url) ? Uri.fromFile(cacheFile(url)).toString() : url;
    }

    public final int getCachePercent(String url) {
        return isCached(url) ? 100 : clientsOf(url).percent;
    }

    public final Clients getClients(String url) throws SourceException {
        return clientsOf(url);
    }

    private Clients clientsOf(String url) {
        synchronized (lock) {
            Clients found = clients.get(url);
            if (found == null) {
                found = new Clients();
                clients.put(url, found);
            }
            return found;
        }
    }

    public final void registerCacheListener(ProgressCallback listener, String url) {
        Clients urlClients = clientsOf(url);
        urlClients.listeners.add(listener);
        if (isCached(url)) {
            listener.onDownloadProgress(cacheFile(url), url, 100);
            return;
        }
        synchronized (lock) {
            if (urlClients.started) {
                return;
            }
            urlClients.started = true;
        }
        executor.execute(() -> download(url, urlClients));
    }

    public final void download(String url, Clients urlClients) {
        File target = cacheFile(url);
        File part = new File(cacheDir, target.getName() + ".download");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            long total = connection.getContentLength();
            long done = 0;
            int reported = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != reported && percent < 100) {
                        reported = percent;
                        urlClients.percent = percent;
                        for (ProgressCallback listener : urlClients.listeners) {
                            listener.onDownloadProgress(part, url, percent);
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (part.renameTo(target)) {
                for (ProgressCallback listener : urlClients.listeners) {
                    listener.onDownloadProgress(target, url, 100);
                }
            }
        } catch (Exception e) {
            part.delete();
        } finally {
            synchronized (lock) {
                urlClients.started = false;
            }
        }
    }
}
