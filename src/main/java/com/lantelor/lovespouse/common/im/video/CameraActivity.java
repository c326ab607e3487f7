package com.lantelor.lovespouse.common.im.video;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lantelor.lovespouse.common.im.chat.layout.input.MediaPickCallback;

import app.listeners.DispatchListener;
import app.playback.CaptureErrorListener;

/**
 * The chat's camera screen (photo or short video for a message). The camera is a device: the camera view stands in
 * for it (see {@link JCameraView}); a kept capture is handed to the chat, closing (close, back) hands on nothing.
 */
public class CameraActivity extends AppCompatActivity {
    /** Told of the captured media (the chat input's callback). */
    public static MediaPickCallback mediaCallback;

    /** Tells the user that the camera could not be opened. */
    public static final class ErrorListener implements CaptureErrorListener {
        public final CameraActivity activity;

        public ErrorListener(CameraActivity activity) {
            this.activity = activity;
        }
    }

    /** Hands the kept capture (a photo's path, or a clip's data) to the chat, then leaves. */
    public final void handOn(Object media) {
        if (mediaCallback != null) {
            mediaCallback.onSuccess(media);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JCameraView cameraView = new JCameraView(this);
        cameraView.errorListener = new ErrorListener(this);
        cameraView.callback = new DispatchListener(this, 7);
        setContentView(cameraView);
    }
}
