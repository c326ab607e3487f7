// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.text;

import com.google.android.exoplayer2.decoder.OutputBuffer;

/** A decoded subtitle buffer. */
public class SubtitleOutputBuffer extends OutputBuffer {
}
