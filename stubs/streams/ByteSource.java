// Stand-in for the buffered source of a minified I/O library: the bytes of a response body.
package streams;

import java.io.Closeable;

public final class ByteSource implements Closeable {
    private final byte[] bytes;

    public ByteSource(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] readBytes() {
        return bytes.clone();
    }

    @Override
    public void close() {
    }
}
