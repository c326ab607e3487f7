// Stand-in for the buffered I/O library the app bundles (an Okio build) under the names stream.*: only the members the app calls.
package stream;

import java.io.Closeable;
import java.io.IOException;

/** A buffered sink over a raw sink. */
public final class SinkBuffer implements Closeable {
    public final StreamSink sink;

    public SinkBuffer(StreamSink sink) {
        this.sink = sink;
    }

    public void write(byte[] bytes, int offset, int count) throws IOException {
        sink.out.write(bytes, offset, count);
    }

    public void flush() throws IOException {
        sink.out.flush();
    }

    @Override
    public void close() throws IOException {
        sink.out.close();
    }
}
