/*
 * Defers a NERtcSinkWrapper call with an int and a long. The opcode is set by which constructor is
 * used, not passed in, and run forwards the wrapper and both values to the matching static helper.
 */
package com.netease.lava.nertc.impl;

public final class SinkWrapperIntLongTask implements Runnable {
    public final NERtcSinkWrapper wrapper;
    public final int intArg;
    public final long longArg;
    public final int opcode;

    /**
     * Putting the long before the int selects opcode 1. For example, (w, 5L, 3) stores intArg 3
     * and longArg 5 and later calls O. A call with two plain int literals matches both
     * constructors and fails to compile as ambiguous.
     */
    public SinkWrapperIntLongTask(NERtcSinkWrapper wrapper, long longArg, int intArg) {
        this.opcode = 1;
        this.wrapper = wrapper;
        this.longArg = longArg;
        this.intArg = intArg;
    }

    /**
     * Putting the int before the long selects opcode 0. For example, (w, 3, 5L) runs d with 3 and
     * 5.
     */
    public SinkWrapperIntLongTask(NERtcSinkWrapper wrapper, int intArg, long longArg) {
        this.opcode = 0;
        this.wrapper = wrapper;
        this.intArg = intArg;
        this.longArg = longArg;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0 -> NERtcSinkWrapper.d(this.wrapper, this.intArg, this.longArg);
            default -> NERtcSinkWrapper.O(this.wrapper, this.intArg, this.longArg);
        }
    }
}
