/*
 * Defers an NERtcCallbackEx call that carries an int and a long. The constructor takes them in the
 * order callback, int, long, opcode, and run forwards the values to one of two static
 * NERtcSinkWrapper helpers picked by the opcode.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class ExCallbackIntLongTask implements Runnable {
    public final int opcode;
    public final NERtcCallbackEx callback;
    public final int intArg;
    public final long longArg;

    public ExCallbackIntLongTask(NERtcCallbackEx callback, int intArg, long longArg, int opcode) {
        this.opcode = opcode;
        this.callback = callback;
        this.intArg = intArg;
        this.longArg = longArg;
    }

    @Override
    public final void run() {
        NERtcCallbackEx callback = this.callback;
        long longArg = this.longArg;
        int intArg = this.intArg;
        // Both helpers take the int first, then the callback, then the long, which is not the
        // order the constructor uses.
        switch (this.opcode) {
            case 0 -> NERtcSinkWrapper.s(intArg, callback, longArg);
            default -> NERtcSinkWrapper.P0(intArg, callback, longArg);
        }
    }
}
