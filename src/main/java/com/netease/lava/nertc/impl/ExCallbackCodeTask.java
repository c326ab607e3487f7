/*
 * Holds an NERtcCallbackEx and an opcode so that run can later pass the callback, with no other
 * argument, to one of three static NERtcSinkWrapper helpers.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class ExCallbackCodeTask implements Runnable {
    public final int opcode;
    public final NERtcCallbackEx callback;

    public ExCallbackCodeTask(NERtcCallbackEx callback, int opcode) {
        this.opcode = opcode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Opcodes 0 and 1 pick fixed helpers; any other value, such as 2 or -1, reaches the
        // default helper.
        switch (this.opcode) {
            case 0 -> NERtcSinkWrapper.T0(this.callback);
            case 1 -> NERtcSinkWrapper.s1(this.callback);
            default -> NERtcSinkWrapper.f0(this.callback);
        }
    }
}
