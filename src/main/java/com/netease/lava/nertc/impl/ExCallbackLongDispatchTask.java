/*
 * Defers an NERtcCallbackEx call with one long value. The constructor takes the opcode first, then
 * the callback and the value, and run passes the callback and value to one of two static
 * NERtcSinkWrapper helpers.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class ExCallbackLongDispatchTask implements Runnable {
    public final int opcode;
    public final NERtcCallbackEx callback;
    public final long longArg;

    public ExCallbackLongDispatchTask(int opcode, NERtcCallbackEx callback, long longArg) {
        this.opcode = opcode;
        this.callback = callback;
        this.longArg = longArg;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        long longArg = this.longArg;
        NERtcCallbackEx callback = this.callback;
        // Opcode 0 selects the first helper; every other opcode selects the default one.
        switch (opcode) {
            case 0 -> NERtcSinkWrapper.d0(callback, longArg);
            default -> NERtcSinkWrapper.l(callback, longArg);
        }
    }
}
