/*
 * Holds an owner, a second object and a kind, and forwards two kinds of call to static helpers. As
 * a critical section, kind 0 passes a TransportContext to one Uploader helper and any other kind
 * passes a Map to another. As a listener-iteration event it ignores kind and hands the listener,
 * player and flags to the AnalyticsCollector.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Map;

// Runs Uploader critical sections and forwards listener iteration events to the AnalyticsCollector
public final class EventForwarder implements
        SynchronizationGuard.CriticalSection,
        ListenerSet.IterationFinishedEvent {

    /**
     * Read only by execute; invoke ignores it.
     */
    public final int kind;
    public final Object owner;
    /**
     * Its type depends on use: TransportContext for kind 0, Map for other kinds in execute, and
     * Player for invoke.
     */
    public final Object side;

    public EventForwarder(Object owner, Object side, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.side = side;
    }

    @Override
    public final Object execute() {
        int kind = this.kind;
        Object side = this.side;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                Uploader uploader = (Uploader) owner;
                TransportContext context = (TransportContext) side;
                return Uploader.d(uploader, context);
            }
            default: {
                Uploader uploader = (Uploader) owner;
                Map map = (Map) side;
                return Uploader.c(uploader, map);
            }
        }
    }

    @Override
    public final void invoke(Object listener, ExoFlags flags) {
        AnalyticsCollector collector = (AnalyticsCollector) owner;
        Player player = (Player) side;
        AnalyticsCollector.f(collector, player, (AnalyticsListener) listener, flags);
    }
}
