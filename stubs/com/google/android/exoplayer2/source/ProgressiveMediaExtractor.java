// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;

/** Reads progressive media with the extractors of its factory. */
public class ProgressiveMediaExtractor {
    public final ExtractorsFactory extractorsFactory;

    public ProgressiveMediaExtractor(ExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    public interface Factory {
        ProgressiveMediaExtractor createProgressiveMediaExtractor();
    }
}
