// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.trackselection;

/** The default track selector; b orders two format values. */
public class DefaultTrackSelector {
    public static int b(Integer first, Integer second) {
        return Integer.compare(first, second);
    }
}
