/*
 * Plays a scene video full screen and drives a connected device in step with it. initData binds
 * the views and reads the Device extra, and initEvents builds the player controller, sets the URL
 * and, on the first run, starts two PlayHandler loops. Message 0 picks one of three levels from
 * the playback second, sends a device command, records 1, 5 or 8 on the chart and schedules
 * message 2, which records 0 and schedules message 0 again. Message 1 refreshes the progress label
 * every second and pauses at fixed stage ends to show choice dialogs. The buttons, the orientation
 * listener and the lifecycle methods change isOpen, isPlay and playJq, which both loops read.
 */
package com.lantelor.lovespouse.module.plot;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Device;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.view.SuitLines;
import com.lantelor.lovespouse.module.mine.ActionClickListener;
import com.lantelor.lovespouse.module.mine.SwitchClickListener;

import java.util.ArrayList;
import java.util.Base64;

import app.base2.BaseActivity;
import app.ble.DeviceCommands;
import app.listener.ClickRouter;
import app.widget.SuitLine;
import provider.CipherProvider;
import app.cache.proxy.PlayerHelper;
import controller.VideoController;
import component.ControlLayout;
import component.CoverControlView;
import component.PlayerOverlayComponent;

import xyz.doikki.videoplayer.player.VideoView;

public class VideoDetailActivity extends BaseActivity {


