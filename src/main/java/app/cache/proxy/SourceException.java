/*
 * Checked failure from DataSource operations, optionally wrapping an underlying cause.
 */
package app.cache.proxy;

public class SourceException extends Exception {

    public SourceException(String message) {
        super(message);
    }

    public SourceException(String message, Exception cause) {
        super(message, cause);
    }
}
