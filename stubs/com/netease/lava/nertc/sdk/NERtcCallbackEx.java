// Stand-in for the NERTC SDK (com.netease.lava.nertc.sdk): the extended callbacks; the stand-in engine fires none of
// them on its own, they only carry the events that the SDK's dispatch pieces (com.netease.lava.nertc.impl) hand on.
package com.netease.lava.nertc.sdk;

public interface NERtcCallbackEx extends NERtcCallback {
    default void onReconnectingStart() {
    }

    /** Any other extended event, by the name of the dispatch piece that hands it on, with its arguments. */
    default void onEvent(String event, Object... args) {
    }
}
