/*
 * Plays back a vibration pattern preview on screen and on the connected device. The pattern
 * arrives through the launching intent, and two HTTP posts go out with callbacks that receive this
 * activity. onPatternLoaded splits the pattern into step levels and step intervals and starts two
 * chains of handler messages. Message 0 plays one step: it sends the level to the device, updates
 * the chart and vibrates the phone, then reschedules itself. Message 1 ticks the playback clock
 * once a second. Both chains read the shared fields stepIndex, currentSecond, playing, speed and
 * loopEnabled, which the buttons, the seek bar and the lifecycle methods also change.
 */
package com.lantelor.lovespouse.module.sq;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;

import app.sq.ui.FrequencyPreviewCallback;
import app.sq.ui.FrequencyPreviewResultCallback;

import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.view.PeriscopeLayout;
import com.lantelor.lovespouse.common.view.SuitLines;

import app.base2.BaseActivity;
import app.base2.ApiUrls;

import java.util.ArrayList;
import java.util.Base64;

import util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

import app.widget.SuitLine;

/**
 * Views are bound by ButterKnife in initData, so no view field can be used before that call.
 */
public class FrequencyPreviewActivity extends BaseActivity {
    @BindView(2131296841)
    ImageView ivBf;
    @BindView(2131296954)
    ImageView ivMnOpen;
    @BindView(2131297054)
    ImageView ivXhOpen;
    /**
     * Set from the intent in initData; onPatternLoaded reads its frequency, intervals and
     * duration.
     */
    public Frequency pattern;
    @BindView(2131297400)
    PeriscopeLayout periscope;
    /**
     * Holds the system vibrator only after a step with a positive gear has run while vibration is
     * on; onStop cancels it and sets it to null.
     */
    public Vibrator vibrator;
    /**
     * Playback clock in seconds, kept within 0..totalSeconds by the tick message, the skip buttons
     * and the seek bar.
     */
    public int currentSecond;
    @BindView(2131297702)
    SeekBar seekbar;
    /**
     * Pattern duration in seconds; it is also the seek bar maximum.
     */
    public int totalSeconds;
    @BindView(2131297729)
    SuitLines slBx;
    @BindView(2131297925)
    TextView tvBs10;
    @BindView(2131297926)
    TextView tvBs15;
    @BindView(2131297927)
    TextView tvBs20;
    @BindView(2131297928)
    TextView tvBs30;
    @BindView(2131297929)
    TextView tvBs5;
    @BindView(2131298224)
    TextView tvTime;
    @BindView(2131298237)
    TextView tvTotalTime;
    /**
     * One string per pattern step; the handler takes the gear from its last character and sends
     * the whole string to the device.
     */
    public ArrayList<String> levels = new ArrayList<>();
    /**
     * Parsed as a millisecond delay and divided by speed; for example "300" at speed 1.5 gives a
     * 200 ms wait before the next step.
     */
    public ArrayList<String> intervals = new ArrayList<>();
    /**
     * Index of the next level to play; it wraps to 0 when it reaches or passes levels.size().
     */
    public int stepIndex;
    /**
     * Skip distance in seconds; onPatternLoaded replaces it with 10% of the duration, truncated.
     */
    public int seekStep = 5;
    /**
     * Divides both the step delay and the clock tick delay; the speed buttons set it to 0.5, 1,
     * 1.5, 2 or 3.
     */
    public float speed = 1.0f;
    public boolean vibrateEnabled = true;
    public boolean loopEnabled = true;
    /**
     * Starts true. While false, a step message only cancels the vibrator and does not reschedule
     * itself.
     */
    public boolean playing = true;
    // what == 0 plays the next pattern step, any other what advances the playback clock by one second
    public Handler handler = new Handler(Looper.myLooper()) {
        // Base64-decodes the text and XORs each byte with 0x6f, the same transform as the static
        // decode.
        private String decodeText(String text) {
            byte[] bytes = Base64.getDecoder().decode(text);
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] ^= 0x6f;
            }
            return new String(bytes);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FrequencyPreviewActivity activity = FrequencyPreviewActivity.this;
            if (msg.what == 0) {
                // Stays false until onPatternLoaded fills levels, so early step messages only
                // cancel the vibrator and end the chain.
                if (activity.playing && activity.levels != null && activity.levels.size() != 0) {
                    // Seeking sets stepIndex to currentSecond*5, which can pass the end; for
                    // example, with 40 levels a seek to 10 s gives 50, which is reset here to 0.
                    if (activity.stepIndex >= activity.levels.size()) {
                        activity.stepIndex = 0;
                    }
                    String level = activity.levels.get(activity.stepIndex);
                    int gear;
                    // The last character alone gives the gear: "13" gives 3 and a non-digit ending
                    // gives 0.
                    if (CommonUtils.isNumeric(level.substring(level.length() - 1))) {
                        gear = Integer.parseInt(level.substring(level.length() - 1));
                    } else {
                        gear = 0;
                    }
                    Logger2.log(decodeText(decodeText(decodeText(""))) + level
                            + decodeText(decodeText(decodeText(""))) + gear);
                    // Output needs a connected device. In connect mode a built command is written
                    // unless the device is busy. Otherwise a two-byte payload is advertised: "13"
                    // gives {3,1}, "7" gives {7,0}, and a non-numeric level or one not above 0
                    // gives {0,0}.
                    if (MyApplication.connectedDevice != null) {
                        if (MyApplication.isConnectMode) {
                            if (!MyApplication.isBusy) {
                                DeviceCommands.write(DeviceCommands.build(decodeText(decodeText(decodeText(""))), level));
                            }
                        } else if (CommonUtils.isNumeric(level) && Integer.parseInt(level) > 10) {
                            BleAdvertiser.getInstance().startAdvertising(0, new byte[]{(byte) (Integer.parseInt(level) - 10), 1});
                        } else if (CommonUtils.isNumeric(level) && Integer.parseInt(level) > 0) {
                            BleAdvertiser.getInstance().startAdvertising(0, new byte[]{(byte) Integer.parseInt(level), 0});
                        } else {
                            BleAdvertiser.getInstance().startAdvertising(0, new byte[]{0, 0});
                        }
                    }
                    // The first step pads history with ten zeros. Each step then drops the oldest
                    // entry and appends the gear, so the chart always shows the last ten gears.
                    if (activity.history.size() < 10) {
                        for (int i = 0; i < 10; i++) {
                            activity.history.add(0);
                        }
                    }
                    // Rebuilt from history on every step, because setData receives the whole list.
                    activity.points = new ArrayList<>();
                    activity.history.remove(0);
                    activity.history.add(Integer.valueOf(gear));
                    for (int i = 0; i < activity.history.size(); i++) {
                        float value = activity.history.get(i).intValue();
                        activity.points.add(new SuitLine(FrequencyPreviewActivity.decode(FrequencyPreviewActivity.decode(FrequencyPreviewActivity.decode(""))), value));
                    }
                    if (activity.slBx != null) {
                        activity.slBx.setData(activity.points);
                    }
                    // Advanced before the interval lookup, so the wait after step i comes from
                    // intervals[i+1].
                    activity.stepIndex++;
                    if (activity.vibrator != null) {
                        activity.vibrator.cancel();
                    }
                    // Fallback used when intervals has no entry at the new index; it must parse as
                    // an integer below.
                    String interval = decodeText(decodeText(decodeText("")));
                    if (activity.intervals != null && activity.stepIndex < activity.intervals.size()) {
                        interval = activity.intervals.get(activity.stepIndex);
                    }
                    // Each pattern alternates off and on times, and repeat index 2 loops the last
                    // pair. Gear 1 waits 90 ms and buzzes 150 ms. Each higher gear waits 10 ms
                    // less and buzzes 200 ms more, up to 10/1700 for gear 9 and above.
                    if (gear > 0) {
                        if (!activity.vibrateEnabled) {
                            if (activity.vibrator != null) {
                                activity.vibrator.cancel();
                            }
                        } else {
                            Vibrator systemVibrator = (Vibrator) activity.getApplication()
                                    .getSystemService(FrequencyPreviewActivity.decode(FrequencyPreviewActivity.decode(FrequencyPreviewActivity.decode(""))));
                            activity.vibrator = systemVibrator;
                            switch (gear) {
                                case 1:
                                    systemVibrator.vibrate(new long[]{90, 150, 90, 150}, 2);
                                    break;
                                case 2:
                                    systemVibrator.vibrate(new long[]{80, 300, 80, 300}, 2);
                                    break;
                                case 3:
                                    systemVibrator.vibrate(new long[]{70, 500, 70, 500}, 2);
                                    break;
                                case 4:
                                    systemVibrator.vibrate(new long[]{60, 700, 60, 700}, 2);
                                    break;
                                case 5:
                                    systemVibrator.vibrate(new long[]{50, 900, 50, 900}, 2);
                                    break;
                                case 6:
                                    systemVibrator.vibrate(new long[]{40, 1100, 40, 1100}, 2);
                                    break;
                                case 7:
                                    systemVibrator.vibrate(new long[]{30, 1300, 30, 1300}, 2);
                                    break;
                                case 8:
                                    systemVibrator.vibrate(new long[]{20, 1500, 20, 1500}, 2);
                                    break;
                                default:
                                    systemVibrator.vibrate(new long[]{10, 1700, 10, 1700}, 2);
                                    break;
                            }
                        }
                    } else if (activity.vibrator != null) {
                        activity.vibrator.cancel();
                    }
                    // Wraps after the last level so the step chain loops through the pattern.
                    if (activity.stepIndex == activity.levels.size()) {
                        activity.stepIndex = 0;
                    }
                    // A null handler after onDestroy ends the chain here.
                    if (activity.handler != null) {
                        activity.handler.sendEmptyMessageDelayed(0, (long) (Integer.parseInt(interval) / activity.speed));
                    }
                    return;
                }
                if (activity.vibrator != null) {
                    activity.vibrator.cancel();
                }
                return;
            }
            // Any message other than 0 is a clock tick.
            activity.currentSecond++;
            long delay;
            // Inside the duration the next tick waits 1000/speed ms; for example, speed 0.5 gives
            // 2000 ms.
            if (activity.currentSecond <= activity.totalSeconds) {
                activity.playing = true;
                activity.tvTime.setText(CommonUtils.formatTime(activity.currentSecond));
                activity.seekbar.setProgress(activity.currentSecond);
                if (activity.handler == null) {
                    return;
                }
                delay = (long) (1000.0f / activity.speed);
            } else if (!activity.loopEnabled) {
                activity.playing = false;
                activity.ivBf.setImageResource(2131624340);
                if (activity.handler != null) {
                    activity.handler.removeMessages(1);
                    activity.handler.removeMessages(0);
                }
                if (activity.vibrator != null) {
                    activity.vibrator.cancel();
                }
                return;
            } else {
                activity.playing = true;
                activity.currentSecond = 0;
                activity.tvTime.setText(CommonUtils.formatTime(0));
                if (activity.handler == null) {
                    return;
                }
                activity.handler.removeMessages(1);
                activity.handler.removeMessages(0);
                activity.handler.sendEmptyMessageDelayed(0, 100L);
                delay = 1000L;
            }
            activity.handler.sendEmptyMessageDelayed(1, delay);
        }
    };
    /**
     * Sliding window of the last ten gears, read only to build the chart points.
     */
    public final ArrayList<Integer> history = new ArrayList<>();
    public ArrayList<SuitLine> points = new ArrayList<>();

    /**
     * Base64-decodes the text and XORs each byte with 0x6f before building the string with the
     * platform charset.
     */
    public static String decode(String text) {
        byte[] bytes = Base64.getDecoder().decode(text);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    /**
     * Needs pattern to be non-null, which initData checks before it sends any request. It replaces
     * levels and intervals with new lists split on the same separator, then starts the step chain
     * after 100 ms and the clock after 1000 ms.
     */
    public static void onPatternLoaded(FrequencyPreviewActivity activity) {
        activity.levels = new ArrayList<>();
        if (activity.pattern.getFrequency() != null && !TextUtils.isEmpty(activity.pattern.getFrequency())) {
            for (String str : activity.pattern.getFrequency().split(decode(decode(decode(""))))) {
                activity.levels.add(str);
            }
        }
        activity.intervals = new ArrayList<>();
        if (activity.pattern.getIntervals() != null && !TextUtils.isEmpty(activity.pattern.getIntervals())) {
            for (String str2 : activity.pattern.getIntervals().split(decode(decode(decode(""))))) {
                activity.intervals.add(str2);
            }
        }
        Logger2.log(decode(decode(decode(""))) + activity.levels.size() + decode(decode(decode("")))
                + activity.pattern.getFrequency());
        if (activity.handler != null) {
            activity.handler.sendEmptyMessageDelayed(0, 100L);
        }
        activity.totalSeconds = activity.pattern.getDuration();
        // For example, a 95 s duration gives 9 s skips. Durations under 10 s give 0, so the skip
        // buttons then leave the position unchanged.
        activity.seekStep = (int) (activity.totalSeconds * 0.1d);
        activity.tvTotalTime.setText(CommonUtils.formatTime(activity.totalSeconds));
        activity.seekbar.setMax(activity.totalSeconds);
        activity.seekbar.setProgress(0);
        Handler handler = activity.handler;
        if (handler != null) {
            handler.sendEmptyMessageDelayed(1, 1000L);
        }
    }

    /**
     * Puts the same background on all five speed labels, so the caller can then highlight just
     * one.
     */
    public final void resetSpeedBackgrounds() {
        this.tvBs30.setBackgroundResource(2131230897);
        this.tvBs20.setBackgroundResource(2131230897);
        this.tvBs15.setBackgroundResource(2131230897);
        this.tvBs10.setBackgroundResource(2131230897);
        this.tvBs5.setBackgroundResource(2131230897);
    }

    @Override
    public final void initData() {
        // Must come first, because the lines below use the bound views.
        ButterKnife.bind(this);
        setTitleText(getResources().getString(2131822001));
        this.pattern = (Frequency) getIntent().getSerializableExtra(decode(decode(decode(""))));
        Frequency extra = this.pattern;
        // A missing pattern or an empty frequency closes the screen before any request is sent.
        if (extra == null || TextUtils.isEmpty(extra.getFrequency())) {
            ToastUtils.show(getString(2131821851));
            finish();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // The body carries the custom id when it is positive, otherwise the system id when that is
        // positive; if neither is positive the body stays empty.
        try {
            if (this.pattern.getCustomId() > 0) {
                jsonObject.put(decode(decode(decode(""))), this.pattern.getCustomId());
            } else if (this.pattern.getSystemId() > 0) {
                jsonObject.put(decode(decode(decode(""))), this.pattern.getSystemId());
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        HttpClient.post(decode(decode(decode(""))), ApiUrls.FREQUENCY_DETAIL_URL, true, jsonObject, new FrequencyPreviewResultCallback(this));
        this.rightIcon.setImageResource(2131623955);
        this.slBx.setLineColors(getColor(2131099857), getColor(2131099856));
        checkPermissions(getString(2131821721), new String[]{decode(decode(decode("")))}, 10012);
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put(decode(decode(decode(""))), 17);
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        HttpClient.post(decode(decode(decode(""))), ApiUrls.CONFIG_URL, true, jsonObject2, new FrequencyPreviewCallback(this));
        // Only releasing the thumb moves playback. For example, 12 s sets stepIndex to 60, which
        // the step handler wraps to 0 if levels is shorter.
        this.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                FrequencyPreviewActivity.this.currentSecond = seekBar.getProgress();
                FrequencyPreviewActivity.this.stepIndex = FrequencyPreviewActivity.this.currentSecond * 5;
                FrequencyPreviewActivity.this.tvTime.setText(CommonUtils.formatTime(seekBar.getProgress()));
            }
        });
        // Both switches default to on and are stored under keys suffixed with token; the icons
        // below show the loaded state.
        this.vibrateEnabled = PrefsHelper.getBoolean(decode(decode(decode(""))) + token, true);
        this.loopEnabled = PrefsHelper.getBoolean(decode(decode(decode(""))) + token, true);
        if (this.vibrateEnabled) {
            this.ivMnOpen.setImageResource(2131624215);
        } else {
            this.ivMnOpen.setImageResource(2131624216);
        }
        if (this.loopEnabled) {
            this.ivXhOpen.setImageResource(2131624215);
        } else {
            this.ivXhOpen.setImageResource(2131624216);
        }
    }

    @Override
    public final void initEvents() {
    }

    @Override
    public final void initViewModel() {
    }

    @OnClick({2131296841, 2131297043, 2131296964, 2131296954, 2131297054, 2131296849, 2131296850, 2131296851, 2131296852, 2131296853, 2131297928, 2131297927, 2131297926, 2131297925, 2131297929})
    public void onClickView(View view) {
        switch (view.getId()) {
            case 2131296841:
                // Pausing removes both pending messages and stops the vibrator. Resuming from the
                // end rewinds the clock and step to 0, then restarts steps after 100 ms and ticks
                // after 1000 ms.
                if (this.playing) {
                    this.ivBf.setImageResource(2131624340);
                    if (this.handler != null) {
                        this.handler.removeMessages(1);
                        this.handler.removeMessages(0);
                    }
                    if (this.vibrator != null) {
                        this.vibrator.cancel();
                    }
                } else {
                    this.ivBf.setImageResource(2131624327);
                    if (this.handler != null) {
                        if (this.currentSecond >= this.totalSeconds) {
                            this.currentSecond = 0;
                            this.stepIndex = 0;
                        }
                        this.handler.removeMessages(1);
                        this.handler.removeMessages(0);
                        this.handler.sendEmptyMessageDelayed(0, 100L);
                        this.handler.sendEmptyMessageDelayed(1, 1000L);
                    }
                }
                this.playing = !this.playing;
                break;
            // Each of these five buttons adds a bubble of kind 0 to 4 to the periscope view.
            case 2131296849:
                this.periscope.addBubble(0);
                return;
            case 2131296850:
                this.periscope.addBubble(1);
                return;
            case 2131296851:
                this.periscope.addBubble(2);
                return;
            case 2131296852:
                this.periscope.addBubble(3);
                return;
            case 2131296853:
                this.periscope.addBubble(4);
                return;
            // Persisted at once. The change takes effect at the next step, which cancels the
            // current vibration before it checks the flag.
            case 2131296954:
                this.vibrateEnabled = !this.vibrateEnabled;
                if (this.vibrateEnabled) {
                    this.ivMnOpen.setImageResource(2131624215);
                } else {
                    this.ivMnOpen.setImageResource(2131624216);
                }
                PrefsHelper.putBoolean(decode(decode(decode(""))) + token, this.vibrateEnabled);
                return;
            // A forward skip is clamped to the end; for example, with a total of 60, a current 55
            // and a step of 6, the result is 60.
            case 2131296964:
                int total = this.totalSeconds;
                int current = this.currentSecond;
                int step = this.seekStep;
                if (current + step <= total) {
                    this.currentSecond = current + step;
                } else {
                    this.currentSecond = total;
                }
                this.stepIndex = this.currentSecond * 5;
                this.tvTime.setText(CommonUtils.formatTime(this.currentSecond));
                this.seekbar.setProgress(this.currentSecond);
                return;
            // A backward skip is clamped at 0; for example, 3 s with a step of 9 gives 0.
            case 2131297043:
                int position = this.currentSecond;
                int back = this.seekStep;
                if (position >= back) {
                    this.currentSecond = position - back;
                } else {
                    this.currentSecond = 0;
                }
                this.stepIndex = this.currentSecond * 5;
                this.tvTime.setText(CommonUtils.formatTime(this.currentSecond));
                this.seekbar.setProgress(this.currentSecond);
                return;
            // Persisted and read only when the clock passes the end.
            case 2131297054:
                this.loopEnabled = !this.loopEnabled;
                if (this.loopEnabled) {
                    this.ivXhOpen.setImageResource(2131624215);
                } else {
                    this.ivXhOpen.setImageResource(2131624216);
                }
                PrefsHelper.putBoolean(decode(decode(decode(""))) + token, this.loopEnabled);
                return;
            // A new speed only affects delays computed after this point; messages already queued
            // keep their old timing.
            case 2131297925:
                resetSpeedBackgrounds();
                this.speed = 1.0f;
                this.tvBs10.setBackgroundResource(2131231083);
                break;
            case 2131297926:
                resetSpeedBackgrounds();
                this.speed = 1.5f;
                this.tvBs15.setBackgroundResource(2131231083);
                break;
            case 2131297927:
                resetSpeedBackgrounds();
                this.speed = 2.0f;
                this.tvBs20.setBackgroundResource(2131231083);
                break;
            case 2131297928:
                resetSpeedBackgrounds();
                this.speed = 3.0f;
                this.tvBs30.setBackgroundResource(2131231083);
                break;
            case 2131297929:
                resetSpeedBackgrounds();
                this.speed = 0.5f;
                this.tvBs5.setBackgroundResource(2131231083);
                break;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.vibrator != null) {
            this.vibrator.cancel();
            this.vibrator = null;
        }
        if (this.handler != null) {
            this.handler.removeMessages(0);
            this.handler.removeMessages(1);
        }
        if (MyApplication.isConnectMode) {
            DeviceCommands.write(DeviceCommands.build(decode(decode(decode(""))), decode(decode(decode("")))));
        } else {
            BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.toBytes(decode(decode(decode("")))));
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        if (this.playing) {
            this.handler.removeMessages(1);
            this.handler.removeMessages(0);
            this.handler.sendEmptyMessageDelayed(0, 100L);
            this.handler.sendEmptyMessageDelayed(1, 1000L);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.handler = null;
    }

    @Override
    public final void initOthers() {
    }

    @Override
    public final int getLayoutId() {
        return 2131492935;
    }
}
