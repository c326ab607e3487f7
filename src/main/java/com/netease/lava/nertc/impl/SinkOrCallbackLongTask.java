/*
 * Defers a call on an untyped target with one long value. The opcode picks one of four static
 * NERtcSinkWrapper helpers, and it also decides whether the target is cast to NERtcSinkWrapper or
 * to NERtcCallbackEx.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class SinkOrCallbackLongTask implements Runnable {
    public final int opcode;
    public final Object target;
    public final long longArg;

    public SinkOrCallbackLongTask(Object target, long longArg, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.longArg = longArg;
    }

    @Override
    public final void run() {
        final int opcode = this.opcode;
        final long longArg = this.longArg;
        final Object target = this.target;
        // Opcodes 0, 1 and 2 all need a NERtcSinkWrapper target; any other opcode, such as 3,
        // needs an NERtcCallbackEx, or the cast throws ClassCastException.
        switch (opcode) {
            case 0 -> NERtcSinkWrapper.V((NERtcSinkWrapper) target, longArg);
            case 1 -> NERtcSinkWrapper.S((NERtcSinkWrapper) target, longArg);
            case 2 -> NERtcSinkWrapper.U0((NERtcSinkWrapper) target, longArg);
            default -> NERtcSinkWrapper.F0((NERtcCallbackEx) target, longArg);
        }

    }
}
