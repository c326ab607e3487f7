/*
 * Download listener for an image message. It writes percentage progress to a PhotoViewActivity's
 * progress label, shows a toast with the error code and message on failure, and on success runs
 * follow-up work on the top activity's UI thread.
 */
package com.lantelor.lovespouse.common.im.photoview;

import android.view.View;

import com.google.android.exoplayer2.audio.d_2;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.util.Base64;

public final class ImageDownloadCallback implements V2TIMDownloadCallback {
    public final String imageUrl;
    public final PhotoViewActivity activity;

    public ImageDownloadCallback(PhotoViewActivity activity, String url) {
        this.activity = activity;
        imageUrl = url;
    }

    // Base64 解码后逐字节异或 0x6f
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void onProgress(V2TIMElem.V2ProgressInfo v2ProgressInfo) {
        // Progress is a whole-number percentage: 512 of 2048 bytes gives 51200.0 / 2048 = 25.
        long progress = Math.round(v2ProgressInfo.getCurrentSize() * 1.0 * 100 / v2ProgressInfo.getTotalSize());

        int visibility = activity.progressView.getVisibility();
        // The text is updated only while the label is VISIBLE.
        if (visibility != View.INVISIBLE && visibility != View.GONE) {
            activity.progressView.setText(progress + decode(decode(decode(""))));
        }
    }

    @Override
    public final void onError(int code, String msg) {
        ToastUtils.showLongToast(decode(decode(decode("")))
                + code + decode(decode(decode(""))) + msg);
    }

    @Override
    public final void onSuccess() {
        // runOnUiThread queues d_2, given this callback, the url and 6, on the main thread of
        // MyApplication's top activity.
        MyApplication.instance.topActivity.runOnUiThread(new d_2(this, imageUrl, 6));
    }

}
