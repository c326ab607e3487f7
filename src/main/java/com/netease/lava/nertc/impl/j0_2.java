/*
 * Runnable that fires one no-argument event on a NERtcCallbackEx, chosen by the stored type.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class j0_2 implements Runnable {

    public final int a;
    public final NERtcCallbackEx b;


    public j0_2(NERtcCallbackEx callback, int i) {
        this.a = i;
        this.b = callback;
    }


    @Override
    public final void run() {
        int type = this.a;
        NERtcCallbackEx callback = this.b;
        // Type 0 calls onReconnectingStart on the callback directly. Types 1 to 3 go through
        // NERtcSinkWrapper helpers, and any other value uses H0.
        switch (type) {
            case 0:
                callback.onReconnectingStart();
                return;
            case 1:
                NERtcSinkWrapper.p(callback);
                return;
            case 2:
                NERtcSinkWrapper.R0(callback);
                return;
            default:
                NERtcSinkWrapper.H0(callback);
                return;
        }
    }
}