    /**
     * Assigned by the binding; unbind sets these view fields back to null, which is why
     * recordValue and the lifecycle methods check them for null.
     */
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.tv_kg)
    TextView tvKg;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_jq)
    TextView tvJq;
    @BindView(R.id.sl_bx)
    SuitLines slBx;

    /**
     * Set from the intent extra in initData, which finishes the screen when it is null; initEvents
     * reads its scene URLs.
     */
    public Device plot;
    /**
     * While false, message 0 stops sending commands and recording levels, but the 0/2 message
     * cycle keeps running. It is toggled by iv_open and cleared by confirmExit.
     */
    public boolean isOpen = true;
    /**
     * Gates both handler loops and the jump button. It is set by initEvents and the play button
     * and cleared by onPause, the stage-end pauses, onDestroy and confirmExit.
     */
    public boolean isPlay = false;
    /**
     * Lets initEvents start playback and the handler loops only once.
     */
    public boolean firstPlay = true;

    /**
     * Current stage. While it is 0, message 1 shows no label. The values compared below (1, 2, 3,
     * 31, 32, 41, 42, 43 and 5) choose the jump target and the second at which message 1 pauses or
     * seeks.
     */
    public int playJq = 0;

    /**
     * Chart value that message 2 records between level samples, so the chart drops back after each
     * level.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Sliding window of recent chart values, which recordValue caps at 15 entries.
     */
    public final ArrayList<Integer> mDatas = new ArrayList<>();
    public ArrayList<SuitLine> values = new ArrayList<>();
    /**
     * Most recently shown dialog. confirmExit and restoreAfterDialog dismiss it, so they rely on
     * one having been shown.
     */
    public Dialog dialog;

    /**
     * Bound to the looper of the thread that creates the activity. onDestroy sets it to null, and
     * every reschedule checks for null so the loops end there.
     */
    public PlayHandler handler = new PlayHandler(this, Looper.myLooper());
    /**
     * Last orientation bucket acted on: 0, 90, 270 or ORIENTATION_UNKNOWN. Each bucket triggers
     * its change once, until a different bucket or an unknown reading comes in.
     */
    public int lastO;

    @Override
    public final int getLayoutId() {
        return R.layout.act_video_detail;
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void initData() {
        ButterKnife.bind(this);
        reportStatus(2);
        // A missing extra yields null, and the screen finishes before the back listener and chart
        // colour are set.
        plot = (Device) getIntent().getSerializableExtra(decode(decode(decode(""))));
        if (plot == null) {
            finish();
            return;
        }
        setBackClickListener(new ClickRouter(this, 1));
        slBx.setColor(getResources().getColor(R.color.bg_bluetooth));
    }

    @Override
    public final void initEvents() {
        VideoController controller = new VideoController(this);

        // Both scene URLs go through the cache proxy before they reach the player.
        PlayerHelper cacheProxy = CipherProvider.getInstance();
        String url = cacheProxy.getProxyUrl(plot.getScene().getUrl());
        // backupUrl is the one that gets played: the proxied url2 when it is present, otherwise
        // the same value as url.
        String backupUrl = !TextUtils.isEmpty(plot.getScene().getUrl2()) ?
                cacheProxy.getProxyUrl(plot.getScene().getUrl2()) : url;

        controller.setEnableOrientation(false);
        // The prepare view keeps only the fullscreen button visible; the icon, title, total time
        // and seek bar are hidden.
        ControlLayout prepareView = new ControlLayout(this);
        prepareView.hideDefault = false;
        ImageView backward = prepareView.findViewById(com.valtazo.library.R.id.fullscreen);
        ImageView image = prepareView.findViewById(R.id.barrage_icon);
        TextView title = prepareView.findViewById(R.id.title);
        TextView rate = prepareView.findViewById(R.id.total_time);
        SeekBar seekBar = prepareView.findViewById(R.id.seek);
        image.setVisibility(View.INVISIBLE);
        title.setVisibility(View.INVISIBLE);
        rate.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.INVISIBLE);
        backward.setVisibility(View.VISIBLE);

        controller.addControlComponent(prepareView);
        controller.addControlComponent(new PlayerOverlayComponent(this));
        // Position changes and gestures are switched off on the controller, leaving seeking to the
        // buttons and the stage logic.
        controller.setCanChangePosition(false);
        controller.addControlComponent(new CoverControlView(this));
        controller.setEnableInNormal(false);
        controller.setGestureEnabled(false);
        videoView.setVideoController(controller);
        videoView.setOnStateChangeListener(new VideoDetailStateListener(this));
        // The listener is enabled before full screen starts, so device rotation can switch between
        // landscape, reverse landscape and portrait from the outset.
        orientationEventListener = new OrientationChangeListener(VideoDetailActivity.this);
        orientationEventListener.enable();
        videoView.setUrl(backupUrl);
        isPlay = true;
        // Starts in landscape full screen with the play button showing its stop icon, matching
        // isPlay = true.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        videoView.startFullScreen();
        ivPlay.setImageResource(R.drawable.ic_play_stop);

        // Only the first call starts playback at stage 1 and launches the loops: message 1 after
        // 100 ms and message 0 after 500 ms. Removing pending copies first leaves a single
        // instance of each loop.
        if (firstPlay) {
            firstPlay = false;
            playJq = 1;
            videoView.start();
            if (handler != null) {
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 100);
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 500);
            }
        }
    }

    @OnClick({R.id.iv_open, R.id.iv_play, R.id.forward, R.id.jump, R.id.rewind})
    public void clickView(View view) {
        // Returns early when CommonUtils.isDuplicateCall, given 600, flags this call as a repeat.
        // This is in addition to the debouncing in each listener.
        if (CommonUtils.isDuplicateCall(600, decode(decode(decode(""))))) return;
        switch (view.getId()) {
            // Switching off sends one device command. Switching on sends nothing here; message 0
            // resumes sending on its next tick, because it checks isOpen.
            case R.id.iv_open:
                if (isOpen) {
                    isOpen = false;
                    tvKg.setText(getString(R.string.stop_device));
                    ivOpen.setImageResource(R.drawable.open);
                    ToastUtils.showToastOnUiThread(VideoDetailActivity.this, getString(R.string.close_tips));
                    DeviceCommands.send(decode(decode(decode(""))));
                } else {
                    isOpen = true;
                    tvKg.setText(getString(R.string.open_device));
                    ivOpen.setImageResource(R.drawable.close);
                    ToastUtils.showToastOnUiThread(VideoDetailActivity.this, getString(R.string.open_tips));
                }
                break;
            // Pausing also sends a device command. Resuming only resumes the video, and message 0
            // picks up again because isPlay is true.
            case R.id.iv_play:
                if (isPlay) {
                    isPlay = false;
                    videoView.pause();
                    ivPlay.setImageResource(R.drawable.ic_play);
                    DeviceCommands.send(decode(decode(decode(""))));
                } else {
                    isPlay = true;
                    ivPlay.setImageResource(R.drawable.ic_play_stop);
                    videoView.resume();
                }
                break;
            // Each stage's jump point lies one second before the end second that message 1 checks,
            // so the stage dialog follows almost at once. For example, stage 1 seeks to 48 s, and
            // message 1 pauses once the position reaches 49 s. Any other stage shows a toast while
            // playing, and nothing happens while paused.
            case R.id.jump:
                if (playJq == 1 && isPlay) {
                    videoView.seekTo(48000);
                } else if (playJq == 3 && isPlay) {
                    videoView.seekTo(173000);
                } else if ((playJq == 2 || playJq == 32) && isPlay) {
                    videoView.seekTo(331000);
                } else if (playJq == 31 && isPlay) {
                    videoView.seekTo(326000);
                } else if (playJq == 41 && isPlay) {
                    videoView.seekTo(372000);
                } else if (playJq == 42 && isPlay) {
                    videoView.seekTo(514000);
                } else if (isPlay) {
                    ToastUtils.showLongToast(decode(decode(decode(""))));
                }
                break;
            case R.id.forward:
                // Skips ahead 5 s only when more than 5 s remain. For example, with a duration of
                // 60000 and a position of 56000, only 4000 remain, so nothing happens.
                if ((videoView.getDuration() - videoView.getCurrentPosition()) > 5000) {
                    videoView.seekTo(videoView.getCurrentPosition() + 5000);
                }
                break;
            case R.id.rewind:
                // Goes back 5 s only when more than 5 s have played; at position 3000 the click is
                // ignored.
                if (videoView.getCurrentPosition() > 5000) {
                    videoView.seekTo(videoView.getCurrentPosition() - 5000);
                }
                break;
        }
    }


    /**
     * Maps sensor angles to orientation requests: 81–99 degrees to reverse landscape, 261–279 to
     * landscape, and below 10 or above 350 to portrait, which also leaves full screen. Other
     * angles change nothing.
     */
    public final class OrientationChangeListener extends OrientationEventListener {

        public OrientationChangeListener(Context context) {
            super(context);
        }

        @Override
        public final void onOrientationChanged(int orientation) {
            // Captures the previous bucket before this reading can overwrite lastO.
            int last = lastO;
            if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                // Resetting on an unknown reading means the next known angle acts again, even in
                // the same bucket. For example, readings of 90, then unknown, then 90 reapply
                // reverse landscape.
                lastO = ORIENTATION_UNKNOWN;
                return;
            }

            if (orientation <= 350 && orientation >= 10) {
                if (orientation > 80 && orientation < 100) {
                    // At this point last equals lastO, so both guards return whenever the previous
                    // bucket was already 90. The request and the fullscreen call therefore happen
                    // once each time the bucket is entered.
                    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && last == 90) {
                        return;
                    }
                    if (lastO == 90) {
                        return;
                    }
                    lastO = 90;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    videoView.startFullScreen();

                } else if (orientation > 260 && orientation < 280) {
                    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && last == 270) {
                        return;
                    }
                    if (lastO == 270) {
                        return;
                    }
                    lastO = 270;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    videoView.startFullScreen();

                }
            } else {
                // Device held close to upright
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && last == 0) {
                    return;
                }
                // Entering the upright bucket requests portrait and leaves full screen once, until
                // another bucket is entered.
                if (lastO == 0) {
                    return;
                }
                lastO = 0;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                videoView.stopFullScreen();

            }
        }

    }

    /**
     * Created and enabled in initEvents and disabled in onDestroy.
     */
    public OrientationChangeListener orientationEventListener;


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Sends a final device command, then stops both loops. Removing messages 0–2 and setting
        // handler to null means a handleMessage already running skips its reschedule. The player
        // is released last.
        DeviceCommands.send(decode(decode(decode(""))));
        isPlay = false;

        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler = null;
        }
        orientationEventListener.disable();
        if (videoView != null)
            videoView.release();
    }

    @Override
    public final void onPause() {
        // Clearing isPlay here stops message 0 from sending commands and message 1 from checking
        // stage ends while the screen is in the background.
        super.onPause();
        if (videoView != null) {
            isPlay = false;
            videoView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (videoView != null)
            videoView.resume();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves full screen, and from the normal layout it asks for confirmation.
        // Returning true stops the default back handling from finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != videoView && videoView.isFullScreen()) {
                videoView.stopFullScreen();
            } else {
                showExitDialog();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public final void showExitDialog() {
        // Keeps the dialog in the dialog field so that confirmExit can dismiss it; its two buttons
        // go to SwitchClickListener(6) and ActionClickListener(4).
        dialog = DialogHelper.showConfirmDialog(VideoDetailActivity.this, getString(R.string.exit_title),
                getString(R.string.v_suit), getString(R.string.exit_plotting), new SwitchClickListener(this, 6), new ActionClickListener(this, 4));
    }

    /**
     * Dismisses the current dialog, resets the play state and finishes the screen.
     */
    public static void confirmExit(VideoDetailActivity activity) {
        // Needs a dialog to be showing. The onDestroy that follows finish sends its own command
        // and stops the loops.
        activity.dialog.dismiss();
        activity.isOpen = false;
        DeviceCommands.send(decode(decode(decode(""))));
        activity.isPlay = false;
        activity.ivPlay.setImageResource(R.drawable.ic_play);
        activity.finish();
    }

    /**
     * Message 0 updates the device level, 1 checks the plot progress, 2 resets the chart value.
     */
    public static final class PlayHandler extends Handler {

        /**
         * Activity whose fields the loops read and write. Rescheduling goes through
         * activity.handler, so the loops stop once onDestroy sets it to null.
         */
        public final VideoDetailActivity activity;

        public PlayHandler(VideoDetailActivity activity, Looper looper) {
            super(looper);
            this.activity = activity;
        }

        /**
         * Dismisses the current dialog and resumes the plot at stage 32 from 328 s.
         */
        public static void restoreAfterDialog(PlayHandler handler) {
            VideoDetailActivity activity = handler.activity;
            activity.dialog.dismiss();
            // Stage 32 ends at 332 s in message 1, so resuming from 328 s leaves about 4 s before
            // its dialog appears.
            activity.playJq = 32;
            activity.videoView.seekTo(328000);
            activity.videoView.resume();
        }

        /**
         * Decodes Base64 and XORs every byte with 0x6F.
         */
        public static String decode(String encoded) {
            // Throws IllegalArgumentException on input that is not Base64. The XORed bytes become
            // a String in the platform default charset.
            byte[] bytes = Base64.getDecoder().decode(encoded);
            for (int i = 0; i < bytes.length; i++) bytes[i] ^= 0x6F;
            return new String(bytes);
        }

        @Override
        public final void handleMessage(Message msg) {
            final int what = msg.what;
            switch (what) {
                case 0: {
                    if (activity.isPlay && activity.isOpen) {
                        // Integer division gives whole seconds. For example, 125400 ms becomes
                        // 125, which falls in the 110–166 range and gives level 1; 70 gives level
                        // 5 and 210 gives level 8. A second such as 109 lies in no range, so that
                        // tick sends and records nothing.
                        long currentTime = activity.videoView.getCurrentPosition() / 1000;

                        if (currentTime <= 60 || (currentTime > 109 && currentTime <= 166) || (currentTime > 253 && currentTime <= 255)
                                || (currentTime > 308 && currentTime <= 318) || (currentTime > 327 && currentTime <= 332) || (currentTime > 373 && currentTime <= 387)
                                || (currentTime > 441 && currentTime <= 459) || (currentTime > 513 && currentTime <= 517) || (currentTime > 689 && currentTime <= 726)
                                || (currentTime > 770 && currentTime <= 772)
                        ) {
                            DeviceCommands.send(decode(decode(decode(""))));
                            activity.recordValue(1);
                        } else if ((currentTime > 60 && currentTime <= 108) ||
                                (currentTime > 166 && currentTime <= 200) || (currentTime > 247 && currentTime <= 253) || (currentTime > 299 && currentTime <= 308) || (currentTime > 318 && currentTime <= 327) || (currentTime > 363 && currentTime <= 373) || (currentTime > 387 && currentTime <= 405) || (currentTime > 428 && currentTime <= 441) || (currentTime > 517 && currentTime <= 524) || (currentTime > 611 && currentTime <= 626) || (currentTime > 631 && currentTime <= 634) || (currentTime > 677 && currentTime <= 689) || (currentTime > 836)
                        ) {
                            DeviceCommands.send(decode(decode(decode(""))));
                            activity.recordValue(5);
                        } else if ((currentTime > 200 && currentTime <= 247) || (currentTime > 255 && currentTime <= 299) || (currentTime > 332 && currentTime <= 363) || (currentTime > 405 && currentTime <= 428)
                                || (currentTime > 459 && currentTime <= 513) || (currentTime > 524 && currentTime <= 611) || (currentTime > 626 && currentTime <= 631) || (currentTime > 634 && currentTime <= 677)
                                || (currentTime > 726 && currentTime <= 770) || (currentTime > 772 && currentTime <= 836)) {
                            DeviceCommands.send(decode(decode(decode(""))));
                            activity.recordValue(8);
                        }
                    }
                    // Message 2 is scheduled after 200 ms whether or not a level was sent, so the
                    // cycle of 0, then 2 after 200 ms, then 0 after 300 ms keeps running while
                    // paused or switched off.
                    if (activity.handler != null) {
                        activity.handler.removeMessages(2);
                        activity.handler.sendEmptyMessageDelayed(2, 200);
                    }
                    break;
                }
                case 1:
                    // Stays 0 when no stage is set or playback is paused; the end checks below
                    // also require isPlay.
                    long currentTime = 0;
                    if (activity.playJq > 0 && activity.isPlay) {
                        currentTime = activity.videoView.getCurrentPosition() / 1000;
                        // The label joins the stage number with the elapsed and total times, both
                        // formatted by CommonUtils.formatSeconds.
                        activity.tvJq.setText(decode(decode(decode(""))) +
                                activity.playJq + decode(decode(decode(""))) + CommonUtils.formatSeconds(currentTime) + decode(decode(decode(""))) + CommonUtils.formatSeconds(activity.videoView.getDuration() / 1000));
                    }
                    // Reaching a stage's end second pauses the video and clears isPlay, which
                    // idles this check and message 0. The dialog's button listeners then choose
                    // what happens next. Stages 41 and 42 instead seek to 690 s and move to stage
                    // 5 without a dialog, stage 43 switches to 5 at 690 s, and stage 5 has no end
                    // check here.
                    if (activity.playJq == 1 && (currentTime) >= 49 && activity.isPlay) {
                        activity.videoView.pause();
                        activity.isPlay = false;
                        activity.dialog = DialogHelper.showConfirmDialog(activity, activity.getString(R.string.closed_title), activity.getString(R.string.jq_imp), activity.getString(R.string.skip_1), new VideoDetailSkipListener(this, 0), new VideoDetailRewindListener(this, 0));
                    } else if (activity.playJq == 3 && (currentTime) >= 174 && activity.isPlay) {
                        activity.videoView.pause();
                        activity.isPlay = false;
                        activity.dialog = DialogHelper.showConfirmDialog(activity, activity.getString(R.string.closed_title), activity.getString(R.string.jq_3s_tips), activity.getString(R.string.continue_t), new VideoDetailJumpListener(this, 0), new SwitchClickListener(this, 8));
                    } else if ((activity.playJq == 2 || activity.playJq == 32) && activity.isPlay && (currentTime) >= 332) {
                        activity.videoView.pause();
                        activity.isPlay = false;
                        activity.dialog = DialogHelper.createOptionDialog(activity, activity.getString(R.string.closed_title), activity.getString(R.string.option_continue), activity.getString(R.string.jq_4s_tips), activity.getString(R.string.jump), new VideoDetailSkipListener(this, 1), new VideoDetailRewindListener(this, 1), new VideoDetailJumpListener(this, 1));
                    } else if (activity.playJq == 31 && activity.isPlay && (currentTime) >= 327) {
                        activity.videoView.pause();
                        activity.isPlay = false;
                        activity.dialog = DialogHelper.createOptionDialog(activity, activity.getString(R.string.closed_title), activity.getString(R.string.option_continue), activity.getString(R.string.jq_4s_tips), activity.getString(R.string.jump), new VideoDetailSkipListener(this, 1), new VideoDetailRewindListener(this, 1), new VideoDetailJumpListener(this, 1));
                    } else if (activity.playJq == 41 && activity.isPlay && (currentTime) >= 373) {
                        activity.playJq = 5;
                        activity.videoView.seekTo(690000);
                    } else if (activity.playJq == 42 && activity.isPlay && (currentTime) >= 515) {
                        activity.playJq = 5;
                        activity.videoView.seekTo(690000);
                    } else if (activity.playJq == 43 && activity.isPlay && (currentTime) >= 690) {
                        activity.playJq = 5;
                    }

                    if (activity.handler != null) {
                        activity.handler.removeMessages(1);
                        // Reschedules itself every second until onDestroy sets handler to null.
                        activity.handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                case 2:
                    // Records 0 between samples, then schedules message 0 in 300 ms.
                    activity.recordValue(DEFAULT_STATE);
                    if (activity.handler != null) {
                        activity.handler.removeMessages(0);
                        activity.handler.sendEmptyMessageDelayed(0, 300);
                    }
                    break;
                default:
                    break;

            }
        }

    }

    /**
     * Keeps the last 15 values and shows them on the chart.
     */
    public final void recordValue(int value) {
        // Builds a fresh list on each call, so the chart is handed a new list rather than one it
        // already holds.
        values = new ArrayList<>();
        // Drops the oldest entry before adding, so the size never exceeds 15. With 15 entries, the
        // first is removed and the new value becomes the fifteenth.
        if (mDatas.size() >= 15) {
            mDatas.remove(0);
        }
        mDatas.add(value);
        for (int i = 0; i < mDatas.size(); i++) {
            values.add(new SuitLine(decode(decode(decode(""))), mDatas.get(i)));
        }
        // slBx is null after unbind, so late handler ticks only update mDatas.
        if (slBx != null) slBx.setData(values);
    }

    /**
     * Decodes Base64 and XORs every byte with 0x6F.
     */
    public static String decode(String encoded) {
        // Throws IllegalArgumentException on input that is not Base64. The XORed bytes become a
        // String in the platform default charset.
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) bytes[i] ^= 0x6F;
        return new String(bytes);
    }

}
