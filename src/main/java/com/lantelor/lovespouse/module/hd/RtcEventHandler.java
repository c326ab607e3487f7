/*
 * Receives the Agora engine callbacks for one VoiceCallActivity, which creates it as a field and
 * hands it to the engine config, and moves every UI reaction onto that activity's UI thread. Join
 * events for the local and remote user are posted as runnables that carry the uid, a code and this
 * handler. A disconnect with reason 3 ends the call, and so do errors 109 and 110. A remote user
 * going offline triggers UserOfflineTask 2.5 seconds later.
 */
package com.lantelor.lovespouse.module.hd;

import util.Logger2;

import com.netease.lava.nertc.impl.MultiTargetTask;

import io.agora.rtc2.IRtcEngineEventHandler;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.ToastUtils;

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
        activity.runOnUiThread(new MultiTargetTask(uid, elapsed, 3, this));
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        super.onConnectionStateChanged(state, reason);

        String vb6 = decodeText(decodeText(decodeText("")));
        Logger2.log(vb6 + state + decodeText(decodeText(decodeText(""))) + reason);

        // Only reason 3 ends the call, through onRetry, which shows tips_2 and calls endCall;
        // other state changes are only logged.
        if (reason == 3) {
            activity.runOnUiThread(activity::onRetry);
        }
    }

    @Override
    public void onError(int err) {
        super.onError(err);
        String vb5 = decodeText(decodeText(decodeText("")));
        Logger2.log(vb5 + err);

        activity.runOnUiThread(() -> {
            // as in the video call: only these two error codes end the call
            if (err == 110 || err == 109) {
                // Error 110 picks the audio/video failure text and 109 the network failure text.
                ToastUtils.showLongToast(activity.getString(err == 110 ? R.string.im_audio_video_fail : R.string.im_network_fail));
                activity.endCall();
            }
        });
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        super.onUserOffline(uid, reason);
        String vb4 = decodeText(decodeText(decodeText("")));
        Logger2.log(vb4 + uid);
        // Waits 2.5 s on a fresh Timer thread before UserOfflineTask posts its follow-up to the UI
        // thread.
        new Timer().schedule(new UserOfflineTask(this), 2500L);
    }
}
