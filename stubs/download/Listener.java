// Stand-in for the download library the app bundles (download.Listener): the factory that opens a connection to a url.
package download;

import java.io.IOException;

import net.Connection;

public final class Listener {
    private Listener() {
    }

    public interface Factory {
        Connection create(String url) throws IOException;
    }
}
