/*
 * Defers an NERtcCallbackEx call that carries an int and a string. run forwards the callback, the
 * int and the text unchanged to one of two static NERtcSinkWrapper helpers chosen by the opcode.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class ExCallbackIntStringTask implements Runnable {
    public final int opcode;
    public final NERtcCallbackEx callback;
    public final int intArg;
    public final String text;

    /**
     * The opcode comes before the text in the parameter list, so the call order is callback, int,
     * opcode, text.
     */
    public ExCallbackIntStringTask(NERtcCallbackEx callback, int intArg, int opcode, String text) {
        this.opcode = opcode;
        this.callback = callback;
        this.intArg = intArg;
        this.text = text;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        NERtcCallbackEx callback = this.callback;
        String text = this.text;
        int intArg = this.intArg;
        // Opcode 0 goes to the first helper and all other opcodes go to the second; the text is
        // passed through as given, null included.
        switch (opcode) {
            case 0 -> NERtcSinkWrapper.g0(callback, intArg, text);
            default -> NERtcSinkWrapper.z(callback, intArg, text);
        }
    }
}
