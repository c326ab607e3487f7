// Stand-in for a minified buffered I/O library (an Okio build) under the names r7.*: only the members the app calls.
package r7;

import java.io.InputStream;

import stream.SourceBuffer;

/** A buffered source; O() is its input stream. */
public interface f_2 extends SourceBuffer {
    default InputStream O() {
        return inputStream();
    }
}
