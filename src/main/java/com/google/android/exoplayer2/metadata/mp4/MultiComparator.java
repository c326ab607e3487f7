/*
 * Lets one Comparator class stand in for three orderings: the type fixed at construction picks
 * which static method compare passes both arguments to, after casting them to that method's
 * parameter types.
 */
package com.google.android.exoplayer2.metadata.mp4;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;

import java.util.Comparator;

public final class MultiComparator implements Comparator {
    // Selects which comparison is used.
    public final int type;

    public MultiComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Any type other than 0 or 1 falls to the cache-span comparison, and arguments of the
        // wrong class throw ClassCastException.
        switch (this.type) {
            case 0:
                return SlowMotionData.Segment.a((SlowMotionData.Segment) obj, (SlowMotionData.Segment) obj2);
            case 1:
                return DefaultTrackSelector.b((Integer) obj, (Integer) obj2);
            default:
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) obj, (CacheSpan) obj2);
        }
    }
}
