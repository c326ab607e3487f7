package com.lantelor.lovespouse.module.hd;

import android.view.View;

import app.chat.ChatMessageInfo;
import app.chat.MessageCallback;

import com.lantelor.lovespouse.common.utils.ToastUtils;

/** Result of sending a barrage message in the voice call: the sent message shows over the call. */
public final class BarrageSendCallback implements MessageCallback {
    public final VoiceCallActivity activity;
    public final ChatMessageInfo message;

    public BarrageSendCallback(VoiceCallActivity activity, ChatMessageInfo message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(Object data) {
        activity.runOnUiThread(() -> {
            activity.chatMessageInput.setText("");
            message.isSelfSent = true;
            activity.rlvBarrage.setVisibility(View.VISIBLE);
            activity.rlvBarrage.addMessage(message);
            if (activity.timerHandler != null) {
                activity.timerHandler.removeMessages(5);
                activity.timerHandler.sendEmptyMessageDelayed(5, 15_000);
            }
        });
    }

    @Override
    public void onError(int code, String desc) {
        activity.runOnUiThread(() -> ToastUtils.showLongToast(desc));
    }
}
