/*
 * Byte source for CopyTask: total length, a start offset via reserve, chunked reads returning -1
 * at end, and close.
 */
package app.cache.proxy;

public interface DataSource {

    long length() throws SourceException;
    void reserve(long length) throws SourceException;

    int read(byte[] buffer) throws SourceException;

    void close();
}
