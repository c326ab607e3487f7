/*
 * Records a voice clip of 10 to 60 seconds and returns its file path and length to the caller. A
 * tap on the Lottie button while state is 0 prepares the shared Recorder, starts AudioRecord and a
 * RecordingWriter thread, and schedules a one-second tick. A tap while state is 1 ends the clip
 * once it has reached ten seconds. The tick counts the seconds on screen and ends the clip itself
 * at sixty. finishWithResult stops and releases the recorder, stops the tick and the animations,
 * and returns the path and the seconds in a RESULT_OK Intent.
 */
package com.lantelor.lovespouse.module.companion;

import android.content.Intent;
import android.media.AudioRecord;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.chat.PermissionHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import util.Logger2;
import app.base2.BaseActivity;
import audio.Recorder;
import audio.RecordingWriter;
import audio.StorageUtils;
import androidx.core.content.PermissionChecker;

public class AiCreateLzVoiceActivity extends BaseActivity {

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.lavDh)
    LottieAnimationView lavDh;
    @BindView(R.id.lavBtn)
    LottieAnimationView lavBtn;

    // 状态：0-开始录制，1-结束录制
    public int state = 0;
    /**
     * Seconds recorded so far; only tickTask advances it. clickView reads it for the ten-second
     * minimum, and finishWithResult reports it as the clip length.
     */
    public long elapsedSeconds = 0;
    /**
     * Created along with the activity, so tickTask runs on the looper of that thread, which is the
     * thread that also updates tvTime.
     */
    public final Handler handler = new Handler();
    public Recorder recorder;
    public String audioFileName;

    /**
     * A self-rescheduling one-second tick that reposts itself until the count reaches 60, then
     * ends the recording instead. Example: the 60th run sees 60 and calls finishWithResult, so no
     * 61st run is queued.
     */
    public final Runnable tickTask = new Runnable() {
        @Override
        public final void run() {
            elapsedSeconds++;
            tvTime.setText(CommonUtils.formatTime(elapsedSeconds));
            if (elapsedSeconds >= 60) {
                finishWithResult();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public final void initData() {
        ButterKnife.bind(this);
        // 设置沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        reportStatus(2);

        // Both animations stay paused on their last frame until a recording starts and
        // playAnimation runs.
        lavDh.pauseAnimation();
        lavDh.setProgress(1.0F);
        lavBtn.pauseAnimation();
        lavBtn.setProgress(1.0F);
    }

    @Override
    public final void initEvents() {
        // 初始化Recorder单例
        recorder = Recorder.Holder.INSTANCE;
    }

    @Override
    public final void initViewModel() {
    }

    @OnClick(R.id.lavBtn)
    public void clickView(View view) {
        if (view.getId() == R.id.lavBtn) {
            if (state == 0) {
                // 开始录制
                audioFileName = new SimpleDateFormat(DEC(DEC(DEC("")))).format(new Date());
                // Uses the same sample rate, channel and encoding values as the AudioRecord
                // created below, so the buffer size fits that configuration.
                recorder.bufferSize = AudioRecord.getMinBufferSize(44100, 12, 2);
                // 权限已授予时创建 AudioRecord（44.1kHz、立体声、16位 PCM）
                if (PermissionChecker.checkSelfPermission(MyApplication.instance,
                        Recorder.decode(Recorder.decode(Recorder.decode("")))) == 0) {
                    // Reached only when the check returns 0, meaning granted. This is the only
                    // place here that sets the file name and READY, which the guards below
                    // require.
                    recorder.audioRecord = new AudioRecord(1, 44100, 12, 2, recorder.bufferSize);
                    recorder.fileName = audioFileName;
                    recorder.status = Recorder.Status.READY;
                }
                // When the helper returns false nothing starts and state stays 0, so the next tap
                // repeats the whole setup.
                if (!PermissionHelper.requestPermissionIfNeeded(this, DEC(DEC(DEC(""))))) {
                    Logger2.logWarning(DEC(DEC(DEC(""))), DEC(DEC(DEC(""))));
                } else {
                    // These guards turn a recorder that is unprepared, or already recording, into
                    // an IllegalStateException instead of calling startRecording on it.
                    if (recorder.status == Recorder.Status.NOT_READY || TextUtils.isEmpty(recorder.fileName)) {
                        throw new IllegalStateException(Recorder.decode(Recorder.decode(Recorder.decode(""))));
                    }
                    if (recorder.status == Recorder.Status.RECORDING) {
                        throw new IllegalStateException(Recorder.decode(Recorder.decode(Recorder.decode(""))));
                    }
                    Log.d(Recorder.decode(Recorder.decode(Recorder.decode(""))),
                            Recorder.decode(Recorder.decode(Recorder.decode("")))
                                    + recorder.audioRecord.getState());
                    recorder.audioRecord.startRecording();
                    // The writer runs on its own Thread with the same recorder object, leaving the
                    // UI thread free while audio is captured.
                    new Thread(new RecordingWriter(recorder)).start();
                    lavDh.playAnimation();
                    lavBtn.playAnimation();
                    // Set only after recording has started, so a start that the permission helper
                    // refused leaves the next tap in the start branch.
                    state = 1;
                    // The first tick comes one second after the start; tickTask itself posts every
                    // later one.
                    handler.postDelayed(tickTask, 1000);
                }
            } else if (state == 1) {
                // 结束录制并返回结果
                if (elapsedSeconds < 10) {
                    // The recording keeps going after this toast, because the return leaves state
                    // at 1 and the tick still posted.
                    ToastUtils.showShortToast(getString(R.string.fx_voice_shorter_tips));
                    return;
                }
                finishWithResult();
            }
        }
    }

    public final void finishWithResult() {
        if (recorder != null) {
            Recorder.Status status = recorder.status;
            // 未就绪或仅就绪时无需停止
            if (status != Recorder.Status.NOT_READY && status != Recorder.Status.READY) {
                Log.d(Recorder.decode(Recorder.decode(Recorder.decode(""))),
                        Recorder.decode(Recorder.decode(Recorder.decode(""))));
                if (recorder.status == Recorder.Status.NOT_READY || recorder.status == Recorder.Status.READY) {
                    throw new IllegalStateException(Recorder.decode(Recorder.decode(Recorder.decode(""))));
                }
                // Stop comes first, then the status becomes STOPPED, and only then is the shared
                // recorder released.
                recorder.audioRecord.stop();
                recorder.status = Recorder.Status.STOPPED;
                recorder.release();
            }
        }
        // Removing the tick here keeps tickTask from calling finishWithResult again after the
        // activity has finished.
        handler.removeCallbacks(tickTask);
        lavDh.cancelAnimation();
        lavBtn.cancelAnimation();

        // Built from the name chosen at start, the same name that was handed to recorder.fileName.
        String audioFilePath = StorageUtils.buildFilePathStrict(audioFileName);

        Intent intent = new Intent();
        intent.putExtra(DEC(DEC(DEC(""))), audioFilePath);
        // The seconds are concatenated into a String extra, so the caller reads them with
        // getStringExtra rather than as a long.
        intent.putExtra(DEC(DEC(DEC(""))), elapsedSeconds+DEC(DEC(DEC("")))); // 录音时长
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void initOthers() {
        setTitleText(getString(R.string.fx_lz_voice));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.aty_ai_create_lz_voice;
    }

    /**
     * Runs on every destroy, so the shared recorder is also released when the screen closes
     * without going through finishWithResult.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 释放录音资源
        if (recorder != null) {
            recorder.release();
        }
    }

    /**
     * Base64-decodes enc, XORs each byte with 0x6F and builds a String with the default charset.
     * Nested calls repeat this on the inner result.
     */
    public static String DEC(String enc) {
        byte[] b = java.util.Base64.getDecoder().decode(enc);
        byte[] r = new byte[b.length];
        for (int i = 0; i < b.length; i++) {
            r[i] = (byte) (b[i] ^ 0x6F);
        }
        return new String(r);
    }

}
