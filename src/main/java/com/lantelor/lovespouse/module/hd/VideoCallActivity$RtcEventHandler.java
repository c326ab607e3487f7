/*
 * Receives RTC engine callbacks and posts the follow-up work onto the activity's UI thread with
 * runOnUiThread, so that views are touched only there. A remote join binds a new remote
 * SurfaceView, cancels the activity's 30-second timeout, sets remoteJoined and restarts the
 * per-second call clock from zero. A remote user going offline ends the call unless it is already
 * finishing. Reason code 3 on a connection change goes through onRetry, which also ends the call.
 * A successful local join only dismisses the progress dialog.
 */
package com.lantelor.lovespouse.module.hd;

import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;

import app.base2.DeviceInfoHelper;
import util.Logger2;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.video.VideoCanvas;

import java.util.Base64;
import java.util.Timer;

public final class VideoCallActivity$RtcEventHandler extends IRtcEngineEventHandler {
    public final VideoCallActivity activity;

    public VideoCallActivity$RtcEventHandler(VideoCallActivity activity) {
        super();
        this.activity = activity;
    }

    // 远端用户加入：显示远端画面，取消超时计时并开始计时
    public static void onRemoteUserJoined(VideoCallActivity$RtcEventHandler handler, int uid, int elapsed) {
        // Static and called only from the runOnUiThread lambda in onUserJoined, so every view
        // change below runs on the UI thread.
        Logger2.logDebug(decodeString(decodeString(decodeString(""))) + uid + decodeString(decodeString(decodeString(""))) + elapsed);
        VideoCallActivity activity = handler.activity;
        Logger2.logDebug(VideoCallActivity.decodeString(VideoCallActivity.decodeString(VideoCallActivity.decodeString("")))
                + uid);
        // The container is shown before the surface is attached so that the first rendered frames
        // are visible.
        activity.remoteVideoViewContainer.setVisibility(View.VISIBLE);
        SurfaceView remoteSurface = new SurfaceView(activity.getBaseContext());
        // Keeping this surface out of the top Z order lets the local preview, which startRtcEngine
        // places on top, stay visible above it.
        remoteSurface.setZOrderOnTop(false);
        activity.remoteVideoViewContainer.addView(remoteSurface);
        // RENDER_MODE_HIDDEN scales the remote stream to fill the surface and crops whatever
        // overflows; the canvas is tied to the joining uid.
        activity.rtcEngine.setupRemoteVideo(new VideoCanvas(remoteSurface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        // Once the peer is present, the 30-second TimeoutTask scheduled in initData must not fire,
        // so the timer is cancelled and cleared.
        Timer timer = activity.timeoutTimer;
        if (timer != null) {
            timer.cancel();
            activity.timeoutTimer = null;
        }
        // remoteJoined stops CallReceiver from calling startRtcEngine again for its start action.
        activity.remoteJoined = true;
        PrefsHelper.saveBoolean(DeviceInfoHelper.textString09, true);
        // The call clock starts counting from the moment the peer joins, not from when the screen
        // opened.
        activity.elapsedSeconds = 0;
        // uiHandler is null after endCall, so a late join starts no clock. removeMessages(0) first
        // keeps a single what=0 chain running, so the clock cannot advance twice per second.
        Handler uiHandler = activity.uiHandler;
        if (uiHandler != null) {
            uiHandler.removeMessages(0);
            activity.uiHandler.sendEmptyMessageDelayed(0, 1000L);
        }
    }

    /**
     * Base64 decode followed by a per-byte XOR with 0x6f; applying the XOR twice restores the
     * bytes.
     */
    public static String decodeString(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void onError(int error) {
        super.onError(error);
        Logger2.logDebug(decodeString(decodeString(decodeString(""))) + error);

        // The error code is handed to a runnable that is posted to the UI thread.
        com.netease.lava.nertc.impl.MixedCallbackTask task = new com.netease.lava.nertc.impl.MixedCallbackTask(error, 3, this);
        activity.runOnUiThread(task);
    }

    @Override
    public final void onConnectionStateChanged(int state, int reason) {
        super.onConnectionStateChanged(state, reason);
        Logger2.logDebug(decodeString(decodeString(decodeString(""))) + state + decodeString(decodeString(decodeString(""))) + reason);

        // Only reason code 3 reacts here; any other state change is just logged.
        if (reason == 3) {
            activity.runOnUiThread(() -> activity.onRetry());
        }
    }

    // 自己加入通道，返回用户ID，
    @Override
    public final void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onJoinChannelSuccess(channel, uid, elapsed);
        Logger2.logDebug(decodeString(decodeString(decodeString(""))) + uid);
        // A method reference to dismissProgress, run on the UI thread once the local side has
        // joined.
        activity.runOnUiThread(activity::dismissProgress);
    }

    // 通道，有人进来了
    @Override
    public final void onUserJoined(int uid, int elapsed) {
        // Captures uid and elapsed for the lambda; each remote join adds its own SurfaceView to
        // the remote container.
        activity.runOnUiThread(() -> onRemoteUserJoined(this, uid, elapsed));
    }

    // 通道，有人下线
    @Override
    public final void onUserOffline(int uid, int reason) {
        super.onUserOffline(uid, reason);
        Logger2.logDebug(decodeString(decodeString(decodeString(""))) + uid);
        activity.runOnUiThread(() -> {
            // Both checks are needed: isFinishing covers a finish already requested by the
            // framework, and finishing covers an endCall already in progress.
            if (!activity.isFinishing() && !activity.finishing) {
                ToastUtils.showLongToast(activity.getString(R.string.video_call_end));
                activity.endCall();
            }
        });
    }

}
