package parttests.hd;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the app's requests from reaching any server during a test: the answers of these screens are read under
 * hidden (blank) keys, which this build leaves blank, so a server that happens to listen would break them.
 */
final class NoServer extends ExternalResource {
    private ProxySelector saved;

    @Override
    protected void before() {
        saved = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /** Lets a test's requests through, to the local server that it starts itself. */
    void lift() {
        ProxySelector.setDefault(saved);
    }

    @Override
    protected void after() {
        ProxySelector.setDefault(saved);
    }
}
