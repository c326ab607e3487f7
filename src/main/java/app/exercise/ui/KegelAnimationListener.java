package app.exercise.ui;

import android.animation.Animator;
import android.content.Intent;

import androidx.activity.UiTaskRunnable;

import com.clj.fastble.BleManager;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.ConfigGroups;
import com.lantelor.lovespouse.common.utils.UserUtils;
import com.lantelor.lovespouse.kgl.exercise.StartKegelActivity;

import app.base2.DeviceInfoHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

// Handles animation events for Kegel exercises
public final class KegelAnimationListener implements Animator.AnimatorListener {
    public final StartKegelActivity activity; // Reference to parent activity
    public final boolean isStart; // Selects which phase this listener handles

    // Constructor for animation listener
    public KegelAnimationListener(StartKegelActivity startKegelActivity, boolean isStart) {
        this.activity = startKegelActivity;
        this.isStart = isStart;
    }

    // Decodes Base64-encoded strings using XOR decryption
    public static String decodeBase64Xor(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 111; // Bitwise XOR decryption
        }
        return new String(bytes);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Not used
    }

    // Handles end of animations - different behavior for each phase
    @Override
    public final void onAnimationEnd(Animator animation) {
        if (this.isStart) {
            this.activity.active = false;  // Mark as not active
            this.activity.repeatText.setText(R.string.word_rec_value);

            boolean val = UserUtils.getBoolean(decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))), true);
            if (val) {
                this.activity.playSound(2);  // Play sound 2
            }

            // Animate the pulse from 50% to 100%
            StartKegelActivity.animatePulse(activity, 0.5f, 1f, 5000, false);

            // Send command bytes to the device
            byte[] startCommand = {0, 0};
            BleManager.getInstance().write(
                    MyApplication.connectedDevice, // Connected device
                    DeviceInfoHelper.textString03, // Service UUID
                    DeviceInfoHelper.textString04, // Characteristic UUID
                    startCommand, // Command data
                    new AnimationWriteLogger());   // Write callback

        } else {
            // Pulse animation cycle completed
            this.activity.counter++; // Increment completed cycle count
            this.activity.roundText.setText(this.activity.counter + decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))));

            // Check if we've completed 15 contractions
            if (this.activity.counter == 15) {
                this.activity.todayTotal++; // Increment daily total

                if (this.activity.todayTotal <= 4) {
                    this.activity.active = true;
                }

                var key = UserUtils.getInt(decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))), 1) + decodeBase64Xor(decodeBase64Xor(decodeBase64Xor("")));
                UserUtils.saveInt(this.activity.todayTotal, key);
                this.activity.totalCountText.setText(this.activity.todayTotal + decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))));
                saveScore();

                if (this.activity.countdownTimer != null) {
                    this.activity.countdownTimer.cancel();
                    this.activity.countdownTimer = null;
                }

                this.activity.repeatText.setText(2131821586);

                if (this.activity.todayTotal == 4) {
                    boolean recSound = UserUtils.getBoolean(decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))), true); // Sound enabled?
                    if (recSound) {
                        this.activity.playSound(4); // Play sound effect 4
                    }
                    String finishMsg = this.activity.getString(R.string.klg_all_finish_toast);
                    this.activity.runOnUiThread(new com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2(this.activity, finishMsg, 12));
                } else {
                    boolean soundDev = UserUtils.getBoolean(decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))), true); // Sound enabled?
                    if (soundDev) {
                        this.activity.playSound(3); // Play sound effect 3
                    }
                    String recText = this.activity.getString(R.string.text_tag_pic_30s_content);
                    this.activity.runOnUiThread(new com.google.android.exoplayer2.audio.d_2(this.activity, recText, 9));

                    this.activity.holdTimer = new Timer();
                    this.activity.holdTimer.schedule(new TimerTask() {
                        @Override
                        public final void run() {
                            activity.runOnUiThread(new UiTaskRunnable(activity, 11)); // Execute on UI thread
                        }
                    }, 3000L); // Start after 3 seconds
                }
            } else {
                // Continue with next contraction
                this.activity.repeatText.setText(R.string.start_next_rec_value);
                boolean recSound = UserUtils.getBoolean(decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))), true);
                if (recSound) {
                    this.activity.playSound(1);  // Play sound 1
                }

                // Animate the pulse from 100% to 50%
                StartKegelActivity.animatePulse(
                        activity,
                        1f, // From 100%
                        0.5f, // To 50%
                        activity.intensity * 1000, // Duration based on intensity
                        true
                );
                this.activity.active = true; // Enable interaction
            }
        }
    }

    /**
     * The set's score record from the pressures kept while contracting (0-200, every 100 ms): strength (mean, in
     * percent), endurance (seconds held) and control (share of the time held, in percent), each under the day and its
     * name (a statistics row is titled with the day). It joins the day's records that the statistics page reads,
     * which is then told to refresh.
     */
    public final void saveScore() {
        int held = 0;
        long sum = 0;
        for (Object sample : activity.history) {
            int pressure = (Integer) sample;
            sum += pressure;
            if (pressure > 0) {
                held++;
            }
        }
        int samples = Math.max(1, activity.history.size());
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        HashMap<String, String> record = new HashMap<>();
        record.put(day + decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))), String.valueOf(sum / 2 / samples));
        record.put(day + decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))), String.valueOf(held / 10));
        record.put(day + decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))), String.valueOf(held * 100 / samples));
        activity.history.clear();
        String key = UserUtils.getInt(decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))), 1) + decodeBase64Xor(decodeBase64Xor(decodeBase64Xor("")));
        ConfigGroups scores = (ConfigGroups) UserUtils.getBeanByKey(key);
        if (scores == null) {
            scores = new ConfigGroups();
        }
        if (scores.items == null) {
            scores.items = new ArrayList<>();
        }
        scores.items.add(record);
        UserUtils.saveBeanByKey(key, scores);
        activity.sendBroadcast(new Intent(decodeBase64Xor(decodeBase64Xor(decodeBase64Xor("")))));
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Not used
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        // Not used
    }
}
