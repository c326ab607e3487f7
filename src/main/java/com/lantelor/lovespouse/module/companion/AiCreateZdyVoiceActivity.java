/*
 * Runs the custom-voice step: the user records a clip in a separate recorder screen, plays or
 * pauses it here, can throw it away, and then passes it on to the preview screen. The int state
 * drives everything. clickView and toggleVoicePlayback change it and then call updateViewState,
 * which shows the views for that state, while the shared AudioPlayer.player does the playback.
 * onActivityResult takes the recorded path and duration from the recorder, enables submit and
 * starts playback. The static instance lets the preview screen finish this one when the flow ends.
 */
package com.lantelor.lovespouse.module.companion;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.VoiceRecord;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.TileButton;

import java.util.Base64;

import app.capture.ui.AudioPlayer;
import app.base2.BaseActivity;
import app.listeners.DispatchListener;
import util.Logger2;
import util.WindowUtils;

public class AiCreateZdyVoiceActivity extends BaseActivity {

    @BindView(2131298160)
    TextView tvRecording;
    @BindView(2131298224)
    TextView tvTime;
    @BindView(2131296737)
    LottieAnimationView gifVoice;
    @BindView(2131296864)
    ImageView ivClearVoice;
    @BindView(2131297049)
    ImageView ivVoiceState;
    @BindView(2131296444)
    TileButton btnSubmit;

    /**
     * Path of the current recording. It is set only by a successful recorder result and cleared by
     * the clear icon, and submit does nothing while it is empty.
     */
    public String voicePath;
    /**
     * Set in initData so that AiCreateZdyVoicePreviewActivity.finishFlow can close this screen
     * once generation completes.
     */
    public static AiCreateZdyVoiceActivity instance;

    @Override
    public final int getLayoutId() {
        return 2131492902;
    }

    @Override
    public final void initViewModel() {

    }

