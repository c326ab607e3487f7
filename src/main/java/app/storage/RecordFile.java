/*
 * Opens one file for reading and writing and exposes two handles on it, a random-access handle and
 * a buffered output stream, which share a single descriptor and are closed together.
 */
package app.storage;

import stream.Listener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class RecordFile {

    public final BufferedOutputStream writer;
    public final RandomAccessFile randomFile;
    public final FileDescriptor fd;

    public RecordFile(File target) throws IOException {
        this.randomFile = new RandomAccessFile(target, "rw");
        this.fd = randomFile.getFD();
        this.writer = new BufferedOutputStream(new FileOutputStream(randomFile.getFD()));
    }

    public final void close() throws IOException {
        // The buffered stream is closed first so that its pending bytes are flushed while the
        // shared descriptor is still open; closing randomFile first would make that flush fail.
        writer.close();
        randomFile.close();
    }

    public static final class EmptyCallback implements Listener.Handler2 {
    }
}
