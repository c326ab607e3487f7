// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.decoder;

/** A buffer of decoded output that goes back to its owner when released. */
public abstract class OutputBuffer {
    public long timeUs;

    public interface Owner {
        void releaseOutputBuffer(OutputBuffer outputBuffer);
    }
}
