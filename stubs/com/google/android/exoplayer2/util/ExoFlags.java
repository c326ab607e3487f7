// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.util;

import android.util.SparseBooleanArray;

/** A set of event flags. */
public class ExoFlags {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
