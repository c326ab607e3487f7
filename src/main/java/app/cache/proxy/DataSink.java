package app.cache.proxy;

/**
 * Byte store filled by CopyTask: available is the count it already holds, append adds the first
 * length bytes of data, complete marks it whole.
 */
public interface DataSink {

    long available() throws SourceException;

    void append(int length, byte[] data) throws SourceException;

    void complete() throws SourceException;
}
