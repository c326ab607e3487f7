// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.text;

import java.util.ArrayDeque;

/** Keeps the subtitle output buffers that were handed back, for reuse. */
public class SimpleSubtitleDecoder {
    public final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers = new ArrayDeque<>();

    public void releaseOutputBuffer(SubtitleOutputBuffer outputBuffer) {
        availableOutputBuffers.add(outputBuffer);
    }
}
