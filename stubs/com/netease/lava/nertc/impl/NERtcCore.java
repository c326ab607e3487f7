// Stand-in for the NERTC engine (com.netease.lava), not served here: only the members the app calls.
package com.netease.lava.nertc.impl;

public class NERtcCore {
    public boolean released;

    public static void a(NERtcCore core) {
        core.released = true;
    }
}
