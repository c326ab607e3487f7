/*
 * Runnable that forwards a NERtcCallbackEx and four ints, in their constructor order, to
 * NERtcSinkWrapper.f1 when type is 0, and to j1 for any other type.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class e0_2 implements Runnable {
    public final int a;
    public final NERtcCallbackEx b;
    public final int c;
    public final int d;
    public final int f;

    public final int g;

    /**
     * The type comes last. The four ints are passed to the helper unchanged and in order, so
     * swapping them at the call site changes what the helper receives.
     */
    public e0_2(NERtcCallbackEx callback, int first, int second, int third, int fourth, int type) {
        this.a = type;
        this.b = callback;
        this.c = first;
        this.d = second;
        this.f = third;
        this.g = fourth;
    }

    @Override
    public final void run() {
        int type = this.a;
        int second = this.d;
        int first = this.c;
        NERtcCallbackEx callback = this.b;
        int fourth = this.g;
        int third = this.f;
        switch (type) {
            case 0:
                NERtcSinkWrapper.f1(callback, first, second, third, fourth);
                return;
            default:
                NERtcSinkWrapper.j1(callback, first, second, third, fourth);
                return;
        }
    }
}
