// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ExoFlags;

/** Collects the player's events and hands them to the analytics listeners. */
public class AnalyticsCollector {
    public static void f(AnalyticsCollector collector, Player player, AnalyticsListener listener, ExoFlags flags) {
        listener.onEvents(player, flags);
    }
}
