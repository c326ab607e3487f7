/*
 * Runnable that defers a call carrying a callback, a timestamp, an int code and one extra object,
 * forwarding them to a static NERtcSinkWrapper helper picked by type.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.NERtcUserLeaveExtraInfo;

public final class a0_2 implements Runnable {
    public final int a;

    public final NERtcCallback d;

    public final long b;

    public final int c;

    public final Object f;

    /**
     * Sets type 1, so run takes the default branch and passes the extra as NERtcUserLeaveExtraInfo
     * to p1.
     */
    public a0_2(NERtcCallback callback, long time, int code, NERtcUserLeaveExtraInfo extra) {
        this.a = 1;
        this.d = callback;
        this.b = time;
        this.c = code;

        this.f = extra;
    }

    /**
     * Sets type 0. run casts the callback back to NERtcCallbackEx and the extra to String for m0,
     * so only this constructor's argument types fit that branch.
     */
    public a0_2(NERtcCallbackEx callback, String string, int arg, long time) {
        this.a = 0;
        this.d = callback;
        this.f = string;
        this.c = arg;
        this.b = time;
    }

    @Override
    public final void run() {
        int type = this.a;
        long time = this.b;
        int code = this.c;
        Object extra = this.f;
        NERtcCallback callback = this.d;
        switch (type) {
            case 0:
                NERtcSinkWrapper.m0((NERtcCallbackEx) callback, (String) extra, code, time);
                return;
            default:
                NERtcSinkWrapper.p1(callback, time, code, (NERtcUserLeaveExtraInfo) extra);
                return;
        }
    }
}
