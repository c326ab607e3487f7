// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;

/** A progressive media source; its factory makes the extractor from the extractors factory. */
public final class ProgressiveMediaSource {
    public static final class Factory {
        public static ProgressiveMediaExtractor a(ExtractorsFactory extractorsFactory) {
            return new ProgressiveMediaExtractor(extractorsFactory);
        }
    }
}
