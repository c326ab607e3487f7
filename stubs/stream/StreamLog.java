// Stand-in for the buffered I/O library the app bundles (an Okio build) under the names stream.*: only the members the app calls.
package stream;

import java.util.logging.Logger;

/** The library's logger. */
public final class StreamLog {
    public static final Logger logger = Logger.getLogger("stream");

    private StreamLog() {
    }
}
