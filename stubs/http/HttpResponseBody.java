// Stand-in for the HTTP client the app bundles under the names http.* (an OkHttp build), not served under these names: only the members the app calls.
package http;

import java.io.IOException;
import java.io.InputStream;

/** The body of an answer, read as a stream. */
public class HttpResponseBody {
    public final InputStream stream;
    public final long length;

    public HttpResponseBody(InputStream stream, long length) {
        this.stream = stream;
        this.length = length;
    }

    public long contentLength() {
        return length;
    }

    public InputStream byteStream() {
        return stream;
    }

    public void close() throws IOException {
        stream.close();
    }
}
