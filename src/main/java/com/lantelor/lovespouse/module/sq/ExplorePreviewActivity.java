/*
 * Plays a preview of a shared frequency pattern. It takes a FrequencyCollect from the launching
 * intent and asks the requester for its details. The settings reply fills the header, splits the
 * pattern into step values and per-step delays, and starts two handler loops. Message 0 walks the
 * steps: it sends each value to a bound device, feeds the last ten values to two line charts and
 * drives the phone vibrator, then reschedules itself after that step's interval. Message 1
 * advances the clock once a second. togglePlayback follows the play and sound switches for the
 * music, and stopPlayback, called from onPause and onDestroy, halts the loops, vibration, music
 * and device output.
 */
package com.lantelor.lovespouse.module.sq;

import text.EditTextUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzx.starrysky.utils.TimerTaskManager;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.BetaInfo;
import com.lantelor.lovespouse.common.bean.CollectResponse;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.bean.FrequencyCollect;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.view.FitHeightImageView;
import com.lantelor.lovespouse.common.view.SuitLines;
import com.lantelor.lovespouse.module.mine.ActionClickListener;

import app.presenter.ProfileRequester;

import app.adapter.ImageAdapter2;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.widget.SuitLine;

import app.base2.BaseActivity;

import contract.BaseView;

import player.MusicPlayer;

import util.Logger2;

import app.ble.BleAdvertiser;

import app.ble.DeviceCommands;

import app.bridge.ExploreAdCallback;

/**
 * @Description: 各种广场频率预览
 */
public class ExplorePreviewActivity extends BaseActivity implements BaseView {

    /**
     * Assigned in the static block and used to reset elapsed and index back to the start.
     */
    public static final int ZERO;

