package component;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lantelor.lovespouse.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The bottom bar of the app's video players: a seek bar with the total time, a full screen
 * button, a title and a close button. The screens show or hide the parts they need.
 */
public class ControlLayout extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {
    public ControlWrapper wrapper;
    public boolean mirrorRotateEnabled = true;
    public boolean hideDefault = true;
    public boolean titleStyle;
    public boolean enabled = true;
    public boolean dragging;
    public final SeekBar seek;
    public final TextView totalTime;
    public final TextView title;

    public ControlLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.control_layout, this, true);
        seek = findViewById(R.id.seek);
        totalTime = findViewById(R.id.total_time);
        title = findViewById(R.id.title);
        seek.setOnSeekBarChangeListener(this);
        ImageView fullscreen = findViewById(R.id.fullscreen);
        fullscreen.setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (wrapper != null && activity != null) {
                wrapper.toggleFullScreen(activity);
            }
        });
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        wrapper = controlWrapper;
        if (!mirrorRotateEnabled) {
            wrapper.setMirrorRotation(false);
        }
        title.setVisibility(titleStyle ? VISIBLE : GONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (hideDefault && enabled) {
            setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        if (dragging || duration <= 0) {
            return;
        }
        seek.setMax(duration);
        seek.setProgress(position);
        totalTime.setText(PlayerUtils.stringForTime(duration));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        dragging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        dragging = false;
        if (wrapper != null) {
            wrapper.seekTo(seekBar.getProgress());
        }
    }
}
