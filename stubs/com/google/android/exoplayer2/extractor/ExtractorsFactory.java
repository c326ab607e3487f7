// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.extractor;

/** Makes the extractors that read a media container. */
public interface ExtractorsFactory {
}
