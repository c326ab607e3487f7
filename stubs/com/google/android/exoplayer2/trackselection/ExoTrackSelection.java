// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.trackselection;

/** A selection among the tracks of a definition. */
public interface ExoTrackSelection {
    int getSelectedIndex();

    final class Definition {
        public final int[] tracks;

        public Definition(int... tracks) {
            this.tracks = tracks;
        }
    }
}
