/*
 * Records from the microphone and turns its loudness into intensity commands for a connected
 * device. Clicks on ivKg go to a ClickDispatcher with code 14, and clickView starts or stops
 * recording; startRecording configures MediaRecorder and posts the first message to levelHandler,
 * which then samples peak amplitude every 100 ms, shows a decibel-like value and sends a level by
 * BLE advertising or raw bytes depending on MyApplication flags. The recording flag is shared:
 * clearing it in stopRecording, onDestroy or when the page is hidden ends the polling loop at its
 * next message.
 */
package com.lantelor.lovespouse.module.hd;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.base2.BaseFragment;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import app.ui.ClickDispatcher;
import util.Logger2;

import com.opensource.svgaplayer.SVGAImageView;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.BitmapSaver;
import com.lantelor.lovespouse.common.utils.TypingRecorder;

import java.io.File;
import java.io.IOException;
import java.util.Base64;

public class SoundInteractionFragment extends BaseFragment {

    @BindView(R.id.iv_skDh)
    SVGAImageView ivSkDh;
    @BindView(R.id.iv_bg_dh)
    SVGAImageView ivBgDh;

    @BindView(R.id.iv_kg)
    ImageView ivKg;
    @BindView(R.id.tv_fb)
    TextView tvFb;

    public MediaRecorder recorder;
    /**
     * Permission list passed with request code 30 to requestPermissions before any recording
     * begins.
     */
    public final String[] permissions = {decode(decode(decode("")))};
    public boolean recording = false;
    /**
     * Key passed to DeviceCommands.buildPayload when the page is hidden and flagV is set.
     */
    public final String recordKey = decode(decode(decode("")));

    /** Decodes an obfuscated string: Base64, then XOR of every byte with 0x6f. */
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    /**
     * Toggles: when not recording, starts only if requestPermissions returns true, then shows the
     * on icon and starts the animation; otherwise shows the off icon and stops.
     */
    public static void clickView(SoundInteractionFragment fragment) {

        if (!fragment.recording) {
            // startRecording repeats this permission check itself, so the start path asks twice.
            if (fragment.requestPermissions(fragment.getString(R.string.apqx), fragment.permissions, 30)) {
                fragment.startRecording();
                fragment.ivKg.setImageResource(R.drawable.iv_kg);
                if(fragment.ivSkDh!=null&&!fragment.ivSkDh.isAnimating())
                    fragment.ivSkDh.startAnimation();
            }
            return;
        }
        fragment.ivKg.setImageResource(R.drawable.iv_kg_off);
        fragment.stopRecording();
    }


