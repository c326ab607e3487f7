// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ExoFlags;

/** Receives the player's analytics events. */
public interface AnalyticsListener {
    default void onEvents(Player player, ExoFlags events) {
    }
}
