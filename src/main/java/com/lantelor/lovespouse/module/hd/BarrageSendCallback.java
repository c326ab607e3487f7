package com.lantelor.lovespouse.module.hd;

import android.app.Activity;
import android.view.View;

import app.chat.ChatMessageInfo;
import app.chat.MessageCallback;

import com.lantelor.lovespouse.common.utils.ToastUtils;

/** Result of sending a barrage message in a voice or video call: the sent message shows over the call. */
public final class BarrageSendCallback implements MessageCallback {
    public final Activity activity;
    public final ChatMessageInfo message;

    public BarrageSendCallback(VoiceCallActivity activity, ChatMessageInfo message) {
        this.activity = activity;
        this.message = message;
    }

    public BarrageSendCallback(VideoCallActivity activity, ChatMessageInfo message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(Object data) {
        activity.runOnUiThread(() -> {
            message.isSelfSent = true;
            if (activity instanceof VoiceCallActivity) {
                VoiceCallActivity call = (VoiceCallActivity) activity;
                call.chatMessageInput.setText("");
                call.rlvBarrage.setVisibility(View.VISIBLE);
                call.rlvBarrage.addMessage(message);
                if (call.timerHandler != null) {
                    call.timerHandler.removeMessages(5);
                    call.timerHandler.sendEmptyMessageDelayed(5, 15_000);
                }
            } else {
                VideoCallActivity call = (VideoCallActivity) activity;
                call.mEditText.setText("");
                call.rlvBarrage.setVisibility(View.VISIBLE);
                call.rlvBarrage.addMessage(message);
                if (call.uiHandler != null) {
                    call.uiHandler.removeMessages(5);
                    call.uiHandler.sendEmptyMessageDelayed(5, 15_000);
                }
            }
        });
    }

    @Override
    public void onError(int code, String desc) {
        activity.runOnUiThread(() -> ToastUtils.showLongToast(desc));
    }
}
