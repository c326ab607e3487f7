// Stand-in for the request base class of a minified HTTP helper library: opens the connection
// with the headers and writes the body; a relative url is taken under the "lovespouse.api" setting (the app's server).
package y5;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public abstract class c_2 {
    public final String url;
    public final Map<String, String> params;
    public final Map<String, String> headers;

    protected c_2(String url, Map<String, String> params, Map<String, String> headers) {
        this.url = url;
        this.params = params;
        this.headers = headers;
    }

    public HttpURLConnection open(int timeout) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url.startsWith("http") ? url : System.getProperty("lovespouse.api", "http://127.0.0.1:8765/") + url).openConnection();
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(timeout);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                conn.setRequestProperty(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        writeBody(conn);
        return conn;
    }

    protected abstract void writeBody(HttpURLConnection conn) throws IOException;
}
