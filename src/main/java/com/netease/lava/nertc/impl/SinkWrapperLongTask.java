/*
 * Defers a NERtcSinkWrapper call with one long value. run hands the wrapper and the value to one
 * of three static helpers chosen by the opcode given at construction.
 */
package com.netease.lava.nertc.impl;

public final class SinkWrapperLongTask implements Runnable {
    public final int opcode;
    public final NERtcSinkWrapper wrapper;
    public final long longArg;

    public SinkWrapperLongTask(NERtcSinkWrapper wrapper, long longArg, int opcode) {
        this.opcode = opcode;
        this.wrapper = wrapper;
        this.longArg = longArg;
    }

    @Override
    public final void run() {
        final int opcode = this.opcode;
        final long longArg = this.longArg;
        final NERtcSinkWrapper wrapper = this.wrapper;
        // Opcodes 0 and 1 pick their own helpers; any other value, for example 7, uses the third.
        switch (opcode) {
            case 0 -> NERtcSinkWrapper.G0(wrapper, longArg);
            case 1 -> NERtcSinkWrapper.o0(wrapper, longArg);
            default -> NERtcSinkWrapper.D0(wrapper, longArg);
        }

    }
}
