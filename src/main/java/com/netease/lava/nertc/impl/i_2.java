/*
 * Runnable that passes two booleans, in order, to one of two helpers. Type 0 calls
 * NERtcSinkWrapper.r0 with a sink; any other type calls NERtcSinkWrapper.e with a NERtcCallbackEx.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class i_2 implements Runnable {
    public final int a;
    public final Object d;
    public final boolean b;
    public final boolean c;

    /**
     * The target's class must match the type, since run casts it. flag and otherFlag reach the
     * helper in that order.
     */
    public i_2(Object target, boolean flag, boolean otherFlag, int i) {

        this.a = i;
        this.d = target;
        this.b = flag;
        this.c = otherFlag;
    }

    @Override
    public final void run() {
        int type = this.a;
        boolean otherFalg = this.c;
        boolean flag = this.b;
        Object target = this.d;
        switch (type) {
            case 0:
                NERtcSinkWrapper.r0((NERtcSinkWrapper) target, flag, otherFalg);
                return;
            default:
                NERtcSinkWrapper.e((NERtcCallbackEx) target, flag, otherFalg);
                return;
        }
    }
}
