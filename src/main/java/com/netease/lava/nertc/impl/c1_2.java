/*
 * Runnable that passes a NERtcCallbackEx and one stored int to a static NERtcSinkWrapper helper
 * picked by type: o for 0, and q for any other value.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class c1_2 implements Runnable {

    public final int a;
    public final NERtcCallbackEx b;
    public final int c;

    /**
     * Both fields are final, so a given instance always takes the same branch.
     */
    public c1_2(NERtcCallbackEx callback, int arg, int i) {

        this.a = i;
        this.b = callback;
        this.c = arg;
    }

    @Override
    public final void run() {
        int type = this.a;
        int value = this.c;
        NERtcCallbackEx callback = this.b;
        switch (type) {
            case 0:
                NERtcSinkWrapper.o(callback, value);
                return;
            default:
                NERtcSinkWrapper.q(callback, value);
                return;
        }
    }
}
