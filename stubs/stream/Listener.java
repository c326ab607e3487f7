// Stand-in for a class of a minified library build (a download library's helper, not served under
// this name): app.storage.RecordFile.EmptyCallback implements its Handler2; no member of it is called.
package stream;

public final class Listener {

    /** Makes the output files of a download; its implementers here add no member. */
    public interface Handler2 {
    }
}
