// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.upstream.cache;

import java.util.TreeSet;

/** Keeps the cache under its size by dropping the spans used longest ago. */
public class LeastRecentlyUsedCacheEvictor {
    public final long maxBytes;
    public final TreeSet<CacheSpan> spans = new TreeSet<>(LeastRecentlyUsedCacheEvictor::a);
    public long currentSize;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    public static int a(CacheSpan first, CacheSpan second) {
        if (first.lastTouchTimestamp != second.lastTouchTimestamp) {
            return Long.compare(first.lastTouchTimestamp, second.lastTouchTimestamp);
        }
        int byKey = first.key.compareTo(second.key);
        return byKey != 0 ? byKey : Long.compare(first.position, second.position);
    }

    public void onSpanAdded(CacheSpan span) {
        spans.add(span);
        currentSize += span.length;
        while (currentSize > maxBytes && !spans.isEmpty()) {
            CacheSpan oldest = spans.pollFirst();
            currentSize -= oldest.length;
            if (oldest.file != null) {
                oldest.file.delete();
            }
        }
    }
}
