// Stand-in for the HTTP client the app bundles under the names http.* (an OkHttp build), not served under these names: only the members the app calls.
package http;

import java.io.IOException;
import java.io.InputStream;

/** The body of an answer, read as a stream. */
public class HttpResponseBody extends g7.f0_2 {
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

    @Override
    public long d() {
        return length;
    }

    @Override
    public g7.u_2 o() {
        return null;
    }

    @Override
    public r7.f_2 q() {
        return new r7.s_2(stream);
    }

    @Override
    public void close() {
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
