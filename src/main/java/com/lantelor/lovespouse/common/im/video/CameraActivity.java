package com.lantelor.lovespouse.common.im.video;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lantelor.lovespouse.common.im.chat.layout.input.MediaPickCallback;

import app.playback.CaptureErrorListener;

/**
 * The chat's camera screen (photo or short video for a message). The camera is a device: this screen stands in for
 * it with an empty preview; it is left (back) without a capture, so the chat gets no media from it.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
