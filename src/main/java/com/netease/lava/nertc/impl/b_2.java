/*
 * Runnable that applies one stored int to a NERtcSinkWrapper through one of two static helpers: r1
 * for type 0, and n0 for any other value.
 */
package com.netease.lava.nertc.impl;

public final class b_2 implements Runnable {
    public final int a;

    public final NERtcSinkWrapper b;

    public final int c;

    /**
     * The type is the last argument and the value the middle one.
     */
    public b_2(NERtcSinkWrapper sink, int arg, int i) {
        this.a = i;
        this.b = sink;
        this.c = arg;
    }

    @Override
    public final void run() {

        int type = this.a;
        int value = this.c;
        NERtcSinkWrapper sink = this.b;
        switch (type) {
            case 0:
                NERtcSinkWrapper.r1(sink, value);
                return;
            default:
                NERtcSinkWrapper.n0(sink, value);
                return;
        }
    }
}