    @Override
    public final void initView2(View view) {
        ButterKnife.bind(this, view);

    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListeners() {
        ivKg.setOnClickListener(new ClickDispatcher(this, 14));
    }

    @Override
    public final void initEvents() {
        if (ivBgDh != null&&!ivBgDh.isAnimating()){
            ivBgDh.startAnimation();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_thirdary;
    }


    @Override
    public final void onPermissionDenied(int requestCode) {
        // Code 30 is the recording request; startRecording returns early whenever
        // requestPermissions with that code returns false.
        if (requestCode == 30) {
            startRecording();
        }
    }

    public final void startRecording() {
        if (!requestPermissions(getString(R.string.apqx), permissions, 30)) {
            return;
        }
        // Reuses a held recorder, but stopRecording always ends with recorder null, so a new one
        // is normally built.
        recorder = recorder == null ? new MediaRecorder() : recorder;
        try {
            // A failure to set the microphone source is ignored and configuration continues.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        } catch (Exception e) {
        }
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        // Output goes to one fixed file name in BitmapSaver's save directory, created if absent,
        // so every session writes the same path.
        File soundFile = new File(BitmapSaver.getSaveDir(getContext()), decode(decode(decode(""))));

        if (!soundFile.exists()) {
            try {
                soundFile.createNewFile();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
        recorder.setOutputFile(soundFile.getAbsolutePath());
        // 10 * 60 * 1000 = 600 000 ms, a ten-minute limit.
        recorder.setMaxDuration(10 * 60 * 1000);

        try {
            recorder.prepare();
        } catch (IOException e) {

            e.printStackTrace();
        }

        try {
            recorder.start();
        } catch (IllegalStateException e) {

            e.printStackTrace();
        }
        // recording is set even when prepare or start failed, since those errors are only logged,
        // so polling starts either way.
        recording = true;

        // The first sample comes after 200 ms; later ones are reposted every 100 ms from
        // handleMessage.
        levelHandler.sendEmptyMessageDelayed(0, 200);
    }

    public final void stopRecording() {
        if(ivSkDh!=null&&ivSkDh.isAnimating())
            ivSkDh.stopAnimation();
        if(ivBgDh!=null&&ivBgDh.isAnimating())
            ivBgDh.stopAnimation();
        // Clearing the flag makes the next handler message return without reposting, which ends
        // the loop.
        recording = false;
        if (tvFb != null) {
            tvFb.setText(decode(decode(decode(""))));
        }
        if (recorder != null) {
            recorder.setOnErrorListener(null);
            recorder.setOnInfoListener(null);
            recorder.setPreviewDisplay(null);
            try {
                // stop throws RuntimeException when nothing valid was recorded; the catch swaps in
                // a fresh recorder, which the finally block releases, so recorder always ends
                // null.
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
                recorder.release();
                recorder = null;
                recorder = new MediaRecorder();
            } finally {
                if (recorder != null) {
                    recorder.release();
                }
                recorder = null;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // recording is cleared before stopRecording so a pending handler message stops the loop.
        recording = false;
        stopRecording();
        if(ivBgDh!=null) {
            ivBgDh.clear();
        }
    }

    /**
     * Built during field initialization, so its looper is the one of the thread constructing the
     * fragment.
     */
    public final LevelHandler levelHandler = new LevelHandler();

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints before the fragment is attached are ignored.
        if (!isAdded()) {
            return;
        }
        if(!isVisibleToUser) {
            recording = false;

            // Before stopping, a last command goes to the device: an advertisement built from
            // recordKey when flagV is set, otherwise the bytes {0, 0}.
            if (MyApplication.flagV) {
                BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildPayload(recordKey, decode(decode(decode("")))));
            }
            else{
                DeviceCommands.sendBytes(new byte[]{0,0});
            }
            if (ivKg != null) {
                ivKg.setImageResource(R.drawable.iv_kg_off);
            }
            stopRecording();
        } else{
            if (ivBgDh != null&&!ivBgDh.isAnimating()){
                ivBgDh.startAnimation();
            }
        }
    }

    /** Polls the recorder level every 100 ms while recording and forwards it to the device. */
    final class LevelHandler extends Handler {

        LevelHandler() {
            super(Looper.myLooper());
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!recording) {
                return;
            }
            if(ivBgDh!=null&&!ivBgDh.isAnimating())
            ivBgDh.startAnimation();
            if (recorder != null) {
                // getMaxAmplitude gives the peak since the previous call, so each sample spans
                // about the last 100 ms; dividing by 1.0 makes the later math double.
                double ratio = recorder.getMaxAmplitude() / 1.0;
                double v = 0;
                // v is 20·log10(amplitude) − 15, and 0 for amplitude 0 or 1; e.g. 10 000 gives 80
                // − 15 = 65.
                if (ratio > 1) {
                    v = 20 * Math.log10(ratio) - 15;
                }
                // Shows v truncated toward zero plus a suffix; amplitudes below about 5.6 give
                // negative values.
                tvFb.setText((int) v + decode(decode(decode(""))));
                // Only values above 35 drive the device; level is v / 9 truncated, so 65 gives 7
                // and values just above 35 give 3.
                if (v > 35) {
                    int level = (int) (v / 9);
                    Logger2.debug(decode(decode(decode(""))) + v, decode(decode(decode(""))) + level);
                    // With flagV the level is sent as text offset by 10 unless flagU is set;
                    // otherwise bytes {level, 1} go out only when a device is connected.
                    if (MyApplication.flagV) {
                        if (!MyApplication.flagU) {
                            DeviceCommands.sendText((level + 10) + decode(decode(decode(""))));
                        }
                    } else if (MyApplication.connectedDevice != null) {
                        DeviceCommands.sendBytes(new byte[]{(byte) level, 1});
                    }
                    // The offset text is recorded by TypingRecorder even when no device receives
                    // it; level is at least 3 here, so the level branch always applies.
                    String msg1 = decode(decode(decode("")));
                    if (level > 0) {
                        msg1 = (level + 10) + decode(decode(decode("")));
                    }

                    TypingRecorder.getInstance().record(msg1);
                }
            }
            // Reposting here keeps the loop running; the early return on a cleared recording flag
            // is the only exit.
            levelHandler.sendEmptyMessageDelayed(0, 100);
        }
    }
}
