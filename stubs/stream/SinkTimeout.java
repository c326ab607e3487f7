// Stand-in for the buffered I/O library the app bundles (an Okio build) under the names stream.*: only the members the app calls.
package stream;

/** The time-out of a sink: none. */
public final class SinkTimeout {
}
