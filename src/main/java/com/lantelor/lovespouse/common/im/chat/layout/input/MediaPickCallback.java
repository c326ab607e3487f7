/*
 * Receives the camera screen's result and sends it as a chat message through the owning layout's
 * send listener. An Intent with a non-empty media path becomes a video message built from its MIME
 * type, path, two int extras and a timestamp. Any other data, including an Intent without a path,
 * becomes an image message built from data.toString() taken as a file path. After a send, the
 * layout's input is hidden.
 */
package com.lantelor.lovespouse.common.im.chat.layout.input;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.chat.CallApi;
import app.chat.ChatMessageInfo;
import app.chat.MessageCallback;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2;

import java.io.File;
import java.util.Base64;

public final class MediaPickCallback implements MessageCallback {

    public final InputLayout inputLayout;

    public MediaPickCallback(InputLayout layout) {
        inputLayout = layout;
    }

    /**
     * Base64-decodes the input and XORs every byte with 0x6f, using the platform default charset.
     */
    public static String decode(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public final void onSuccess(Object data) {
        ChatMessageInfo message;
        if (data instanceof Intent) {
            Intent dataIntent = (Intent) data;
            String mimeType = dataIntent.getStringExtra(decode(decode(decode(""))));
            String mediaPath = dataIntent.getStringExtra(decode(decode(decode(""))));
            int mediaTypeEnum = dataIntent.getIntExtra(decode(decode(decode(""))), 0);
            int mediaTypeConst = dataIntent.getIntExtra(decode(decode(decode(""))), 0);
            long captureTimestamp = dataIntent.getLongExtra(decode(decode(decode(""))), 0L);
            // An empty or missing path skips the video branch and falls through to the image
            // branch.
            if (!TextUtils.isEmpty(mediaPath)) {
                message = CallApi.buildVideoMessage(captureTimestamp, mediaTypeEnum, mediaTypeConst, mimeType, mediaPath);
                InputLayout.SendListener listener = inputLayout.sendListener;
                // Without a send listener, the built message is discarded and the input is left as
                // it is.
                if (listener != null) {
                    ((CallbackDispatcher2) listener).sendMessage(message);
                    inputLayout.hideInput();
                }
                return;
            }
        }
        message = CallApi.buildImageMessage(Uri.fromFile(new File(data.toString())));
        InputLayout.SendListener listener = inputLayout.sendListener;
        if (listener != null) {
            ((CallbackDispatcher2) listener).sendMessage(message);
            inputLayout.hideInput();
        }
    }

    @Override
    public final void onError(int i, String s) {
    }
}
