/*
 * Defers one NERtcCallback call that carries a long value. The constructor captures the callback,
 * the value and an opcode, and run later forwards the callback and value to one of two static
 * NERtcSinkWrapper helpers chosen by the opcode.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallback;

public final class CallbackLongTask implements Runnable {
    public final int opcode;
    public final NERtcCallback callback;
    public final long longArg;

    public CallbackLongTask(NERtcCallback callback, long longArg, int opcode) {
        this.opcode = opcode;
        this.callback = callback;
        this.longArg = longArg;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        long longArg = this.longArg;
        NERtcCallback callback = this.callback;
        // Only opcode 0 picks the first helper; every other value, including negatives, falls to
        // the default.
        switch (opcode) {
            case 0 -> NERtcSinkWrapper.n(callback, longArg);
            default -> NERtcSinkWrapper.F(callback, longArg);
        }
    }
}
