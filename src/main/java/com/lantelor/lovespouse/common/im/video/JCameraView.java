package com.lantelor.lovespouse.common.im.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.capture.ui.CameraStateCallback;
import app.capture.ui.CameraViewHolder;
import app.listeners.DispatchListener;
import app.playback.CaptureErrorListener;
import app.ui.ClickHandler2;
import camera.CameraActionListener;
import camera.CameraMachine;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher;
import playback.PlaybackCallback;

/**
 * The camera view of the chat's camera screen: preview surface, the captured photo, the switch-camera button and the
 * capture bar. The camera is a device: the view drives a stand-in {@link CameraMachine} that opens none.
 */
public class JCameraView extends FrameLayout {
    public final CameraMachine controller;
    public final CameraMachine cameraHelper;
    public final SurfaceView surfaceView;
    public final ImageView photoView;
    public final ImageView switchView;
    public final CaptureLayout captureLayout;
    public float screenRatio;
    public long recordTime;
    public Bitmap photoBitmap;
    public MediaPlayer mediaPlayer;
    public CaptureErrorListener errorListener;
    /** The left button (close). */
    public PlaybackCallback callback;
    /** The right button. */
    public CameraActionListener actionListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        controller = new CameraMachine(this);
        cameraHelper = controller;
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(-1, -1));
        photoView = new ImageView(context);
        photoView.setVisibility(View.INVISIBLE);
        addView(photoView, new LayoutParams(-1, -1));
        switchView = new ImageView(context);
        switchView.setImageResource(android.R.drawable.ic_menu_camera);
        switchView.setOnClickListener(new ClickHandler2(this, 6));
        addView(switchView, new LayoutParams(120, 120, Gravity.TOP | Gravity.END));
        captureLayout = new CaptureLayout(context);
        captureLayout.playbackListener = new CameraStateCallback(this);
        captureLayout.cameraActionListener = new CameraViewHolder(this);
        captureLayout.cancelListener = new DispatchListener(this, 8);
        captureLayout.retryListener = new CallbackDispatcher(this, 6);
        addView(captureLayout, new LayoutParams(-1, 480, Gravity.BOTTOM));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0) {
            screenRatio = (float) h / w;
        }
    }
}
