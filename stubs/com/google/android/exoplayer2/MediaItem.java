// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2;

import android.net.Uri;

/** One piece of media to play, given by its uri. */
public final class MediaItem {
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(Uri.parse(uri));
    }
}
