/*
 * Receives the SDK's download events for one message's file. Errors are logged and the code is
 * handed to MyApplication.handleLoginError. Progress is logged as a percentage. Success stores the
 * target path in the message's filePath, so later readers find the file there.
 */
package app.chat;

import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.lantelor.lovespouse.base.MyApplication;

import util.Logger2;
import util.WindowUtils;

import java.util.Base64;

public final class ImageDownloadCallback implements V2TIMDownloadCallback {

    public final ChatMessageInfo message;
    public final String path;

    public ImageDownloadCallback(ChatMessageInfo message, String path) {
        this.message = message;
        this.path = path;
    }

    public static String decode(String s) {
        byte[] b = Base64.getDecoder().decode(s);
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte)(b[i] ^ 0x6f);
        }
        return new String(b);
    }

    @Override
    public void onError(int code, String desc) {
        String tag = decode(decode(decode("")));
        String msg = WindowUtils.describeError(code).append(decode(decode(decode("")))).append(desc).toString();
        Logger2.error(tag, msg);
        MyApplication.handleLoginError(code);
    }

    @Override
    public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
        long currentSize = progressInfo.getCurrentSize();
        long totalSize = progressInfo.getTotalSize();
        int progress = 0;
        if (totalSize > 0) {
            // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
            // 2048 = 25. With a total of 0, progress stays 0 and no division happens.
            progress = (int)(currentSize * 100 / totalSize);
        }
        // Clamps to 100 when the SDK reports more bytes than the total.
        if (progress > 100) {
            progress = 100;
        }
        String tag = decode(decode(decode("")));
        String msg = decode(decode(decode(""))) + progress;
        Logger2.debug(tag, msg);
    }

    @Override
    public void onSuccess() {
        message.filePath = path;
    }
}
