/*
 * Runnable that forwards two ints and one object to a static NERtcSinkWrapper helper. Type 0
 * treats the object as a NERtcSinkWrapper and calls L0; any other type treats it as a
 * NERtcCallback and calls Q.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallback;

public final class e_2 implements Runnable {
    public final int a;

    public final Object d;

    public final int b;

    public final int c;

    /**
     * The argument order is first int, second int, type, object, and the ints reach the helper in
     * that same order.
     */
    public e_2(int first, int second, int type, Object obj) {
        this.a = type;
        this.d = obj;

        this.b = first;
        this.c = second;
    }

    @Override
    public final void run() {
        int type = this.a;
        int second = this.c;
        int first = this.b;
        Object target = this.d;
        switch (type) {
            case 0:
                NERtcSinkWrapper.L0((NERtcSinkWrapper) target, first, second);
                return;
            default:
                NERtcSinkWrapper.Q((NERtcCallback) target, first, second);
                return;
        }
    }
}
