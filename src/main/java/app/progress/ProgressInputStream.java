/*
 * Wraps an InputStream and reports every successful read to a ProgressListener through
 * dispatchProgress. It keeps a running byte count measured against a length fixed at construction.
 * A negative length means the size is unknown, and then every read, end of stream included,
 * reports -1 for all three values.
 */
package app.progress;

import java.io.IOException;
import java.io.InputStream;

public final class ProgressInputStream extends InputStream {
    /**
     * Holds the bytes returned so far. It grows only while totalLength is non-negative.
     */
    public long bytesRead;
    public final ProgressListener listener;
    public final InputStream stream;
    public final long totalLength;

    public ProgressInputStream(InputStream stream, ProgressListener listener, long totalLength) {
        this.stream = stream;
        this.listener = listener;
        this.totalLength = totalLength;
    }

    @Override
    public final void close() throws IOException {
        InputStream stream = this.stream;
        if (stream != null) {
            stream.close();
        }
    }

    @Override
    public final int read() throws IOException {
        int read = this.stream.read();
        long total = this.totalLength;
        ProgressListener progressListener = this.listener;
        if (total < 0) {
            // unknown length: report an indeterminate progress
            progressListener.dispatchProgress(-1L, -1L, -1.0f);
        } else if (read >= 0) {
            // Reached only for a real byte (0 to 255), never the -1 end-of-stream marker, so each
            // call adds exactly one.
            long count = this.bytesRead + 1;
            this.bytesRead = count;
            progressListener.dispatchProgress(count, total, (((float) count) * 1.0f) / ((float) total));
        }
        return read;
    }

    @Override
    public final int read(byte[] buffer, int off, int len) throws IOException {
        int read = this.stream.read(buffer, off, len);
        long total = this.totalLength;
        ProgressListener progressListener = this.listener;
        if (total < 0) {
            progressListener.dispatchProgress(-1L, -1L, -1.0f);
        } else if (read >= 0) {
            // With totalLength 1000 and reads of 400 then 600, progress goes 0.4 then 1.0. The
            // second read meets dispatchProgress's completion test.
            long count = this.bytesRead + ((long) read);
            this.bytesRead = count;
            progressListener.dispatchProgress(count, total, (((float) count) * 1.0f) / ((float) total));
        }
        return read;
    }
}
