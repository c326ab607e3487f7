package com.lantelor.lovespouse.common.im.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.capture.ui.CaptureCancelClickListener;
import app.capture.ui.CaptureCloseClickListener;
import app.capture.ui.CaptureEventRelay;
import app.capture.ui.CapturePreviewClickListener;
import app.capture.ui.CaptureRetryClickListener;
import app.capture.ui.CaptureShootClickListener;
import app.playback.CameraActionListener;
import app.playback.CaptureActionListener;
import app.playback.PlaybackListener;

/**
 * The camera view's bottom bar: the shoot button (tap: photo, hold: video), close, the two side buttons, and after a
 * capture the return / confirm pair. Presses are handed on through the listeners the camera view sets.
 */
public class CaptureLayout extends FrameLayout {
    /** A recording shorter than this is reported as too short. */
    private static final long MIN_RECORD_TIME = 1500L;

    public PlaybackListener playbackListener;
    public CameraActionListener cameraActionListener;
    public CaptureActionListener cancelListener;
    public CaptureActionListener retryListener;
    public final TextView tipView;
    public final View captureButton;
    public final ImageView closeButton;
    public final ImageView leftButton;
    public final ImageView rightButton;
    public final ImageView returnButton;
    public final ImageView confirmButton;
    private final PlaybackListener captureListener = new CaptureEventRelay(this);
    private long recordStart;

    public CaptureLayout(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        addView(tipView, new LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        captureButton = new View(context);
        captureButton.setBackgroundColor(Color.WHITE);
        addView(captureButton, new LayoutParams(160, 160, Gravity.CENTER));
        closeButton = addButton(context, android.R.drawable.ic_menu_revert, Gravity.CENTER_VERTICAL | Gravity.START);
        leftButton = addButton(context, android.R.drawable.ic_menu_close_clear_cancel, Gravity.BOTTOM | Gravity.START);
        rightButton = addButton(context, android.R.drawable.ic_menu_rotate, Gravity.BOTTOM | Gravity.END);
        returnButton = addButton(context, android.R.drawable.ic_menu_revert, Gravity.CENTER_VERTICAL | Gravity.START);
        confirmButton = addButton(context, android.R.drawable.ic_menu_send, Gravity.CENTER_VERTICAL | Gravity.END);
        closeButton.setOnClickListener(new CaptureCloseClickListener(this));
        leftButton.setOnClickListener(new CaptureCancelClickListener(this));
        rightButton.setOnClickListener(new CaptureRetryClickListener(this));
        returnButton.setOnClickListener(new CapturePreviewClickListener(this));
        confirmButton.setOnClickListener(new CaptureShootClickListener(this));
        captureButton.setOnClickListener(v -> captureListener.onStop());
        captureButton.setOnLongClickListener(v -> {
            recordStart = SystemClock.uptimeMillis();
            captureListener.onPause();
            return true;
        });
        captureButton.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (recordStart != 0 && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                long time = SystemClock.uptimeMillis() - recordStart;
                recordStart = 0;
                if (time < MIN_RECORD_TIME) {
                    captureListener.onSeek(time);
                } else {
                    captureListener.onDuration(time);
                }
            }
            return false;
        });
        showCapture();
    }

    private ImageView addButton(Context context, int icon, int gravity) {
        ImageView button = new ImageView(context);
        button.setImageResource(icon);
        addView(button, new LayoutParams(120, 120, gravity));
        return button;
    }

    /** Hidden strings stay hidden: returns its input unchanged. */
    public static String decode(String s) {
        return s;
    }

    /** Hides the tip once the user acts. */
    public void resetLayout() {
        tipView.setAlpha(0f);
    }

    public void reset() {
        resetLayout();
    }

    /** After a capture: offers return and confirm instead of the shoot button. */
    public void showResult() {
        captureButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        returnButton.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
    }

    public void showConfirm() {
        showResult();
    }

    /** Back to shooting. */
    public void showCapture() {
        captureButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        returnButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
    }
}
