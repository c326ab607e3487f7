/*
 * Defers a NERtcSinkWrapper call that carries a long and an object payload. run casts the payload
 * according to the opcode and forwards the wrapper, the long and the payload to the matching
 * static helper.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcUserJoinExtraInfo;
import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo;

public final class SinkWrapperLongPayloadTask implements Runnable {
    public final int opcode;
    public final NERtcSinkWrapper wrapper;
    public final long longArg;
    public final Object payload;

    /**
     * The payload type is not checked here. It must match the opcode: 0 needs a String, 1 needs an
     * NERtcAudioVolumeInfo array, and any other value needs an NERtcUserJoinExtraInfo. A mismatch
     * throws ClassCastException in run, while a null payload passes every cast.
     */
    public SinkWrapperLongPayloadTask(NERtcSinkWrapper wrapper, long longArg, Object payload, int opcode) {
        this.opcode = opcode;
        this.wrapper = wrapper;
        this.longArg = longArg;
        this.payload = payload;
    }

    /**
     * This typed constructor fixes the opcode at 1, so an audio volume array always reaches the
     * array helper, which receives the array before the long.
     */
    public SinkWrapperLongPayloadTask(NERtcSinkWrapper wrapper, NERtcAudioVolumeInfo[] audioVolumeInfos, long longArg) {
        this.opcode = 1;
        this.wrapper = wrapper;
        this.payload = audioVolumeInfos;
        this.longArg = longArg;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        long longArg = this.longArg;
        NERtcSinkWrapper wrapper = this.wrapper;
        Object payload = this.payload;
        switch (opcode) {
            case 0 -> NERtcSinkWrapper.N(wrapper, longArg, (String) payload);
            case 1 -> NERtcSinkWrapper.g1(wrapper, (NERtcAudioVolumeInfo[]) payload, longArg);
            default -> NERtcSinkWrapper.W0(wrapper, longArg, (NERtcUserJoinExtraInfo) payload);
        }
    }
}
