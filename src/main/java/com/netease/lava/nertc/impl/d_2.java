/*
 * Runnable that forwards a NERtcCallbackEx, two Strings and an int to NERtcSinkWrapper: x0 for
 * type 0, and K0 otherwise.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class d_2 implements Runnable {

    public final int a;
    public final NERtcCallbackEx b;
    public final String c;
    public final int f;

    public final String d;

    /**
     * Sets type 0. The argument order here is String, int, String.
     */
    public d_2(NERtcCallbackEx callback, String first, int number, String second) {

        this.a = 0;
        this.b = callback;
        this.c = first;
        this.f = number;
        this.d = second;
    }

    /**
     * Sets type 1. The int comes last in this constructor, but run passes it between the two
     * Strings, so both helpers receive the same argument order.
     */
    public d_2(NERtcCallbackEx callback, String first, String second, int number) {

        this.a = 1;
        this.b = callback;
        this.c = first;
        this.d = second;

        this.f = number;
    }

    @Override
    public final void run() {
        int type = this.a;
        String first = this.c;
        NERtcCallbackEx callback = this.b;
        String second = this.d;
        int number = this.f;
        switch (type) {
            case 0:
                NERtcSinkWrapper.x0(callback, first, number, second);
                return;
            default:
                NERtcSinkWrapper.K0(callback, first, number, second);
                return;
        }
    }
}
