// Stand-in for a minified buffered I/O library (an Okio build) under the names r7.*: only the members the app calls.
package r7;

import java.io.IOException;
import java.io.InputStream;

/** The buffered source over an input stream. */
public final class s_2 implements f_2 {
    public final InputStream in;

    public s_2(InputStream in) {
        this.in = in;
    }

    @Override
    public InputStream inputStream() {
        return in;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
