// Stand-in for the buffered I/O library the app bundles (an Okio build) under the names stream.*: only the members the app calls.
package stream;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/** A buffered source of bytes that can be drained into a sink. */
public interface SourceBuffer extends Closeable {
    InputStream inputStream();

    /** Copies every byte of this source into the sink; answers the count. */
    default long readAll(SinkBuffer sink) throws IOException {
        InputStream in = inputStream();
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            sink.write(buffer, 0, n);
            total += n;
        }
        return total;
    }
}
