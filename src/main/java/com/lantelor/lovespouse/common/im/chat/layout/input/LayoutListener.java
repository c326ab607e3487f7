package com.lantelor.lovespouse.common.im.chat.layout.input;

import android.net.Uri;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2;

import app.chat.CallApi;
import app.chat.ChatMessageInfo;
import app.chat.MessageCallback;

/** Sends the picture picked from the gallery for the chat as an image message. */
public final class LayoutListener implements MessageCallback {
    public final InputLayout inputLayout;

    public LayoutListener(InputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public final void onSuccess(Object data) {
        if (!(data instanceof Uri)) {
            return;
        }
        ChatMessageInfo message = CallApi.buildImageMessage((Uri) data);
        InputLayout.SendListener listener = inputLayout.sendListener;
        if (message != null && listener != null) {
            ((CallbackDispatcher2) listener).sendMessage(message);
            inputLayout.hideInput();
        }
    }

    @Override
    public final void onError(int code, String desc) {
    }
}
