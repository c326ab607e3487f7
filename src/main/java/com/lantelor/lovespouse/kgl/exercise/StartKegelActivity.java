/*
 * Drives a timed training screen that sends two-byte writes to a connected BLE device, animates a
 * pulse image, plays sounds and shows a progress value received by broadcast. initData binds the
 * views, then initEvents loads four sounds and stored settings, zeroes daily counters that reached
 * 4 when the day changes, registers ProgressReceiver, starts a 100 ms KegelTickTask and calls
 * toggleTraining. toggleTraining switches between running and paused: the first start schedules
 * InitialCountdownTask every second, and later taps pause or resume animatorSet and write to the
 * device. The timers, animator, sound pool and receiver are fields shared by these methods and
 * released in onDestroy.
 */
package com.lantelor.lovespouse.kgl.exercise;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.flyco.dialog.widget.NormalDialog;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2;
import com.google.android.exoplayer2.offline.MultiListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.PrefsHelper;

import app.ui.ClickDispatcher;
import app.ui.ClickHandler;
import app.base2.BaseActivity;
import app.base2.DeviceInfoHelper;
import app.exercise.ui.KegelAnimationListener;
import app.exercise.ui.KegelTickTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;

public class StartKegelActivity extends BaseActivity {

    /**
     * Set to 0 in the static block below; used as the zero start for counters and as the loop
     * count in playSound.
     */
    public static final int INITIAL_ZERO;
    public final ArrayList history;
    /**
     * Repeating one-second countdown timer, created by startCountdown or by the first start in
     * toggleTraining and cancelled in onDestroy.
     */
    public Timer countdownTimer;
    /**
     * Created only by showRestDialog; startCountdown and resetState dismiss it, so they need that
     * method to have run first.
     */
    public NormalDialog confirmDialog;
    /**
     * Set by animatePulse; toggleTraining pauses or resumes it, and onDestroy pauses and clears
     * it.
     */
    public AnimatorSet animatorSet;
    public SoundPool soundPool;
    /**
     * Maps the keys 1 to 4 to the sample ids that SoundPool.load returned in initEvents.
     */
    public HashMap soundIds;
    public ImageView pulseView;
    public LinearLayout leftButton;
    public LinearLayout rightButton;
    public ImageButton toggleButton;
    public Button startButton;
    public TextView roundText;
    public TextView totalCountText;
    public TextView timeText;
    public TextView repeatText;
    public ProgressBar progressBar;
    public TextView progressText;
    public boolean running;
    /**
     * True until the first start in toggleTraining; while it is true, a start runs the
     * three-second countdown instead of resuming.
     */
    public boolean firstStart;
    /**
     * Stored level mapped to 3, 5 or 8 in initEvents; any other stored level leaves it at 0.
     */
    public int intensity;
    public int counter;
    public int todayTotal;
    /**
     * Seconds of the pre-start countdown, reset to 3 before each countdown timer starts.
     */
    public int countdown;
    /**
     * Whenever it is set, it is intensity * 15 + 75: intensities 3, 5 and 8 give 120, 150 and 195
     * seconds, and intensity 0 gives 75.
     */
    public int targetSeconds;
    /**
     * Cleared on pause and set again on resume.
     */
    public boolean sendEnabled;
    /**
     * Cancelled and set to null by resetState and onDestroy.
     */
    public Timer holdTimer;
    public boolean active;
    /**
     * Rest dialog button labels, filled in initEvents: index 0 for the left button, index 1 for
     * the right.
     */
    public String[] titles;
    public Timer uiTimer;
    /**
     * Last value received by ProgressReceiver.
     */
    public int progressValue;
    public int spareCounterA;
    public int spareCounterB;
    public ProgressReceiver progressReceiver;
    public IntentFilter progressFilter;
    /**
     * Loaded in initEvents from the same per-level key as todayTotal.
     */
    public int bestTotal;

    public StartKegelActivity() {
        running = false;
        firstStart = true;
        intensity = INITIAL_ZERO;
        counter = INITIAL_ZERO;
        todayTotal = INITIAL_ZERO;
        countdown = 3;
        targetSeconds = INITIAL_ZERO;
        sendEnabled = true;
        active = false;
        progressValue = INITIAL_ZERO;
        history = new ArrayList();
        spareCounterA = INITIAL_ZERO;
        spareCounterB = INITIAL_ZERO;
        bestTotal = INITIAL_ZERO;
    }

