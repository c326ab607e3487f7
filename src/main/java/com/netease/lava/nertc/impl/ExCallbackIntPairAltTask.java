/*
 * Defers an NERtcCallbackEx call with one int. run hands the callback and the int to one of two
 * static NERtcSinkWrapper helpers, chosen by the opcode that was fixed at construction.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class ExCallbackIntPairAltTask implements Runnable {
    public final int opcode;
    public final NERtcCallbackEx callback;
    public final int intArg;

    public ExCallbackIntPairAltTask(NERtcCallbackEx callback, int intArg, int opcode) {
        this.opcode = opcode;
        this.callback = callback;
        this.intArg = intArg;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        int intArg = this.intArg;
        NERtcCallbackEx callback = this.callback;
        // Opcode 0 selects the first helper; any other value selects the second.
        switch (opcode) {
            case 0 -> NERtcSinkWrapper.u0(callback, intArg);
            default -> NERtcSinkWrapper.V0(callback, intArg);
        }
    }
}
