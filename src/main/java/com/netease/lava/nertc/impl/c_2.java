/*
 * Runnable that forwards a target, two objects and an int to one of three static helpers. Types 0
 * and 1 go to NERtcSinkWrapper with two Strings. Any other type goes to Uploader.a with a
 * TransportContext and a Runnable. The fields are plain Objects, and each branch casts them back.
 */
package com.netease.lava.nertc.impl;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

public final class c_2 implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public final int f;

    /**
     * General constructor. The caller must pair the type with matching argument types, since run
     * casts without checks.
     */
    public c_2(Object target, Object first, int number, Object second, int type) {
        this.a = type;
        this.b = target;
        this.c = first;
        this.f = number;
        this.d = second;
    }

    /**
     * Fixed to type 1, so run calls J0 with the number, the sink and the two Strings.
     */
    public c_2(int number, NERtcSinkWrapper sink, String first, String second) {
        this.a = 1;
        this.b = sink;
        this.c = first;
        this.d = second;
        this.f = number;
    }

    @Override
    public final void run() {
        int type = this.a;
        int number = this.f;
        Object second = this.d;
        Object first = this.c;
        Object target = this.b;
        switch (type) {
            case 0:
                NERtcSinkWrapper.R(number, (NERtcSinkWrapper) target, (String) first, (String) second);
                return;
            case 1:
                NERtcSinkWrapper.J0(number, (NERtcSinkWrapper) target, (String) first, (String) second);
                return;
            default:
                Uploader.a((Uploader) target, (TransportContext) first, number, (Runnable) second);
                return;
        }
    }
}