    @BindView(R.id.iv_head_bg)
    FitHeightImageView ivHeadBg;
    @BindView(R.id.img)
    RadiusImageView img;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_ts_zd)
    ImageView ivTsZd;
    @BindView(R.id.iv_ts_yy)
    ImageView ivTsYy;
    @BindView(R.id.iv_ts_sc)
    ImageView ivTsSc;
    @BindView(R.id.tv_sb_tip)
    TextView tvSbTip;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.ivDeviceLj)
    ImageView ivDeviceLj;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.sl_bx)
    SuitLines slBx;
    @BindView(R.id.sl_bx2)
    SuitLines slBx2;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_heads)
    RecyclerView rvHeads;
    @BindView(R.id.rivHead)
    RadiusImageView rivHead;
    @BindView(R.id.ivDevice)
    RadiusImageView ivDevice;

    /**
     * Holds the dialog created when the device head is tapped while no device is bound.
     */
    public Dialog dialog;


    /**
     * Message 0 reads these by index; each entry is also kept when it is not numeric, so the step
     * handler treats its last character as the intensity.
     */
    public ArrayList<String> numbers = new ArrayList<>();      //主频率列表
    /**
     * The entry at the already advanced index gives the delay in milliseconds after a step, so
     * after step k the delay comes from position k+1.
     */
    public ArrayList<String> extraNumbers = new ArrayList<>(); //间隔时间列表


    public ProfileRequester requester;
    /**
     * Starts as the intent extra and is replaced by the object in the settings reply, so later
     * reads see the server copy.
     */
    public FrequencyCollect exploreInfo;
    public BetaInfo headInfo;
    /**
     * Set in initData; onDestroy clears its timer and drops it.
     */
    public MusicPlayer playbackController;
    /**
     * Stays null until the first vibrating step fetches the service, which is why every cancel
     * call checks it first.
     */
    public Vibrator vibrator; // 震动控制器
    /**
     * The one-second tick compares elapsed with totalSeconds to decide when the clock restarts.
     */
    public int index, elapsed,
            totalSeconds; // index=当前列表位置, elapsed=已播放秒数, totalSeconds=总时长


    public boolean playing,zdEnabled,yyEnabled; // 播放开关, 震动开关, 音乐开关



    // UI Handler：处理音律更新 + 时间更新
    public final PlaybackHandler handler = new PlaybackHandler(Looper.myLooper());
    /**
     * Rolling window of at most ten intensity digits for the first chart; entries are boxed
     * Integers, and the chart loop casts them back.
     */
    public final ArrayList valueHistory = new ArrayList();
    public ArrayList chartEntries = new ArrayList();
    /**
     * Same ten-entry window for the second chart, holding the digit from two steps back.
     */
    public final ArrayList extraValueHistory = new ArrayList();
    public ArrayList extraChartEntries = new ArrayList();


    @Override
    public final int getLayoutId() {
        // Layout resource id; ButterKnife in initData binds the fields above to views in it.
        return 2131492928;
    }

    @Override
    public final void initData() {
        // Must run before any bound view field is touched below.
        ButterKnife.bind(this);

        setTitleText(getString(2131821598));
        requester = new ProfileRequester(this);
        // Read before the null check, so the permission request below is made even when the
        // activity then finishes for lack of an item.
        exploreInfo = (FrequencyCollect) getIntent().getSerializableExtra(decodeString(decodeString(decodeString(""))));

        String[] per = {decodeString(decodeString(decodeString("")))};
        checkPermissions(getString(2131821721), per, 10012);

        if (exploreInfo == null) {
            finish();
            return;
        }
        // Sends the item id; the reply comes back through onResponse and is matched by its tag.
        try {
            JSONObject json = new JSONObject();
            json.put(decodeString(decodeString(decodeString(""))), exploreInfo.getId());
            requester.submitComment(json);
        } catch (JSONException e) {
            // A put failure is only printed; setup continues.
            e.printStackTrace();
        }

        playbackController = androidx.activity.n_2.M();
        // Its reply reaches the third branch of onResponse, which fills the UI and starts both
        // loops and music.
        requester.loadSettings();

        slBx.setLineColor(getColor(com.valtazo.library.R.color.white));
        slBx2.setLineColor(getColor(com.valtazo.library.R.color.white));

        // Starts true so the settings reply begins playback without a tap.
        playing = true;
        // Both switches come from stored values read with the token, defaulting to enabled, and
        // their icons are set to match.
        zdEnabled = EditTextUtils.getBoolean(new StringBuilder().append(decodeString(decodeString(decodeString("")))), token, true);
        yyEnabled = EditTextUtils.getBoolean(new StringBuilder().append(decodeString(decodeString(decodeString("")))), token, true);
        ivTsYy.setImageResource(yyEnabled ? 2131624466 : 2131624465);
        ivTsZd.setImageResource(zdEnabled ? 2131624468 : 2131624467);

    }


    @Override
    public final void initEvents() {




        // The listener receives this activity so it can act on its fields.
        seekbar.setOnSeekBarChangeListener(new ExplorePreviewSeekListener(this));

    }

    /**
     * 响应事件：按钮交互
     */
    @OnClick({R.id.iv_head_2, R.id.iv_male, R.id.iv_female_2, R.id.iv_head_mask_close, R.id.iv_head_mask, R.id.radius_image_view_2, R.id.tv_name_2})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_head_2:
                // Only with no bound device is a dialog shown; with a device bound the tap does
                // nothing.
                if (MyApplication.bindInfo == null) {
                    dialog = DialogHelper.createSimpleMessageDialog(ExplorePreviewActivity.this, getString(2131821327), getString(2131821466), new ActionClickListener(this, 11));
                }
                return;
            case R.id.iv_male:
                // Removing both messages before re-posting keeps a single chain of each loop; a
                // duplicate chain would step twice as fast. index and elapsed keep their values,
                // so resuming continues from the paused step and second.
                playing = !playing;
                if (playing) {
                    ivStart.setImageResource(2131624293);
                    if (handler != null) {
                        handler.removeMessages(0);
                        handler.removeMessages(1);
                        handler.sendEmptyMessageDelayed(0, 100L);
                        handler.sendEmptyMessageDelayed(1, 1000L);
                    }
                    //  恢复音乐播放
                    togglePlayback(yyEnabled);
                } else {
                    // Pausing stops both loops, the vibration and the music, but keeps the
                    // position in the pattern.
                    ivStart.setImageResource(2131624301);
                    if (handler != null) {
                        handler.removeMessages(0);
                        handler.removeMessages(1);
                    }
                    if (vibrator != null) {
                        vibrator.cancel();
                    }
                    //  暂停音乐播放
                    togglePlayback(false);
                }
                return;
            case R.id.iv_female_2:
                // The sound switch only reaches the player while playing; otherwise the next
                // resume reads yyEnabled.
                yyEnabled = !yyEnabled;
                ivTsYy.setImageResource(yyEnabled ? 2131624466 : 2131624465);
                if (!playing) {
                    return;
                }
                // 频率播放中切换
                togglePlayback(yyEnabled);
                return;
            case R.id.iv_head_mask_close:
                // Takes effect at the next step, because message 0 cancels the vibrator and checks
                // zdEnabled before starting a new pattern.
                zdEnabled = !zdEnabled;
                ivTsZd.setImageResource(zdEnabled ? 2131624468 : 2131624467);
                return;
            case R.id.iv_head_mask:
                JSONObject json = new JSONObject();
                try {
                    // The icon and flag flip before the request is sent. Collecting sends the
                    // single id, while un-collecting sends the id inside an array. The reply shows
                    // a toast and reloads settings.
                    if (exploreInfo.getIsCollect() != 1) {
                        ivTsSc.setImageResource(2131624456);
                        exploreInfo.setIsCollect(1);
                        json.put(decodeString(decodeString(decodeString(""))), exploreInfo.getId());
                        requester.submitStatus(json);
                    } else {
                        ivTsSc.setImageResource(2131624457);
                        exploreInfo.setIsCollect(0);
                        JSONArray array = new JSONArray();
                        array.put(exploreInfo.getId());
                        json.put(decodeString(decodeString(decodeString(""))), array);
                        requester.submitProfile(json);
                    }
                    return;
                } catch (JSONException e) {
                    // A put failure here is rethrown unchecked instead of being ignored.
                    throw new RuntimeException(e);
                }
            case R.id.radius_image_view_2:
            case R.id.tv_name_2:
                Bundle bundle = new Bundle();
                // The user id is added only when an item is present; the profile screen is
                // launched either way.
                if (exploreInfo != null) {
                    bundle.putInt(decodeString(decodeString(decodeString(""))), exploreInfo.getUserId());
                }
                Logger2.launch(ExplorePreviewActivity.this, FriendHomeActivity.class, bundle);
                return;

            default:
                return;
        }}

    /**
     * 资源释放：停止播放并释放计时器
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops output before the timer is released; the timer and controller references are then
        // cleared so nothing reaches them after destruction.
        stopPlayback();
        if (playbackController != null) {
            TimerTaskManager tm = playbackController.timer;
            if (tm != null) {
                tm.f();
            }
            playbackController.timer = null;
            playbackController = null;
        }
    }

    /**
     * 生命周期：停止播放，震动，定时器
     */
    @Override
    public final void onPause() {
        super.onPause();
        // Halts the loops, vibration, music and device output; the playing flag keeps its value.
        stopPlayback();
    }

    @Override
    public final void initViewModel() {}

    @Override
    public final void initOthers() {}

    @Override
    public final void showToast(String s) {
        ToastUtils.showLongToast(s);
    }

    @Override
    public final void onResponse(Object obj) {
        // Replies are told apart by tag: header info, a collect result, or the item settings.
        if (obj == null || !(obj instanceof CollectResponse)) {
            return;
        }
        CollectResponse response = (CollectResponse) obj;
        if (response.getTag() != null && response.getTag().equals(decodeString(decodeString(decodeString(""))))) {
            headInfo = response.betaInfo;
            // The avatar wall is built only when at least one avatar exists; the count line below
            // is set whenever header info arrived.
            if (headInfo != null && headInfo.getAvatars().size() > 0) {
                // 底部头像墙
                LinearLayoutManager horizontal = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                rvHeads.setLayoutManager(horizontal);
                ImageAdapter2 imageAdapter = new ImageAdapter2(this, headInfo.getAvatars());
                rvHeads.setAdapter(imageAdapter);
            }
            if (headInfo != null) {
                String countYzText = decodeString(decodeString(decodeString(""))) + headInfo.getCount();
                tvCount.setText(String.format(getString(2131821322), countYzText));
            }

        } else if (response.getTag() != null && response.getTag().equals(decodeString(decodeString(decodeString(""))))) {
            // Reloading runs the settings branch again, which resets elapsed and the seek bar to
            // zero and restarts both loops; index is not reset, so the pattern continues from its
            // current step.
            ToastUtils.showLongToast(response.getResponse().getMessage());
            requester.loadSettings();
        } else if (response.getTag() != null && response.getTag().equals(decodeString(decodeString(decodeString(""))))) {
            // loadSettings 返回 -> 填充 UI
            exploreInfo = response.getCollection();
            if (exploreInfo != null) {
                if (exploreInfo.getUser() != null) {
                    if (!TextUtils.isEmpty(exploreInfo.getUser().getAvatar())) {
                        ImageLoader.getInstance().loadImage(this, rivHead, exploreInfo.getUser().getAvatar());
                    }
                    tvName.setText(exploreInfo.getUser().getNickname());
                }
                if (!TextUtils.isEmpty(exploreInfo.getBgImg())) {
                    ImageLoader.getInstance().loadFitImage(this, ivHeadBg, exploreInfo.getBgImg());
                    ImageLoader.getInstance().loadImage(this, img, exploreInfo.getBgImg());
                }
                ivTsSc.setImageResource(exploreInfo.getIsCollect() == 1 ? 2131624456 : 2131624457);
                // Shows the bound device's picture and linked icon, or default images when nothing
                // is bound.
                if (MyApplication.bindInfo != null) {
                    ImageLoader.getInstance().loadImage(this, ivDevice, MyApplication.bindInfo.getPics());
                    ivDeviceLj.setImageResource(2131624356);
                } else {
                    ivDevice.setImageResource(2131623937);
                    ivDeviceLj.setImageResource(2131624355);
                }
                tvTime.setText(decodeString(decodeString(decodeString(""))));
                elapsed = ZERO;
                if (exploreInfo.getFrequency() != null) {
                    // The seek bar max is the duration, so progress counts seconds; tick 30 of 60
                    // puts it halfway.
                    totalSeconds = exploreInfo.getFrequency().getDuration();
                    tvTotalTime.setText(CommonUtils.formatTime(totalSeconds));
                    seekbar.setMax(totalSeconds);
                    numbers = new ArrayList<>();
                    if (exploreInfo.getFrequency().getFrequency() != null && !TextUtils.isEmpty(exploreInfo.getFrequency().getFrequency())) {
                        // Every piece is stored, but only numeric ones feed the tip check.
                        String[] split = exploreInfo.getFrequency().getFrequency().split(decodeString(decodeString(decodeString(""))));
                        for (String str : split) {
                            numbers.add(str);
                            if (CommonUtils.isNumeric(str)) {
                                // 大于20时根据设备类型显示提示
                                int intValue = Integer.parseInt(str);
                                // With a device bound, visibility is set once per classic item in
                                // list order, so the last item decides. For ids [1, 3] it becomes
                                // VISIBLE and then INVISIBLE, leaving the tip hidden. Without
                                // values over 20 the tip keeps its layout state.
                                if (intValue > 20) {
                                    if (MyApplication.bindInfo != null) {
                                        List<DeviceInfo.ClassicItem> classicList = MyApplication.bindInfo.getClassicIds();
                                        if (classicList != null && classicList.size() > 0) {
                                            for (int j = 0; j < classicList.size(); j++) {
                                                if (classicList.get(j).getId() == 1 || classicList.get(j).getId() == 7 || classicList.get(j).getId() == 11) {
                                                    tvSbTip.setVisibility(View.VISIBLE);
                                                } else {
                                                    tvSbTip.setVisibility(View.INVISIBLE);
                                                }
                                            }
                                        }
                                    } else {
                                        // 未连接设备时显示提示
                                        tvSbTip.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                    // Interval strings are stored unchecked; message 0 later parses the chosen one
                    // with Integer.parseInt.
                    extraNumbers = new ArrayList<>();
                    if (exploreInfo.getFrequency().getIntervals() != null && !TextUtils.isEmpty(exploreInfo.getFrequency().getIntervals())) {
                        String[] extraRateList = exploreInfo.getFrequency().getIntervals().split(decodeString(decodeString(decodeString(""))));
                        for (String str2 : extraRateList) {
                            extraNumbers.add(str2);
                        }
                    }
                }
                // Same restart as the play toggle: clock and seek bar at zero, step loop after 100
                // ms, clock tick after one second.
                seekbar.setProgress(0);
                ivStart.setImageResource(2131624293);
                if (handler != null) {
                    handler.removeMessages(0);
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(0, 100L);
                    handler.sendEmptyMessageDelayed(1, 1000L);
                }
                togglePlayback(yyEnabled);
            }
        }
    }

    /**
     * 开始/恢复播放：设置数据源并开始播放。
     * @param play true=恢复播放, false=暂停
     */
    public final void togglePlayback(boolean play) {
        // Pauses only when asked to stop while music is playing; a stop request with nothing
        // playing does nothing.
        if (playbackController != null && playbackController.isPlaying() && !play) {
            // 切离音乐播放 → 暂停
            if (playbackController.isPlaying()) {
                playbackController.pause();
            }
            return;
        }
        if (play) {
            Logger2.log(decodeString(decodeString(decodeString(""))) + playbackController.isPaused());
            // A paused player with a position past zero resumes; otherwise a track starts from the
            // item's music URL, if it has one.
            if (playbackController.isPaused() && playbackController.getPosition() > 0L) {
                // 恢复暂停的播放
                playbackController.core.resume();
            } else if (exploreInfo != null && exploreInfo.getMusic() != null
                    && !TextUtils.isEmpty(exploreInfo.getMusic().getUrl())) {
                // 新播放：设置 URL 并开始播放
                playbackController.setUrl(exploreInfo.getMusic().getUrl());
                playbackController.play(new ExploreAdCallback(this, 1), decodeString(decodeString(decodeString(""))));
            }
        }
    }

    /** 停止播放 */
    public final void stopPlayback() {
        // Clears both loops before touching outputs, so no queued step can restart the vibrator or
        // the device afterwards.
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (playbackController != null) {
            playbackController.pause();
        }
        // 停止设备频率
        if (MyApplication.flagV) {
            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.encode(decodeString(decodeString(decodeString("")))));
        } else {
            DeviceCommands.write(new byte[]{0, 0});
        }
    }

    static {
        ZERO = 0;
    }

    /**
     * Base64-decodes the input, XORs each byte with 111 and builds a String with the platform
     * default charset.
     */
    public static String decodeString(String str) {
        byte[] bArr = Base64.getDecoder().decode(str);
        for (int i = 0; i < bArr.length; i++) {
            bArr[i] = (byte) (bArr[i] ^ 111);
        }
        return new String(bArr);
    }

    final class PlaybackHandler extends Handler {
        PlaybackHandler(Looper looper) {
            super(looper);
        }

        /**
         * Same Base64 and XOR-111 transform as decodeString, kept on the handler.
         */
        public String decode189(String str) {
            byte[] bArr = Base64.getDecoder().decode(str);
            for (int i = 0; i < bArr.length; i++) {
                bArr[i] = (byte) (bArr[i] ^ 111);
            }
            return new String(bArr);
        }

        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 0) {
                int i;
                if (index >= numbers.size()) {
                    index = 0;
                }
                String time = numbers.get(index);
                // Intensity is the last character: "15" gives 5 and "3" gives 3, while a
                // non-numeric character gives 0.
                String intensityStr = time.substring(time.length() - 1); // 取最后一位
                int t1 = CommonUtils.isNumeric(intensityStr) ? Integer.parseInt(intensityStr) : 0;
                // The second chart plots the step two places back, so at index 4 it uses
                // numbers[2]; the first two steps plot 0.
                if (index >= 2) {
                    String t2 = numbers.get(index - 2).substring(numbers.get(index - 2).length() - 1);
                    i = CommonUtils.isNumeric(t2) ? Integer.parseInt(t2) : 0;
                } else {
                    i = 0;
                }
                Logger2.log(decode189(decode189(decode189(""))) + time + decode189(decode189(decode189(""))) + t1);
                // Device output only happens when a device is bound. With flagV it goes by
                // advertising, skipped while flagU is set. Otherwise direct writes run: "15"
                // becomes {5,1}, "7" becomes {7,0}, and zero or less becomes {0,0}.
                if (MyApplication.bindInfo != null) {
                    // 大于10时减10并标记1
                    if (MyApplication.flagV) {
                        if (!MyApplication.flagU) {
                            BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.encodeValue(decode189(decode189(decode189(""))), time));
                        }
                    } else if (Integer.parseInt(time) > 10) {
                        DeviceCommands.write(new byte[]{(byte) (Integer.parseInt(time) - 10), 1});
                    } else if (Integer.parseInt(time) > 0) {
                        DeviceCommands.write(new byte[]{(byte) Integer.parseInt(time), 0});
                    } else {
                        DeviceCommands.write(new byte[]{0, 0});
                    }
                }
                // Dropping the oldest entry before adding keeps each chart at ten points; both
                // entry lists are rebuilt from history every step.
                chartEntries = new ArrayList();
                ArrayList arrayList = valueHistory;
                if (arrayList.size() >= 10) {
                    arrayList.remove(0);
                }
                arrayList.add(t1);
                for (int j = 0; j < arrayList.size(); j++) {
                    chartEntries.add(new SuitLine(decodeString(decodeString(decodeString(""))), ((Integer) arrayList.get(j)).intValue()));
                }
                if (slBx != null) {
                    slBx.feed(chartEntries);
                }
                extraChartEntries = new ArrayList();
                ArrayList extraHistory = extraValueHistory;
                if (extraHistory.size() >= 10) {
                    extraHistory.remove(0);
                }
                extraHistory.add(i);
                for (int k = 0; k < extraHistory.size(); k++) {
                    extraChartEntries.add(new SuitLine(decodeString(decodeString(decodeString(""))), ((Integer) extraHistory.get(k)).intValue()));
                }
                if (slBx2 != null) {
                    slBx2.feed(extraChartEntries);
                }
                // Advancing before the lookup means the delay for this step comes from the next
                // position in extraNumbers; the decoded default is used past its end.
                index++;
                if (vibrator != null) {
                    vibrator.cancel();
                }
                String nextTime = decode189(decode189(decode189("")));
                if (extraNumbers != null && index < extraNumbers.size()) {
                    nextTime = extraNumbers.get(index);
                }
                // Vibration runs only for intensity 1 to 9 while playing with vibration on. Each
                // pattern alternates wait and buzz times, and repeat index 2 loops the last
                // wait/buzz pair until the next step cancels it. Level 1 buzzes 150 ms after 90 ms
                // gaps and level 8 buzzes 1500 ms after 20 ms gaps, so higher levels buzz longer.
                if (t1 > 0) {
                    if (!playing || !zdEnabled) {
                        if (vibrator != null) {
                            vibrator.cancel();
                        }
                    } else {
                        vibrator = (Vibrator) getSystemService(decodeString(decodeString(decodeString(""))));
                        switch (t1) {
                            case 1:
                                vibrator.vibrate(new long[]{90, 150, 90, 150}, 2);
                                break;
                            case 2:
                                vibrator.vibrate(new long[]{80, 300, 80, 300}, 2);
                                break;
                            case 3:
                                vibrator.vibrate(new long[]{70, 500, 70, 500}, 2);
                                break;
                            case 4:
                                vibrator.vibrate(new long[]{60, 700, 60, 700}, 2);
                                break;
                            case 5:
                                vibrator.vibrate(new long[]{50, 900, 50, 900}, 2);
                                break;
                            case 6:
                                vibrator.vibrate(new long[]{40, 1100, 40, 1100}, 2);
                                break;
                            case 7:
                                vibrator.vibrate(new long[]{30, 1300, 30, 1300}, 2);
                                break;
                            case 8:
                                vibrator.vibrate(new long[]{20, 1500, 20, 1500}, 2);
                                break;
                            // The intensity is one digit, so only 9 reaches this case.
                            default:
                                vibrator.vibrate(new long[]{10, 1700, 10, 1700}, 2);
                                break;
                        }
                    }
                } else if (vibrator != null) {
                    vibrator.cancel();
                }

                // Wraps after the last step; its delay was already read at index ==
                // numbers.size().
                if (index == numbers.size()) {
                    index = ZERO;
                }
                if (handler != null) {
                    // The next step fires after the chosen interval in milliseconds.
                    handler.sendEmptyMessageDelayed(0, Integer.parseInt(nextTime));
                    return;
                }
                return;
            }
            // Passing the total restarts the clock at zero and reposts both loops, without
            // resetting index. With a total of 60, tick 61 shows zero, and the seek bar stays at
            // 60 until the next tick sets it to 1.
            int elapse = ExplorePreviewActivity.this.elapsed + 1;
            elapsed = elapse;
            int totalSeconds2 = ExplorePreviewActivity.this.totalSeconds;
            if (elapse > totalSeconds2) {
                ExplorePreviewActivity.this.elapsed = ExplorePreviewActivity.ZERO;
                tvTime.setText(CommonUtils.formatTime(elapsed));
                if (handler == null) {
                    return;
                }
                handler.removeMessages(1);
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 100L);
                handler.sendEmptyMessageDelayed(1, 1000L);
                return;
            }
            // A normal tick shows the new second, moves the seek bar and posts the next tick.
            tvTime.setText(CommonUtils.formatTime(elapse));
            seekbar.setProgress(ExplorePreviewActivity.this.elapsed);
            if (handler == null) {
                return;
            }
            handler.sendEmptyMessageDelayed(1, 1000L);
        }
    }
}
