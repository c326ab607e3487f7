// Stand-in for the NERTC SDK's callback-dispatch holder (com.netease.lava.nertc.impl.NERtcSinkWrapper): the SDK's
// own dispatch pieces in src/main/java (CallbackLongTask, a0_2, ...) call these. Events of the basic callback go to
// its methods; extended events go to NERtcCallbackEx.onEvent under the name of the dispatching member; a sink hands
// its events on to the callback it wraps.
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.NERtcUserJoinExtraInfo;
import com.netease.lava.nertc.sdk.NERtcUserLeaveExtraInfo;
import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo;

public class NERtcSinkWrapper {
    public final NERtcCallback callback;

    public NERtcSinkWrapper(NERtcCallback callback) {
        this.callback = callback;
    }

    void dispatch(String event, Object... args) {
        if (callback instanceof NERtcCallbackEx) ((NERtcCallbackEx) callback).onEvent(event, args);
    }

    public static void n(NERtcCallback callback, long uid) {
        if (callback != null) callback.onUserAudioStart(uid);
    }

    public static void F(NERtcCallback callback, long uid) {
        if (callback != null) callback.onUserAudioStop(uid);
    }

    public static void W(NERtcCallback callback, int reason) {
        if (callback != null) callback.onDisconnect(reason);
    }

    public static void w0(NERtcCallback callback, int result) {
        if (callback != null) callback.onLeaveChannel(result);
    }

    public static void Q(NERtcCallback callback, int oldRole, int newRole) {
        if (callback != null) callback.onClientRoleChange(oldRole, newRole);
    }

    public static void k0(NERtcCallback callback, long uid, int maxProfile) {
        if (callback != null) callback.onUserVideoStart(uid, maxProfile);
    }

    public static void p1(NERtcCallback callback, long uid, int reason, NERtcUserLeaveExtraInfo extra) {
        if (callback != null) callback.onUserLeave(uid, reason, extra);
    }

    public static void d1(NERtcCallback callback, long uid, NERtcUserJoinExtraInfo extra) {
        if (callback != null) callback.onUserJoined(uid, extra);
    }

    public static void S0(NERtcCallbackEx callback, long a) {
        if (callback != null) callback.onEvent("S0", a);
    }

    public static void T0(NERtcCallbackEx callback) {
        if (callback != null) callback.onEvent("T0");
    }

    public static void s1(NERtcCallbackEx callback) {
        if (callback != null) callback.onEvent("s1");
    }

    public static void f0(NERtcCallbackEx callback) {
        if (callback != null) callback.onEvent("f0");
    }

    public static void s(int a, NERtcCallbackEx callback, long b) {
        if (callback != null) callback.onEvent("s", a, b);
    }

    public static void P0(int a, NERtcCallbackEx callback, long b) {
        if (callback != null) callback.onEvent("P0", a, b);
    }

    public static void u0(NERtcCallbackEx callback, int a) {
        if (callback != null) callback.onEvent("u0", a);
    }

    public static void V0(NERtcCallbackEx callback, int a) {
        if (callback != null) callback.onEvent("V0", a);
    }

    public static void L(NERtcCallbackEx callback, int a) {
        if (callback != null) callback.onEvent("L", a);
    }

    public static void Y0(NERtcCallbackEx callback, int a) {
        if (callback != null) callback.onEvent("Y0", a);
    }

    public static void y(NERtcCallbackEx callback, int a) {
        if (callback != null) callback.onEvent("y", a);
    }

    public static void g0(NERtcCallbackEx callback, int a, String b) {
        if (callback != null) callback.onEvent("g0", a, b);
    }

    public static void z(NERtcCallbackEx callback, int a, String b) {
        if (callback != null) callback.onEvent("z", a, b);
    }

    public static void y0(NERtcCallbackEx callback) {
        if (callback != null) callback.onEvent("y0");
    }

    public static void j0(NERtcCallbackEx callback) {
        if (callback != null) callback.onEvent("j0");
    }

    public static void v0(NERtcCallbackEx callback) {
        if (callback != null) callback.onEvent("v0");
    }

    public static void J(NERtcCallbackEx callback) {
        if (callback != null) callback.onEvent("J");
    }

    public static void d0(NERtcCallbackEx callback, long a) {
        if (callback != null) callback.onEvent("d0", a);
    }

    public static void l(NERtcCallbackEx callback, long a) {
        if (callback != null) callback.onEvent("l", a);
    }

    public static void t(NERtcCallbackEx callback, long a) {
        if (callback != null) callback.onEvent("t", a);
    }

    public static void i0(NERtcCallbackEx callback, long a) {
        if (callback != null) callback.onEvent("i0", a);
    }

    public static void u(NERtcCallbackEx callback, long a) {
        if (callback != null) callback.onEvent("u", a);
    }

    public static void E(NERtcCallbackEx callback, int a) {
        if (callback != null) callback.onEvent("E", a);
    }

    public static void g(NERtcCallbackEx callback, int a, int b) {
        if (callback != null) callback.onEvent("g", a, b);
    }

    public static void F0(NERtcCallbackEx callback, long a) {
        if (callback != null) callback.onEvent("F0", a);
    }

    public static void m0(NERtcCallbackEx callback, String a, int b, long c) {
        if (callback != null) callback.onEvent("m0", a, b, c);
    }