    @OnClick({2131296444, 2131296864, 2131297195})
    public void clickView(View v) {
        // Drops the click when CommonUtils.isDuplicateCall(1000, ...) returns true, so a burst of
        // taps runs the handler once.
        if (CommonUtils.isDuplicateCall(1000, decodeString(decodeString(decodeString(""))))) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_re_recording:
                // A recording is present but state is still 1, for example after submit reset it.
                // In that case a tap replays the clip from the start instead of opening the
                // recorder again.
                if (state == 1 && !TextUtils.isEmpty(voicePath)) {
                    state = 2;
                    updateViewState();
                    AudioPlayer.player.play(voicePath, new DispatchListener(
                            AiCreateZdyVoiceActivity.this, 13));
                } else {
                    // 播放录音 或暂停
                    toggleVoicePlayback();
                }
                break;
            case R.id.iv_clear_voice:
                // Throwing the clip away disables submit and returns to state 1, so the next tap
                // on the record area opens the recorder. The player is stopped after the views are
                // reset.
                btnSubmit.setEnabled(false);
                voicePath = null;
                state = 1;
                updateViewState();
                AudioPlayer.player.stop();
                break;
            case R.id.btn_submit:
                // 提交按钮
                if (!TextUtils.isEmpty(voicePath)) {
                    // 点击下一步时，如果正在播放则暂停
                    if (state == 2) {
                        toggleVoicePlayback();
                    }
                    // The preview receives two extras copied unchanged from this screen's intent
                    // and the recording path. It also gets the VoiceRecord, but only when one was
                    // passed in, and uses it to choose between submitSecondary and submitForm.
                    Bundle bundle = new Bundle();
                    bundle.putString(decodeString(decodeString(decodeString(""))),
                            getIntent().getStringExtra(decodeString(decodeString(decodeString("")))));
                    bundle.putString(decodeString(decodeString(decodeString(""))),
                            getIntent().getStringExtra(decodeString(decodeString(decodeString("")))));
                    bundle.putString(decodeString(decodeString(decodeString(""))), voicePath);
                    VoiceRecord voiceRecord = (VoiceRecord) getIntent()
                            .getSerializableExtra(decodeString(decodeString(decodeString(""))));
                    if (voiceRecord != null) {
                        bundle.putSerializable(decodeString(decodeString(decodeString(""))), voiceRecord);
                    }
                    Logger2.startActivityWithBundle(
                            AiCreateZdyVoiceActivity.this,
                            AiCreateZdyVoicePreviewActivity.class,
                            bundle
                    );
                    // Resets state to 1 without redrawing. With voicePath still set, the next tap
                    // on the record area goes through the replay branch above.
                    state = 1;
                }
                break;
        }
    }

    /**
     * 状态（1=待录音，2=播放中，3=已暂停）
     */
    public int state = 1;

    /**
     * 根据状态去录音、暂停播放或继续播放
     */
    public final void toggleVoicePlayback() {
        // State 1 opens AiCreateLzVoiceActivity with request code 10003, which onActivityResult
        // matches. States 2 and 3 switch between paused and playing.
        switch (state) {
            case 1:
                Logger2.startActivityForResult(
                        AiCreateZdyVoiceActivity.this,
                        AiCreateLzVoiceActivity.class,
                        10003
                );
                break;
            case 2:
                state = 3;
                updateViewState();
                AudioPlayer.player.pause();
                break;
            case 3:
                state = 2;
                updateViewState();
                // Resuming calls mediaPlayer.start() directly instead of play(), so playback
                // continues from the paused position. The null check skips it when the player
                // holds no MediaPlayer.
                if (AudioPlayer.player.mediaPlayer != null) {
                    AudioPlayer.player.mediaPlayer.start();
                }
                break;
        }
    }

    /**
     * 根据状态更新 view
     */
    public final void updateViewState() {
        // Each state shows its own set of views. State 1 shows the record prompt and hides the
        // timer, the animation and the clear icon.
        switch (state) {
            case 1:
                tvRecording.setVisibility(View.VISIBLE);
                ivVoiceState.setBackgroundResource(2131624545);
                gifVoice.pauseAnimation();

                tvTime.setVisibility(View.GONE);
                gifVoice.setVisibility(View.GONE);
                ivClearVoice.setVisibility(View.GONE);
                break;
            case 2:
                tvRecording.setVisibility(View.GONE);
                ivVoiceState.setBackgroundResource(2131623945);
                tvTime.setVisibility(View.VISIBLE);
                gifVoice.setVisibility(View.VISIBLE);
                ivClearVoice.setVisibility(View.VISIBLE);

                gifVoice.playAnimation();
                break;
            case 3:
                tvRecording.setVisibility(View.GONE);
                ivVoiceState.setBackgroundResource(2131623946);
                tvTime.setVisibility(View.VISIBLE);
                gifVoice.setVisibility(View.VISIBLE);
                ivClearVoice.setVisibility(View.VISIBLE);

                gifVoice.pauseAnimation();
                // Setting progress to 1.0 after pausing leaves the animation on its last frame for
                // the paused look.
                gifVoice.setProgress(1.0F);
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the recorder started with request code 10003 is handled, and only on RESULT_OK. A
        // cancelled recording keeps the earlier path and state.
        if (requestCode == 10003 && resultCode == RESULT_OK) {
            voicePath = data.getStringExtra(decodeString(decodeString(decodeString(""))));
            String duration = data.getStringExtra(decodeString(decodeString(decodeString("")))); // 录音时长
            if (!TextUtils.isEmpty(voicePath)) {
                btnSubmit.setEnabled(true);
                // A non-empty duration must be a decimal integer string, because Integer.parseInt
                // throws NumberFormatException otherwise. An empty or zero duration leaves the
                // previous timer text.
                if (!TextUtils.isEmpty(duration) && Integer.parseInt(duration) > 0) {
                    tvTime.setText(WindowUtils.formatDurationText(duration)
                            .append(decodeString(decodeString(decodeString("")))).toString());
                }
                // A new recording starts playing at once, so state jumps straight to 2.
                state = 2;
                updateViewState();
                AudioPlayer.player.play(voicePath,
                        new com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2(
                                AiCreateZdyVoiceActivity.this, 7));
            }
        }
    }

    @Override
    public final void initData() {
        // ButterKnife.bind must run before any bound view is touched, since updateViewState and
        // clickView rely on these fields.
        instance = this;
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        reportStatus(2);
    }

    @Override
    public final void initEvents() {

    }

    @Override
    public final void initOthers() {
        setTitleText(getString(2131821162));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the shared player so the clip does not keep playing after this screen is
        // destroyed.
        AudioPlayer.player.stop();
    }

    /**
     * Decodes the argument with java.util.Base64, XORs every byte with 0x6f and builds a String in
     * the platform default charset. Input that is not valid Base64 makes the decoder throw
     * IllegalArgumentException. Callers nest it three times, applying the whole transform three
     * times.
     */
    public static String decodeString(String param) {
        byte[] decodeParam = Base64.getDecoder().decode(param);
        for (int i = 0; i < decodeParam.length; i++) {
            decodeParam[i] = (byte) (decodeParam[i] ^ 0x6f);
        }
        return new String(decodeParam);
    }
}
