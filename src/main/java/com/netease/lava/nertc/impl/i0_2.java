/*
 * Runnable that forwards a callback, a timestamp and a payload to NERtcSinkWrapper. Type 0 casts
 * the payload to String for e1, type 1 to an audio volume array for Z0, and any other type to
 * NERtcUserJoinExtraInfo for d1.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.NERtcUserJoinExtraInfo;
import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo;

public final class i0_2 implements Runnable {


    public final int a;


    public final NERtcCallback b;

    public final long c;
    public final Object d;

    /**
     * General constructor. The payload's class must match the type, because run casts without
     * checks, and types 0 and 1 also need a NERtcCallbackEx.
     */
    public i0_2(NERtcCallback callback, long time, Object obj, int i) {

        this.a = i;
        this.b = callback;
        this.c = time;
        this.d = obj;
    }

    /**
     * Fixes type 1 so the volume array reaches Z0. Z0 takes the array before the timestamp.
     */
    public i0_2(NERtcCallbackEx callback, NERtcAudioVolumeInfo[] volumeInfos, long time) {
        this.a = 1;
        this.b = callback;
        this.d = volumeInfos;
        this.c = time;
    }

    @Override
    public final void run() {

        int type = this.a;
        long timestamp = this.c;
        Object payload = this.d;
        NERtcCallback callback = this.b;
        switch (type) {
            case 0:
                NERtcSinkWrapper.e1((NERtcCallbackEx) callback, timestamp, (String) payload);
                return;
            case 1:
                NERtcSinkWrapper.Z0((NERtcCallbackEx) callback, (NERtcAudioVolumeInfo[]) payload, timestamp);
                return;
            default:
                NERtcSinkWrapper.d1(callback, timestamp, (NERtcUserJoinExtraInfo) payload);
                return;
        }
    }

}
