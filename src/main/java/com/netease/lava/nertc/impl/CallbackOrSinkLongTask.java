/*
 * Defers a call on an untyped target with one long value. run forwards both to a static
 * NERtcSinkWrapper helper, and the opcode decides both which helper runs and which type the target
 * is cast to.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class CallbackOrSinkLongTask implements Runnable {
    public final int opcode;
    public final Object target;
    public final long longArg;

    public CallbackOrSinkLongTask(Object target, long longArg, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.longArg = longArg;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        long longArg = this.longArg;
        Object target = this.target;
        // Opcode 0 needs an NERtcCallbackEx and any other opcode needs a NERtcSinkWrapper; a
        // target of the wrong type throws ClassCastException only when run executes, not at
        // construction.
        switch (opcode) {
            case 0 -> NERtcSinkWrapper.S0((NERtcCallbackEx) target, longArg);
            default -> NERtcSinkWrapper.i((NERtcSinkWrapper) target, longArg);
        }
    }
}
