// Stand-in for the buffered I/O library the app bundles (an Okio build) under the names stream.*: only the members the app calls.
package stream;

import java.io.OutputStream;

/** A raw sink writing to an output stream. */
public final class StreamSink {
    public final OutputStream out;
    public final SinkTimeout timeout;

    public StreamSink(OutputStream out, SinkTimeout timeout) {
        this.out = out;
        this.timeout = timeout;
    }
}
