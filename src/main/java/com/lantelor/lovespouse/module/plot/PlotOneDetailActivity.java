/*
 * Runs a timed audio story that also drives a connected device. Two repeating messages on one
 * handler do the work: one rotates background images every three seconds, the other ticks every
 * half second while audio plays. Each tick reads the playback position in whole seconds, updates
 * the progress label, resends the current `marker` string through `DeviceCommands`, and, by
 * `stage` and elapsed seconds, swaps `marker` and shows or hides the bottom choice buttons. Button
 * taps seek the audio to just past those same thresholds, so the next tick applies the matching
 * state; dialogs confirm start, finish and exit.
 */
package com.lantelor.lovespouse.module.plot;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Device;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import app.presenter.SpouseRepository;
import app.msg.callback.DispatchListener;
import app.capture.ui.AudioPlayer;
import app.ble.DeviceCommands;
import app.base2.BaseActivity;
import contract.BaseView;
import util.Logger2;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;

public class PlotOneDetailActivity extends BaseActivity implements BaseView {
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_plot_bg)
    ImageView ivPlotBg;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.tv_jq)
    TextView tvJq;
    @BindView(R.id.tv_jq_tip)
    TextView tvJqTip;
    @BindView(R.id.tv_kg)
    TextView tvKg;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    /**
     * The plot passed in through the intent; `initEvents` reads its scene rooms for background
     * images.
     */
    public Device plot;
    /**
     * Command string sent to the device on each playback tick; the tick and the click handlers
     * replace it as the story moves on.
     */
    public String marker = decodeString(decodeString(decodeString("")));
    /**
     * Whether the device follows the audio automatically; when false, ticks stop sending `marker`.
     */
    public boolean detailOpen = true;
    public boolean playing = false;
    /**
     * True until the first play tap, which starts a fresh stream instead of resuming the player.
     */
    public boolean firstPlay = true;
    /**
     * Story stage, used in the stream URL and to pick timing rules; 0 until playback first starts.
     */
    public int stage = 0;
    public Dialog dialog;
    public ArrayList<String> extraUrls;
    /**
     * Index into `bgImages` of the image on screen; the first rotation moves it from 0 to 1.
     */
    public int bgIndex;
    public ArrayList<String> bgImages = new ArrayList<>();
    /**
     * Bound to the looper of the thread that builds the activity, so both loops run their view
     * updates on that thread.
     */
    public final Handler uiHandler = new Handler(Looper.myLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                // Background rotation: with three images and `bgIndex` at 2, the index wraps to 0,
                // then the loop re-arms for three seconds; an empty list ends the loop.
                case ZERO: {
                    if (bgImages.isEmpty()) {
                        break;
                    }
                    if (bgIndex < bgImages.size() - 1) {
                        bgIndex++;
                    } else {
                        bgIndex = ZERO;
                    }
                    ImageLoader.getInstance().loadImage(PlotOneDetailActivity.this, ivPlotBg, bgImages.get(bgIndex));
                    if (uiHandler != null) {
                        // Removing pending messages before re-sending keeps a single rotation
                        // timer even if `onResume` has already queued one.
                        uiHandler.removeMessages(ZERO);
                        uiHandler.sendEmptyMessageDelayed(ZERO, 3000);
                    }
                    break;
                }
                case 1: {
                    // Seconds stay 0 unless a stage has started and audio is playing, and every
                    // threshold below is above 0, so a paused story changes nothing in the switch.
                    int mi = 0;
                    if (stage > ZERO) {
                        if (playing) {
                            mi = AudioPlayer.INSTANCE.getCurrentPosition() / 1000;
                            // Label is built from decoded text pieces, the stage, elapsed seconds
                            // and total seconds; a position of 65432 ms shows as 65.
                            tvJq.setText(decodeString(decodeString(decodeString("")))
                                    + stage + decodeString(decodeString(decodeString("")))
                                    + (mi)
                                    + decodeString(decodeString(decodeString("")))
                                    + AudioPlayer.INSTANCE.getDuration() / 1000);
                        }
                    }
                    // Resends the current marker every half second, so a changed `marker` reaches
                    // the device on the next tick.
                    if (detailOpen && playing) {
                        Logger2.d(new StringBuilder().append(decodeString(decodeString(decodeString("")))),
                                marker);
                        DeviceCommands.send(marker);
                    }
                    if (uiHandler != null) {
                        uiHandler.removeMessages(1);
                        uiHandler.sendEmptyMessageDelayed(1, 500);
                    }
                    // Thresholds are checked from highest to lowest, so only the latest passed
                    // point applies; at stage 2 and 100 s the `> 69` branch runs. Stages without a
                    // case here change nothing.
                    switch (stage) {
                        case 1: {
                            if (mi > 80) {
                                marker = decodeString(decodeString(decodeString("")));
                            } else if (mi > 46) {
                                rlBottom.setVisibility(View.GONE);
                            } else if (mi > 12) {
                                rlBottom.setVisibility(View.VISIBLE);
                                tvJqTip.setText(getString(R.string.detail_tip_one));
                                tvOne.setVisibility(View.VISIBLE);
                                tvOne.setText(getString(R.string.detail_one_buttom_one));
                            }
                            break;
                        }
                        case 2: {
                            if (mi > 175) {
                                marker = decodeString(decodeString(decodeString("")));
                            } else if (mi > 69) {
                                marker = decodeString(decodeString(decodeString("")));
                                tvOne.setVisibility(View.GONE);
                            } else if (mi > 22) {
                                marker = decodeString(decodeString(decodeString("")));
                                rlBottom.setVisibility(View.VISIBLE);
                                tvJqTip.setText(getString(R.string.detail_tip_one));
                                tvOne.setVisibility(View.VISIBLE);
                                tvOne.setText(getString(R.string.detail_two_buttom_one));
                                tvTwo.setVisibility(View.VISIBLE);
                                tvTwo.setText(getString(R.string.detail_two_buttom_two));
                            }
                            break;
                        }
                        case 3: {
                            if (mi > 210) {
                                marker = decodeString(decodeString(decodeString("")));
                            } else if (mi > 110) {
                                marker = decodeString(decodeString(decodeString("")));
                                tvOne.setVisibility(View.GONE);
                            } else if (mi > 21) {
                                marker = decodeString(decodeString(decodeString("")));
                                tvBtn.setVisibility(View.GONE);
                            }
                            break;
                        }
                        case 5: {
                            if (mi > 369) {
                                marker = decodeString(decodeString(decodeString("")));
                            } else if (mi > 216) {
                                marker = decodeString(decodeString(decodeString("")));
                                tvOne.setVisibility(View.GONE);
                            } else if (mi > 77) {
                                rlBottom.setVisibility(View.VISIBLE);
                                tvJqTip.setText(getString(R.string.detail_tip_one));
                                tvOne.setVisibility(View.VISIBLE);
                                tvOne.setText(getString(R.string.detail_three_buttom_one));
                                tvTwo.setVisibility(View.VISIBLE);
                                tvTwo.setText(getString(R.string.detail_two_buttom_two));
                            } else if (mi > 75) {
                                marker = decodeString(decodeString(decodeString("")));
                                tvBtn.setVisibility(View.GONE);
                            } else if (mi > 38) {
                                rlBottom.setVisibility(View.VISIBLE);
                                tvOne.setVisibility(View.GONE);
                                tvBtn.setVisibility(View.VISIBLE);
                                tvBtn.setText(getString(R.string.detail_two_buttom_one));
                            }
                            break;
                        }
                        case 6: {
                            if (mi > 349) {
                                marker = decodeString(decodeString(decodeString("")));
                            } else if (mi > 261) {
                                marker = decodeString(decodeString(decodeString("")));
                                tvOne.setVisibility(View.GONE);
                            } else if (mi > 31) {
                                marker = decodeString(decodeString(decodeString("")));
                                tvBtn.setVisibility(View.GONE);
                                rlBottom.setVisibility(View.VISIBLE);
                                tvJqTip.setText(getString(R.string.detail_tip_one));
                                tvOne.setVisibility(View.VISIBLE);
                                tvOne.setText(getString(R.string.detail_two_buttom_one));
                                tvTwo.setVisibility(View.VISIBLE);
                                tvTwo.setText(getString(R.string.detail_two_buttom_two));
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        }
    };

    /**
     * Base64-decodes the text, XORs every byte with 0x6f, and builds a string with the platform
     * default charset; callers nest it three times.
     */
    public static String decodeString(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_plot_one_detail;
    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void initData() {
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        reportStatus(2);
        plot = (Device) getIntent().getSerializableExtra(decodeString(decodeString(decodeString(""))));
        // Reads a string extra without keeping the result.
        getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));
        extraUrls = getIntent().getStringArrayListExtra(decodeString(decodeString(decodeString(""))));
        // With no plot there is nothing to show, so the activity closes at once.
        if (plot == null) {
            finish();
            return;
        }
        setTitleText(plot.getTitle());
        setBackClickListener(new PlotOneDetailActionListener(this, 2));
    }

    @Override
    public final void initEvents() {
        // Created with this activity as its view; no reference is kept.
        new SpouseRepository(this);
        bgImages = new ArrayList<>();
        if (plot.getScene() != null && plot.getScene().getRoom() != null && plot.getScene().getRoom().size() > 0) {
            // Only the first room's entries become background images, added through a raw
            // `Collection` cast.
            bgImages.addAll((Collection) plot.getScene().getRoom().get(0));
            if (!bgImages.isEmpty()) {
                ImageLoader.getInstance().loadImage(this, ivPlotBg, bgImages.get(0));
            }
        }
        // Playback waits until the user answers the start dialog.
        showConfirmDialog();
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final void onError(String msg) {

    }

    @Override
    public final void onSuccess(Object data) {

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only pauses when audio is actually playing; clearing `playing` also stops the tick from
        // sending device commands while in the background.
        if (AudioPlayer.INSTANCE.isPlaying()) {
            playing = false;
            AudioPlayer.INSTANCE.pause();
            ivPlay.setImageResource(R.drawable.plot_pause);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarts both loops after pausing or on first show; each is cleared first so none runs
        // twice.
        if (uiHandler != null) {
            uiHandler.removeMessages(ZERO);
            uiHandler.sendEmptyMessageDelayed(ZERO, 3000);
            uiHandler.removeMessages(1);
            uiHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (uiHandler != null) {
            // Drops every pending tick so no handler code touches views or the device after
            // destruction.
            uiHandler.removeCallbacksAndMessages(null);
        }
        // Sends one last decoded command to the device on the way out.
        DeviceCommands.send(decodeString(decodeString(decodeString(""))));
        if (AudioPlayer.INSTANCE.isPlaying()) {
            // The player is released only if it is still playing.
            AudioPlayer.INSTANCE.release();
        }
    }

    @OnClick({R.id.iv_open, R.id.iv_play, R.id.tv_one, R.id.tv_two, R.id.tv_btn, 2131296447, 2131296449, 2131296441})
    public void clickView(View view) {
        // Taps within 600 ms of the previous one, as tracked by `CommonUtils` under the decoded
        // key, are ignored.
        if (CommonUtils.isDuplicateCall(600, decodeString(decodeString(decodeString("")))))
            return;
        switch (view.getId()) {
            case R.id.iv_open: {
                if (detailOpen) {
                    detailOpen = false;
                    tvKg.setText(getString(R.string.detail_hand));
                    ivOpen.setImageResource(R.drawable.plot_open);
                    ToastUtils.showToastOnUiThread(this, getString(R.string.detail_close_tip));
                    // Switching auto mode off sends one decoded command to the device.
                    DeviceCommands.send(decodeString(decodeString(decodeString(""))));
                } else {
                    detailOpen = true;
                    tvKg.setText(getString(R.string.detail_auto));
                    ivOpen.setImageResource(R.drawable.plot_close);
                    ToastUtils.showToastOnUiThread(this, getString(R.string.detail_open_tip));
                    //不发送
                }
                break;
            }
            case R.id.iv_play: {
                if (playing) {
                    playing = false;
                    AudioPlayer.INSTANCE.pause();
                    ivPlay.setImageResource(R.drawable.plot_pause);
                    // Pausing also sends a decoded command to the device.
                    DeviceCommands.send(decodeString(decodeString(decodeString(""))));
                } else {
                    playing = true;
                    ivPlay.setImageResource(R.drawable.plot_play);
                    // The first tap sets stage 1 and its marker, then builds and starts the
                    // stream; later taps only resume the existing player.
                    if (firstPlay) {
                        firstPlay = false;
                        stage = 1;
                        marker = decodeString(decodeString(decodeString("")));
                        startPlayback();
                        rlBottom.setVisibility(View.VISIBLE);
                        tvJqTip.setText(getString(R.string.detail_tip_two));
                        tvOne.setVisibility(View.GONE);
                        tvTwo.setVisibility(View.GONE);
                    } else {
                        if (AudioPlayer.INSTANCE.mediaPlayer != null) {
                            AudioPlayer.INSTANCE.mediaPlayer.start();
                        }
                    }
                }
                break;
            }
            case R.id.tv_one: {
                // Each seek lands one second past a tick threshold: stage 1 seeks to 47000 ms, so
                // the next tick reads 47 s, passes `> 46`, and keeps the bottom bar hidden.
                switch (stage) {
                    case 1: {
                        AudioPlayer.INSTANCE.seekTo(47000);
                        rlBottom.setVisibility(View.GONE);
                        break;
                    }
                    case 2: {
                        AudioPlayer.INSTANCE.seekTo(70000);
                        marker = decodeString(decodeString(decodeString("")));
                        tvOne.setVisibility(View.GONE);
                        break;
                    }
                    case 3: {
                        AudioPlayer.INSTANCE.seekTo(111000);
                        tvOne.setVisibility(View.GONE);
                        break;
                    }
                    case 5: {
                        // Stage 5 offers two different jumps through the same button, chosen by
                        // its current label; any other label does nothing.
                        if (tvOne.getText().toString().trim().equals(getString(R.string.detail_three_b))) {
                            AudioPlayer.INSTANCE.seekTo(39000);
                        } else if (tvOne.getText().toString().trim().equals(getString(R.string.detail_three_buttom_one))) {
                            AudioPlayer.INSTANCE.seekTo(217000);
                        } else {
                            break;
                        }
                        tvOne.setVisibility(View.GONE);
                        break;
                    }
                    case 6: {
                        marker = decodeString(decodeString(decodeString("")));
                        AudioPlayer.INSTANCE.seekTo(262000);
                        tvOne.setVisibility(View.GONE);
                        break;
                    }
                }
                break;
            }
            case R.id.tv_two: {
                // Opens the finish dialog, which pauses playback first.
                showFinishDialog();
                break;
            }
            case R.id.tv_btn: {
                switch (stage) {
                    case 3: {
                        // 21000 ms gives 21 s, which does not pass the `> 21` check, so the tick
                        // branch for stage 3 runs only from 22 s on.
                        AudioPlayer.INSTANCE.seekTo(21000);
                        tvBtn.setVisibility(View.GONE);
                        break;
                    }
                    case 5: {
                        // 76 s passes the `> 75` branch of stage 5 on the next tick.
                        AudioPlayer.INSTANCE.seekTo(76000);
                        rlBottom.setVisibility(View.GONE);
                        break;
                    }
                    case 6: {
                        marker = decodeString(decodeString(decodeString("")));
                        // 32 s passes the `> 31` branch of stage 6 on the next tick.
                        AudioPlayer.INSTANCE.seekTo(32000);
                        rlBottom.setVisibility(View.GONE);
                        break;
                    }
                }
                break;
            }
            case R.id.left_button: {
                // skip forward 5 seconds unless too close to the end
                if (AudioPlayer.INSTANCE.getDuration() - AudioPlayer.INSTANCE.getCurrentPosition() > 5000) {
                    AudioPlayer.INSTANCE.seekTo(AudioPlayer.INSTANCE.getCurrentPosition() + 5000);
                }
                break;
            }
            case R.id.right_button: {
                // skip back 5 seconds unless too close to the start
                if (AudioPlayer.INSTANCE.getCurrentPosition() > 5000) {
                    AudioPlayer.INSTANCE.seekTo(AudioPlayer.INSTANCE.getCurrentPosition() - 5000);
                }
                break;
            }
            case R.id.middle_button: {
                // jump to 3 seconds before the end
                AudioPlayer.INSTANCE.seekTo(AudioPlayer.INSTANCE.getDuration() - 3000);
                break;
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to the quit dialog instead of closing the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the audio URL for the current stage from the intent's URL list and starts it, with a
     * callback from `DispatchListener`; `extraUrls` must have been supplied.
     */
    public final void startPlayback() {
        if (stage == ZERO) {
            stage = 1;
        }
        String s = extraUrls.get(0);
        String substring;
        // When the first URL ends with a given decoded suffix, the second URL becomes the base, so
        // the list then needs at least two entries.
        if (s.endsWith(decodeString(decodeString(decodeString(""))))) {
            substring = extraUrls.get(1) + (decodeString(decodeString(decodeString("")))) + stage
                    + decodeString(decodeString(decodeString("")));
        } else {
            substring = s + (decodeString(decodeString(decodeString("")))) + stage
                    + decodeString(decodeString(decodeString("")));
        }
        Logger2.log(decodeString(decodeString(decodeString(""))) + substring);
        // The URL is base plus a decoded prefix, the stage number and a decoded suffix, so each
        // stage selects its own audio.
        AudioPlayer.INSTANCE.play(substring, new DispatchListener(this, 1));
    }

    public final void showConfirmDialog() {
        // Start dialog; the stored reference is replaced each time any dialog opens.
        dialog = DialogHelper.showInfoDialog(this, getString(R.string.detail_tip), getString(R.string.detail_open), getString(R.string.detail_close), new PlotOneDetailOptionListener(this, 2), new PlotOneDetailPlayListener(this, 1));
    }

    public final void showFinishDialog() {
        // Stops playback and shows the paused icon before asking whether to finish or repeat.
        playing = false;
        AudioPlayer.INSTANCE.pause();
        ivPlay.setImageResource(R.drawable.plot_pause);
        dialog = DialogHelper.showInfoDialog(this, getString(R.string.detail_finish_tip), getString(R.string.detail_finish_detail),
                getString(R.string.detail_finish_again), new PlotOneDetailActionListener(this, ZERO), new PlotOneDetailConfirmListener(this, 1));
    }

    /**
     * Exit dialog shown for the back key; unlike the finish dialog, it does not pause audio.
     */
    public final void showQuitDialog() {
        dialog = DialogHelper.showInfoDialog(this, getString(R.string.scene_exit_msg), getString(R.string.scene_exit_detail),
                getString(R.string.scene_exit_confirm),
                new PlotOneDetailConfirmListener(this, 0),
                new PlotOneDetailOptionListener(this, 0));
    }

    /**
     * Message code of the background loop; also used as the starting `stage` and image index.
     */
    public static final int ZERO = 0;
}
