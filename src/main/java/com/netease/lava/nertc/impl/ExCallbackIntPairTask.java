/*
 * Defers an NERtcCallbackEx call with one int. run forwards the callback and the int to one of
 * three static NERtcSinkWrapper helpers, chosen by the opcode fixed at construction.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class ExCallbackIntPairTask implements Runnable {
    public final int opcode;
    public final NERtcCallbackEx callback;
    public final int intArg;

    public ExCallbackIntPairTask(NERtcCallbackEx callback, int intArg, int opcode) {
        this.opcode = opcode;
        this.callback = callback;
        this.intArg = intArg;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        int intArg = this.intArg;
        NERtcCallbackEx callback = this.callback;
        // Opcodes 0 and 1 map to their own helpers; every other value, for example 5, goes to the
        // default helper.
        switch (opcode) {
            case 0 -> NERtcSinkWrapper.L(callback, intArg);
            case 1 -> NERtcSinkWrapper.Y0(callback, intArg);
            default -> NERtcSinkWrapper.y(callback, intArg);
        }
    }
}
