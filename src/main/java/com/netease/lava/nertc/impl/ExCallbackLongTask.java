/*
 * Defers an NERtcCallbackEx call with one long value. The constructor takes the opcode first, and
 * run forwards the callback and the value to one of three static NERtcSinkWrapper helpers picked
 * by that opcode.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class ExCallbackLongTask implements Runnable {
    public final int opcode;
    public final NERtcCallbackEx callback;
    public final long longArg;

    public ExCallbackLongTask(int opcode, NERtcCallbackEx callback, long longArg) {
        this.opcode = opcode;
        this.callback = callback;
        this.longArg = longArg;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        long longArg = this.longArg;
        NERtcCallbackEx callback = this.callback;
        // Opcodes 0 and 1 have dedicated helpers; any other value, such as 2 or -1, uses the
        // default.
        switch (opcode) {
            case 0 -> NERtcSinkWrapper.t(callback, longArg);
            case 1 -> NERtcSinkWrapper.i0(callback, longArg);
            default -> NERtcSinkWrapper.u(callback, longArg);
        }
    }
}
