/*
 * Defers a NERtcSinkWrapper call that carries an int, a long and a boolean. run forwards the
 * wrapper and all three values to one of two static helpers picked by the opcode.
 */
package com.netease.lava.nertc.impl;

public final class SinkWrapperIntLongFlagTask implements Runnable {
    public final int opcode;
    public final NERtcSinkWrapper wrapper;
    public final int intArg;
    public final long longArg;
    public final boolean flag;

    /**
     * The parameter order mixes the opcode between the values (int, opcode, long, wrapper, flag),
     * and a caller swapping the two ints would silently change both the value and the helper
     * chosen.
     */
    public SinkWrapperIntLongFlagTask(int intArg, int opcode, long longArg, NERtcSinkWrapper wrapper, boolean flag) {
        this.opcode = opcode;
        this.wrapper = wrapper;
        this.intArg = intArg;
        this.longArg = longArg;
        this.flag = flag;
    }

    @Override
    public final void run() {
        final int opcode = this.opcode;
        final int intArg = this.intArg;
        final NERtcSinkWrapper wrapper = this.wrapper;
        final boolean flag = this.flag;
        final long longArg = this.longArg;
        // Opcode 0 goes to the first helper; every other opcode goes to the second. Both helpers
        // receive the wrapper, int, long and flag in that order.
        switch (opcode) {
            case 0 -> NERtcSinkWrapper.a1(wrapper, intArg, longArg, flag);
            default -> NERtcSinkWrapper.Q0(wrapper, intArg, longArg, flag);
        }
    }
}
