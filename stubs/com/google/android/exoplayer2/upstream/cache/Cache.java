// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

/** A cache of media files in one folder. */
public interface Cache {
    File getCacheDir();

    long getCacheSpace();

    void release();
}