    public static void o(NERtcCallbackEx callback, int a) {
        if (callback != null) callback.onEvent("o", a);
    }

    public static void q(NERtcCallbackEx callback, int a) {
        if (callback != null) callback.onEvent("q", a);
    }

    public static void x0(NERtcCallbackEx callback, String a, int b, String c) {
        if (callback != null) callback.onEvent("x0", a, b, c);
    }

    public static void K0(NERtcCallbackEx callback, String a, int b, String c) {
        if (callback != null) callback.onEvent("K0", a, b, c);
    }

    public static void f1(NERtcCallbackEx callback, int a, int b, int c, int d) {
        if (callback != null) callback.onEvent("f1", a, b, c, d);
    }

    public static void j1(NERtcCallbackEx callback, int a, int b, int c, int d) {
        if (callback != null) callback.onEvent("j1", a, b, c, d);
    }

    public static void e1(NERtcCallbackEx callback, long a, String b) {
        if (callback != null) callback.onEvent("e1", a, b);
    }

    public static void Z0(NERtcCallbackEx callback, NERtcAudioVolumeInfo[] a, long b) {
        if (callback != null) callback.onEvent("Z0", a, b);
    }

    public static void e(NERtcCallbackEx callback, boolean a, boolean b) {
        if (callback != null) callback.onEvent("e", a, b);
    }

    public static void p(NERtcCallbackEx callback) {
        if (callback != null) callback.onEvent("p");
    }

    public static void R0(NERtcCallbackEx callback) {
        if (callback != null) callback.onEvent("R0");
    }

    public static void H0(NERtcCallbackEx callback) {
        if (callback != null) callback.onEvent("H0");
    }

    public static void U(NERtcCallbackEx callback) {
        if (callback != null) callback.onEvent("U");
    }

    public static void B(NERtcCallbackEx callback) {
        if (callback != null) callback.onEvent("B");
    }

    public static void a0(NERtcCallbackEx callback) {
        if (callback != null) callback.onEvent("a0");
    }

    public static void h(NERtcCallbackEx callback) {
        if (callback != null) callback.onEvent("h");
    }

    public static void K(NERtcCallbackEx callback) {
        if (callback != null) callback.onEvent("K");
    }

    public static void i(NERtcSinkWrapper sink, long a) {
        if (sink != null) sink.dispatch("i", a);
    }

    public static void Z(NERtcSinkWrapper sink, int a) {
        if (sink != null) sink.dispatch("Z", a);
    }

    public static void V(NERtcSinkWrapper sink, long a) {
        if (sink != null) sink.dispatch("V", a);
    }

    public static void S(NERtcSinkWrapper sink, long a) {
        if (sink != null) sink.dispatch("S", a);
    }

    public static void U0(NERtcSinkWrapper sink, long a) {
        if (sink != null) sink.dispatch("U0", a);
    }

    public static void a1(NERtcSinkWrapper sink, int a, long b, boolean c) {
        if (sink != null) sink.dispatch("a1", a, b, c);
    }

    public static void Q0(NERtcSinkWrapper sink, int a, long b, boolean c) {
        if (sink != null) sink.dispatch("Q0", a, b, c);
    }

    public static void d(NERtcSinkWrapper sink, int a, long b) {
        if (sink != null) sink.dispatch("d", a, b);
    }

    public static void O(NERtcSinkWrapper sink, int a, long b) {
        if (sink != null) sink.dispatch("O", a, b);
    }

    public static void N(NERtcSinkWrapper sink, long a, String b) {
        if (sink != null) sink.dispatch("N", a, b);
    }

    public static void g1(NERtcSinkWrapper sink, NERtcAudioVolumeInfo[] a, long b) {
        if (sink != null) sink.dispatch("g1", a, b);
    }

    public static void W0(NERtcSinkWrapper sink, long a, NERtcUserJoinExtraInfo b) {
        if (sink != null) sink.dispatch("W0", a, b);
    }

    public static void G0(NERtcSinkWrapper sink, long a) {
        if (sink != null) sink.dispatch("G0", a);
    }

    public static void o0(NERtcSinkWrapper sink, long a) {
        if (sink != null) sink.dispatch("o0", a);
    }

    public static void D0(NERtcSinkWrapper sink, long a) {
        if (sink != null) sink.dispatch("D0", a);
    }

    public static void f(NERtcSinkWrapper sink, int a, long b) {
        if (sink != null) sink.dispatch("f", a, b);
    }

    public static void r1(NERtcSinkWrapper sink, int a) {
        if (sink != null) sink.dispatch("r1", a);
    }

    public static void n0(NERtcSinkWrapper sink, int a) {
        if (sink != null) sink.dispatch("n0", a);
    }

    public static void R(int a, NERtcSinkWrapper sink, String b, String c) {
        if (sink != null) sink.dispatch("R", a, b, c);
    }

    public static void J0(int a, NERtcSinkWrapper sink, String b, String c) {
        if (sink != null) sink.dispatch("J0", a, b, c);
    }

    public static void L0(NERtcSinkWrapper sink, int a, int b) {
        if (sink != null) sink.dispatch("L0", a, b);
    }

    public static void k1(NERtcSinkWrapper sink, int a) {
        if (sink != null) sink.dispatch("k1", a);
    }

    public static void r0(NERtcSinkWrapper sink, boolean a, boolean b) {
        if (sink != null) sink.dispatch("r0", a, b);
    }

}
