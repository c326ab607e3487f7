// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.metadata.mp4;

/** The slow motion segments of a video. */
public final class SlowMotionData {
    public static final class Segment {
        public final long startTimeMs;
        public final long endTimeMs;
        public final int speedDivisor;

        public Segment(long startTimeMs, long endTimeMs, int speedDivisor) {
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.speedDivisor = speedDivisor;
        }

        public static int a(Segment first, Segment second) {
            int byStart = Long.compare(first.startTimeMs, second.startTimeMs);
            if (byStart != 0) {
                return byStart;
            }
            int byEnd = Long.compare(first.endTimeMs, second.endTimeMs);
            return byEnd != 0 ? byEnd : Integer.compare(first.speedDivisor, second.speedDivisor);
        }
    }
}
