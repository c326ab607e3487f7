/*
 * Defers a call on an NERtcCallbackEx that carries no value. Despite the class name, there is no
 * int field, and the opcode alone picks one of four static NERtcSinkWrapper helpers.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class ExCallbackIntTask implements Runnable {
    public final int opcode;
    public final NERtcCallbackEx callback;

    public ExCallbackIntTask(NERtcCallbackEx callback, int opcode) {
        this.opcode = opcode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Opcodes 0, 1 and 2 each have a helper; any other value reaches the fourth.
        switch (this.opcode) {
            case 0 -> NERtcSinkWrapper.y0(this.callback);
            case 1 -> NERtcSinkWrapper.j0(this.callback);
            case 2 -> NERtcSinkWrapper.v0(this.callback);
            default -> NERtcSinkWrapper.J(this.callback);
        }
    }
}
