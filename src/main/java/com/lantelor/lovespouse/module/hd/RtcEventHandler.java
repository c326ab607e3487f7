package com.lantelor.lovespouse.module.hd;

import app.helper.Logger2;
import app.task.IntTaskRunnable;

import com.airbnb.lottie.m_2;
import com.netease.lava.nertc.impl.t1_2;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.Base64;
import java.util.Timer;

public final class RtcEventHandler extends IRtcEngineEventHandler {
    public final VoiceCallActivity activity;

    public RtcEventHandler(VoiceCallActivity activity) {
        super();
        this.activity = activity;
    }

    public static String decodeText(String base64) {
        byte[] bytes = Base64.getDecoder().decode(base64);
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (bytes[i] ^ 0x6F);
        return new String(bytes);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onJoinChannelSuccess(channel, uid, elapsed);

        activity.runOnUiThread(new com.netease.lava.nertc.impl.g_2(uid, 6, this));
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        activity.runOnUiThread(new t1_2(uid, elapsed, 3, this));
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        super.onConnectionStateChanged(state, reason);

        String vb6 = decodeText(decodeText(decodeText("")));
        Logger2.log(vb6 + state + decodeText(decodeText(decodeText(""))) + reason);

        if (reason == 3) {
            activity.runOnUiThread(new m_2(this, 17));
        }
    }

    @Override
    public void onError(int err) {
        super.onError(err);
        String vb5 = decodeText(decodeText(decodeText("")));
        Logger2.log(vb5 + err);

        activity.runOnUiThread(new IntTaskRunnable(err, 6, this));
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        super.onUserOffline(uid, reason);
        String vb4 = decodeText(decodeText(decodeText("")));
        Logger2.log(vb4 + uid);
        new Timer().schedule(new UserOfflineTask(this), 2500L);
    }
}
