package com.google.android.exoplayer2.audio;

import android.view.View;

import com.lantelor.lovespouse.common.im.photoview.ImageDownloadCallback;
import com.lantelor.lovespouse.common.im.photoview.PhotoViewActivity;
import com.lantelor.lovespouse.kgl.exercise.StartKegelActivity;

import app.chat.UriUtils;

/**
 * A task posted to the main thread: kind 6 shows the downloaded original image in the photo viewer,
 * kind 9 tells the Kegel trainee to rest before the next round (the dialog that starts it).
 */
public final class d_2 implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public d_2(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 6) {
            PhotoViewActivity activity = ((ImageDownloadCallback) target).activity;
            activity.progressView.setVisibility(View.GONE);
            activity.photoView.setImageURI(UriUtils.toUri((String) value));
        } else if (kind == 9) {
            ((StartKegelActivity) target).showRestDialog((String) value);
        }
    }
}