    /**
     * Passes whole minutes and leftover seconds to the pattern: 195 gives 3 and 15, and 75 gives 1
     * and 15.
     */
    public static String formatTime(int seconds) {
        String pattern = decodeString(decodeString(decodeString(
                ""
        )));
        Object[] args = new Object[]{seconds / 60, seconds % 60};
        return String.format(pattern, args);
    }

    // Base64-decodes the text and XORs every byte with 0x6F.
    public static String decodeString(String encodedText) {
        byte[] data = Base64.getDecoder().decode(encodedText);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ 111);
        }
        // new String uses the platform default charset.
        return new String(data);
    }

    /**
     * Animates pulseView with two float animators that share fromScale and toScale, played
     * together at a linear rate for duration ms. Each call stores a new AnimatorSet in the field,
     * so later pauses and resumes act on the newest one; a KegelAnimationListener given isStart
     * receives its events.
     */
    public static void animatePulse(StartKegelActivity activity, float fromScale, float toScale, long duration, boolean isStart) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(activity.pulseView, decodeString(
                decodeString(decodeString("")
                )), fromScale, toScale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(activity.pulseView, decodeString(
                decodeString(decodeString("")
                )), fromScale, toScale);
        activity.animatorSet = new AnimatorSet();
        activity.animatorSet.setDuration(duration);
        activity.animatorSet.setInterpolator(new LinearInterpolator());
        activity.animatorSet.play(scaleX).with(scaleY);
        activity.animatorSet.addListener(new KegelAnimationListener(activity, isStart));
        activity.animatorSet.start();
    }

    /**
     * Closes the rest dialog, zeroes the round counter, recomputes and shows the target time,
     * resets the countdown to 3, disables the start button and starts CountdownTickTask.
     */
    public final void startCountdown() {
        confirmDialog.dismiss();
        counter = 0;
        roundText.setText(counter + decodeString(decodeString(decodeString(
                "")
        )));
        targetSeconds = intensity * 15 + 75;
        timeText.setText(formatTime(targetSeconds));
        countdown = 3;
        repeatText.setText(countdown + decodeString(decodeString(decodeString(
                "")
        )));
        startButton.setEnabled(false);
        countdownTimer = new Timer();
        // The first tick comes one second after scheduling, then one tick follows every second.
        countdownTimer.schedule(
                new CountdownTickTask(this),
                1000L, 1000L);
    }

    /** After a set: the rest tip, with Cancel (the session stops) and Confirm (the next round starts now). */
    public final void showRestDialog(String content) {
        confirmDialog = new NormalDialog(this);
        // Two buttons and no title; gravity 17 is Gravity.CENTER for the content, the width scale
        // is 0.85, and the labels come from titles.
        confirmDialog.isTitleShow(false)
                .btnNum(2)
                .cornerRadius(10.0F)
                .content(content)
                .contentGravity(17)
                .widthScale(0.85f)
                .btnText(titles[0], titles[1])
                .show();
        // Taps outside the dialog do not close it.
        confirmDialog.setCanceledOnTouchOutside(false);
        // The left and right button listeners are built with this activity and the codes 6 and 0.
        confirmDialog.setOnBtnClickL(new CallbackDispatcher2(this, 6), new MultiListener(this, 0));
    }

    /**
     * Plays sample key id at the media stream's current volume ratio; id must be a key from 1 to 4
     * in soundIds, or soundId.toString() throws on null.
     */
    public final void playSound(int id) {
        String key = decodeString(decodeString(decodeString(
                "")
        ));
        AudioManager audioManager = (AudioManager) getSystemService(key);
        int i = audioManager.getStreamMaxVolume(3);
        float streamVolume = (float) audioManager.getStreamVolume(3);
        // Float division: a volume of 6 out of a maximum of 15 gives 0.4 for both channels.
        float volume = streamVolume / i;
        SoundPool soundPool = this.soundPool;
        Object soundId = soundIds.get(id);
        // Priority 1, no loop (INITIAL_ZERO) and normal rate 1.0.
        soundPool.play(Integer.parseInt(soundId.toString()), volume, volume, 1, INITIAL_ZERO, 1.0F);
    }

    /**
     * Returns the screen to its not-started state: the hold timer is cancelled, the round counter
     * goes to 0, the target is recomputed, the start label is restored, the flags are cleared and
     * the dialog is closed.
     */
    public final void resetState() {
        Timer timer = holdTimer;
        if (timer != null) {
            timer.cancel();
            holdTimer = null;
        }

        counter = 0;
        roundText.setText(counter + decodeString(decodeString(decodeString(
                "")
        )));
        targetSeconds = intensity * 15 + 75;
        timeText.setText(formatTime(targetSeconds));
        startButton.setText(2131821568);
        running = false;
        active = false;
        // With firstStart true again, the next toggleTraining runs the three-second countdown
        // rather than resuming the animator.
        firstStart = true;
        confirmDialog.dismiss();
    }

    /**
     * When running, it pauses the animator and writes {0, 0} to the device; otherwise it either
     * runs the first-time countdown or, after a pause, resumes the animator and writes the same
     * bytes.
     */
    public final void toggleTraining() {
        if (running) {
            startButton.setText(2131821568);
            running = false;
            active = false;
            // Needs animatorSet to have been set by animatePulse.
            animatorSet.pause();
            sendEnabled = false;
            byte[] byteArr = new byte[]{0, 0};
            // Writes to the characteristic at DeviceInfoHelper.serviceUuid and writeUuid on
            // MyApplication.connectedDevice; BlePauseCallback only logs a success.
            BleManager.getInstance().write(
                    MyApplication.connectedDevice,
                    DeviceInfoHelper.serviceUuid,
                    DeviceInfoHelper.writeUuid,
                    byteArr,
                    new BlePauseCallback());
        } else {
            startButton.setText(2131821571);
            running = true;
            if (firstStart) {
                firstStart = false;
                targetSeconds = intensity * 15 + 75;
                timeText.setText(formatTime(targetSeconds));
                countdown = 3;
                repeatText.setText(countdown + decodeString(decodeString(decodeString(
                        "")
                ))
                );
                // Disabled so that a second tap cannot start another countdown while this one
                // runs.
                startButton.setEnabled(false);
                countdownTimer = new Timer();
                // Ticks start one second after scheduling and repeat every second.
                countdownTimer.schedule(
                        new InitialCountdownTask(this),
                        1000L, 1000L
                );
            } else {
                // Resume path: animatorSet must already exist from animatePulse.
                active = true;
                animatorSet.resume();
                sendEnabled = true;
                byte[] byteArr = new byte[]{0, 0};
                BleManager.getInstance().write(
                        MyApplication.connectedDevice,
                        DeviceInfoHelper.serviceUuid,
                        DeviceInfoHelper.writeUuid,
                        byteArr,
                        new BleResumeCallback()
                );
            }
        }
    }

    @Override
    public final void initData() {
        // Binds the views; initEvents reads several of them, so this must run first.
        pulseView = findViewById(R.id.ivStart);
        leftButton = findViewById(R.id.llLeftBtn);
        rightButton = findViewById(R.id.llRightBtn);
        toggleButton = findViewById(R.id.ivVoice);
        startButton = findViewById(R.id.btnTrain);
        roundText = findViewById(R.id.tvRestart);
        totalCountText = findViewById(R.id.tab4Tv);
        timeText = findViewById(R.id.tvTimeTitle);
        repeatText = findViewById(R.id.tvTime);
        progressBar = findViewById(R.id.horSeekBar);
        progressText = findViewById(R.id.rightTv);
    }

    @Override
    public final void initEvents() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // 128 is FLAG_KEEP_SCREEN_ON, which keeps the display on during training.
        getWindow().addFlags(128);
        // Plays one stream at a time on stream 3 (STREAM_MUSIC), the stream whose volume playSound
        // reads.
        soundPool = new SoundPool(1, 3, 0);
        soundIds = new HashMap();

        HashMap map = soundIds;
        Integer id1 = 1;
        int idRes1 = 2131755012;

        int key1 = 1;
        // Each load returns a sample id at once while loading continues in the background, so
        // playing a key very early can be silent.
        map.put(id1, soundPool.load(this, idRes1, key1));

        HashMap map2 = soundIds;
        Integer id2 = 2;
        int idRes2 = 2131755011;

        int key2 = 2;
        map2.put(id2, soundPool.load(this, idRes2, key2));

        HashMap map3 = soundIds;
        Integer id3 = 3;
        int idRes3 = 2131755009;

        int key3 = 3;
        map3.put(id3, soundPool.load(this, idRes3, key3));

        HashMap map4 = soundIds;
        Integer id4 = 4;
        int idRes4 = 2131755013;

        int key4 = 4;
        map4.put(id4, soundPool.load(this, idRes4, key4));

        titles = new String[2];
        // titles[1] and titles[0] become the right and left dialog button labels.
        titles[1] = getString(2131821501);
        titles[0] = getString(2131821503);

        String intensityString = decodeString(decodeString(decodeString(
                ""))
        );

        // Level 1 is the default when nothing is stored.
        int intensityValue = PrefsHelper.getInt(intensityString, 1);
        int i;
        // Level 1 maps to 3, level 2 to 5 and level 3 to 8; other values fall through with
        // intensity still 0 from the constructor.
        switch (intensityValue) {
            case 1:
                intensity = 3;
                break;
            case 2:
                i = 5;
                intensity = i;
                break;
            case 3:
                i = 8;
                intensity = i;
                break;
        }

        // The key is the stored level (default 1) followed by a decoded suffix, so each level
        // keeps its own count; a missing entry reads as 0.
        int toDayValue = PrefsHelper.getInt(
                PrefsHelper.getInt(decodeString(decodeString(decodeString(
                        ""))), 1
                ) + decodeString(decodeString(decodeString(
                        "")
                )), 0
        );
        bestTotal = toDayValue;
        // Last saved day, compared below with the current time formatted by formatCurrentTime.
        String date = PrefsHelper.getString(decodeString(decodeString(decodeString(
                "")
        )), decodeString(decodeString(decodeString(
                "")
        )));

        String currentTime = formatCurrentTime(decodeString(decodeString(decodeString(
                "")
        )));

        // Counters are reset once per day.
        if (!date.equals(currentTime)) {
            String toDayTrainCountString = decodeString(decodeString(decodeString(
                    "")
            ));
            int toDayTrainCountValue = PrefsHelper.getInt(toDayTrainCountString, 0);
            // Only a counter that reached 4 or more is zeroed: 5 becomes 0, while 3 is kept.
            if (toDayTrainCountValue >= 4) {
                // saveInt takes the value first and the key second.
                PrefsHelper.saveInt(0, decodeString(decodeString(decodeString(
                        "")
                )));
            }

            String toDayLeftCountString = decodeString(decodeString(decodeString(
                    "")
            ));
            int toDayLeftCountValue = PrefsHelper.getInt(toDayLeftCountString, 0);
            if (toDayLeftCountValue >= 4) {
                PrefsHelper.saveInt(0, decodeString(decodeString(decodeString(
                        "")
                )));
            }

            String toDayLeftCountString2 = decodeString(decodeString(decodeString(
                    "")
            ));
            int toDayLeftCountValue2 = PrefsHelper.getInt(toDayLeftCountString2, 0);
            if (toDayLeftCountValue2 >= 4) {
                PrefsHelper.saveInt(
                        0,
                        decodeString(decodeString(decodeString(
                                "")
                        ))
                );
            }

            // saveString takes the key first and the value second.
            PrefsHelper.saveString(
                    decodeString(decodeString(decodeString(
                            "")
                    )),
                    formatCurrentTime(
                            decodeString(decodeString(decodeString(
                                    "")
                            )))
            );
        }

        // The boolean setting defaults to true and picks one of two icons.
        if (!PrefsHelper.getBoolean(decodeString(decodeString(decodeString(
                "")
        )), true)) {
            toggleButton.setImageResource(2131624416);
        } else {
            toggleButton.setImageResource(2131624417);
        }
        targetSeconds = intensity * 15 + 75;
        timeText.setText(formatTime(targetSeconds));
        // The hardware volume keys adjust stream 3, the same stream the sounds use.
        setVolumeControlStream(3);
        // Reads the same per-level key as bestTotal.
        todayTotal = PrefsHelper.getInt(
                PrefsHelper.getInt(decodeString(decodeString(decodeString(
                        ""))), 1
                ) + decodeString(decodeString(decodeString(
                        "")
                )), 0);
        totalCountText.setText(todayTotal + decodeString(decodeString(decodeString(
                ""))
        )
        );
        progressFilter = new IntentFilter();
        progressFilter.addAction(DeviceInfoHelper.progressAction);
        progressReceiver = new ProgressReceiver();

        // RECEIVER_NOT_EXPORTED keeps other apps from delivering to it; it is unregistered in
        // onDestroy.
        registerReceiver(progressReceiver, progressFilter, Context.RECEIVER_NOT_EXPORTED);
        uiTimer = new Timer();
        // Runs KegelTickTask every 100 ms, the first time after 100 ms.
        uiTimer.schedule(
                new KegelTickTask(this),
                100L, 100L
        );
        // running is false and firstStart is true here, so this call begins the three-second
        // countdown as the screen opens.
        toggleTraining();
    }

    @Override
    public final void initViewModel() {
        // Click handlers built with this activity and the codes 8 and 9.
        leftButton.setOnClickListener(new ClickDispatcher(this, 8));
        rightButton.setOnClickListener(new ClickHandler(this, 9));
    }

    @Override
    public final void initOthers() {
    }

    /**
     * Forwards a click on the given view to toggleTraining.
     */
    public void startTrainTap(View v) {
        toggleTraining();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Sends the device the same {0, 0} bytes, then cancels all three timers and frees the
        // sound pool, the animation and the receiver.
        byte[] byteArr = new byte[]{0, 0};
        BleManager.getInstance().write(
                MyApplication.connectedDevice,
                DeviceInfoHelper.serviceUuid,
                DeviceInfoHelper.writeUuid,
                byteArr,
                new BleStopCallback()
        );
        active = false;
        Timer timerU = uiTimer;
        // Each timer is cancelled only if it is set, then nulled.
        if (timerU != null) {
            timerU.cancel();
            uiTimer = null;
        }
        Timer timerF = countdownTimer;
        if (timerF != null) {
            timerF.cancel();
            countdownTimer = null;
        }
        Timer timerE = holdTimer;
        if (timerE != null) {
            timerE.cancel();
            holdTimer = null;
        }
        // After release, playSound must not be called.
        soundPool.release();
        // animatorSet is null if animatePulse never ran.
        if (animatorSet != null) {
            animatorSet.pause();
            animatorSet = null;
        }
        pulseView.clearAnimation();
        ProgressReceiver receiver = progressReceiver;
        // progressReceiver is set in initEvents, so this check matters only if that method never
        // ran.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    static {
        INITIAL_ZERO = 0;
    }

    @Override
    public final int getLayoutId() {
        // Layout resource id returned to BaseActivity.
        return 2131492974;
    }

    /**
     * Formats the current time with the given pattern in the default locale; initEvents uses it to
     * detect a new day.
     */
    public final String formatCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(System.currentTimeMillis()));
    }

    /**
     * An inner class so it can update the activity's progressBar and progressText directly;
     * registered in initEvents for DeviceInfoHelper.progressAction.
     */
    public final class ProgressReceiver extends BroadcastReceiver {
        public static String decodeText(String encodedText) {
            byte[] data = Base64.getDecoder().decode(encodedText);
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (data[i] ^ 111);
            }
            return new String(data);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            String key = decodeText(decodeText(decodeText(
                    "")
            ));
            int defaultValue = 0;
            // Reads an int extra, 0 when it is absent, and keeps it in progressValue.
            progressValue = intent.getIntExtra(key, defaultValue);
            progressBar.setProgress(progressValue);
            // The text shows half the value using integer division: 150 and 151 both show 75.
            progressText.setText(progressValue / 2 + decodeText(decodeText(decodeText(
                    "")
            )));
        }
    }
}
