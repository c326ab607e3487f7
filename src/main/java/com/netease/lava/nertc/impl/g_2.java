/*
 * Runnable that delivers one stored int to one of seven targets chosen by type. Types 0 to 5 go to
 * sink, texture, camera and capture helpers. Any other type goes to a voice call handler that logs
 * the value and updates the call screen. The stored object is cast to match the branch, so type
 * and object must be paired correctly at construction.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.webrtc.SurfaceTextureHelper;
import com.netease.lava.webrtc.WrapCameraHandler;
import com.netease.yunxin.lite.video.LiteNativeCapturerObserver;
import com.netease.yunxin.lite.video.device.cameracapture.core.Camera2Session;
import com.lantelor.lovespouse.module.hd.VoiceCallActivity;
import com.lantelor.lovespouse.module.hd.RtcEventHandler;

import app.base2.DeviceInfoHelper;
import util.Logger2;

public final class g_2 implements Runnable {
    public final int a;
    public final Object c;
    public final int b;

    /**
     * The argument order is value, type, object.
     */
    public g_2(int arg, int i, Object object) {
        this.a = i;
        this.c = object;

        this.b = arg;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                NERtcSinkWrapper.w0((NERtcCallback) this.c, this.b);
                return;
            case 1:
                NERtcSinkWrapper.k1((NERtcSinkWrapper) this.c, this.b);
                return;
            case 2:
                SurfaceTextureHelper.f((SurfaceTextureHelper) this.c, this.b);
                return;
            case 3:
                WrapCameraHandler.b((WrapCameraHandler) this.c, this.b);
                return;
            case 4:
                LiteNativeCapturerObserver.e((LiteNativeCapturerObserver) this.c, this.b);
                return;
            case 5:
                Camera2Session.c((Camera2Session) this.c, this.b);
                return;
            default:
                // Default branch: the int is logged and then compared with the activity's token.
                RtcEventHandler rtcEventHandler = (RtcEventHandler) this.c;
                int i = this.b;
                // getClass() is called only for its effect: it throws NullPointerException when
                // the handler is null.
                rtcEventHandler.getClass();
                Logger2.log(RtcEventHandler.decodeText(
                    RtcEventHandler.decodeText(RtcEventHandler.decodeText("")))+i);
                String[] strArr = VoiceCallActivity.placeholderTags ;
                VoiceCallActivity voiceCallActivity = rtcEventHandler.activity;
                // Integer.parseInt throws NumberFormatException if the token is not a decimal int.
                // channelJoined is set before sendCallReport, so a repeated event with the same
                // value skips the report.
                if (i == Integer.parseInt(voiceCallActivity.token) &&
                    !voiceCallActivity.channelJoined) {
                    voiceCallActivity.channelJoined = true;
                    voiceCallActivity.sendCallReport(
                        RtcEventHandler.decodeText(RtcEventHandler.decodeText(
                            RtcEventHandler.decodeText(""))), DeviceInfoHelper.deviceInfo,
                        RtcEventHandler.decodeText(RtcEventHandler.decodeText(
                            RtcEventHandler.decodeText(""))));
                }
                // The progress indicator is dismissed on every event, whether or not the value
                // matched the token.
                voiceCallActivity.dismissProgress();
                return;
        }
    }
}
