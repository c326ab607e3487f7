/*
 * Runnable that hands a NERtcCallbackEx to one of five static NERtcSinkWrapper helpers chosen by
 * type. Types 0 to 3 map to U, B, a0 and h in turn, and any other value maps to K.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class k0_2 implements Runnable {
    public final int a;
    public final NERtcCallbackEx b;


    /**
     * Both fields are final, so an instance always runs the same branch. The callback is stored
     * without a null check.
     */
    public k0_2(NERtcCallbackEx callback, int i) {

        this.a = i;
        this.b = callback;
    }

    @Override
    public final void run() {

        int type = this.a;
        NERtcCallbackEx callback = this.b;
        switch (type) {
            case 0:
                NERtcSinkWrapper.U(callback);
                return;
            case 1:
                NERtcSinkWrapper.B(callback);
                return;
            case 2:
                NERtcSinkWrapper.a0(callback);
                return;
            case 3:
                NERtcSinkWrapper.h(callback);
                return;
            default:
                NERtcSinkWrapper.K(callback);
                return;
        }
    }
}
