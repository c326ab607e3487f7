// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.database;

import android.content.Context;

/** Where the cache keeps its index. */
public class ExoDatabaseProvider {
    public final Context context;

    public ExoDatabaseProvider(Context context) {
        this.context = context;
    }
}
