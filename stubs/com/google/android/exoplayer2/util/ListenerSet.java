// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.util;

/** A set of listeners. */
public class ListenerSet {
    public interface IterationFinishedEvent {
        void invoke(Object listener, ExoFlags flags);
    }
}
