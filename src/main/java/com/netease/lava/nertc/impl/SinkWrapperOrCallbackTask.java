/*
 * Defers a call with an int and a long on either a NERtcSinkWrapper or an NERtcCallback. The
 * constructor that is used records the target's kind as the opcode, and run casts the target back
 * and calls the matching static NERtcSinkWrapper helper.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallback;

public final class SinkWrapperOrCallbackTask implements Runnable {
    public final int opcode;
    public final Object target;
    public final int intArg;
    public final long longArg;

    /**
     * A callback target gets opcode 1. Its helper later receives the long before the int, matching
     * this constructor's order.
     */
    public SinkWrapperOrCallbackTask(NERtcCallback target, long longArg, int intArg) {
        this.opcode = 1;
        this.target = target;
        this.longArg = longArg;
        this.intArg = intArg;
    }

    /**
     * A sink wrapper target gets opcode 0. Its helper receives the int before the long.
     */
    public SinkWrapperOrCallbackTask(NERtcSinkWrapper sink, int intArg, long longArg) {
        this.opcode = 0;
        this.target = sink;
        this.intArg = intArg;
        this.longArg = longArg;
    }

    @Override
    public final void run() {
        final int opcode = this.opcode;
        final long longArg = this.longArg;
        final int intArg = this.intArg;
        final Object target = this.target;
        // Because each constructor fixes both the opcode and the static type of the target, the
        // cast in each case always matches what was stored.
        switch (opcode) {
            case 0 -> NERtcSinkWrapper.f((NERtcSinkWrapper) target, intArg, longArg);
            default -> NERtcSinkWrapper.k0((NERtcCallback) target, longArg, intArg);
        }


    }
}
