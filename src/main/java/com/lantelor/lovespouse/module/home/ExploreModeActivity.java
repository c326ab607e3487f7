/*
 * Runs the explore-mode player: it pages a list of frequency items into a banner, shows one item
 * at a time, and plays its segments on a timed Handler loop that drives a bound device, phone
 * vibration, a chart and a progress clock. Server replies come back through onResult, where a tag
 * string selects the branch, and the first page builds the banner and wires its four toggle
 * callbacks. Page changes run through onPageSelected, which gates items beyond the first behind
 * checkPermission before playback restarts. The playing, soundOn and autoPlay flags are shared
 * between the ticker, the toggles and the preference store, and stopPlayback is the one place that
 * halts the loop, vibration, music and device output together.
 */
package com.lantelor.lovespouse.module.home;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.BetaInfo;
import com.lantelor.lovespouse.common.bean.CollectResponse;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.bean.FrequencyCollect;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.view.FitHeightImageView;
import com.lantelor.lovespouse.common.view.gallery.BannerAdapter2;
import com.lantelor.lovespouse.common.view.gallery.BannerViewPager;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;

import app.adapter.ImageAdapter2;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import app.base2.BaseActivity;
import app.bridge.DialogDismissListener;
import app.bridge.ExploreAdCallback;
import app.presenter.ProfileRequester;
import app.presenter.SpouseRepository;
import app.ui.ClickHandler2;

import util.Logger2;
import text.EditTextUtils;
import contract.BaseView;
import player.MusicPlayer;
import player.PlayerCore;
import player.MediaPlayerHandle;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExploreModeActivity extends BaseActivity implements BaseView {

    @BindView(R.id.iv_head_bg)
    FitHeightImageView ivHeadBg;
    @BindView(R.id.riv_head)
    RadiusImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_heads)
    RecyclerView rvHeads;
    @BindView(R.id.banner)
    BannerViewPager banner;
    @BindView(R.id.tv_tip)
    TextView tvSbTip;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_totalTime)
    TextView tvTotalTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_no)
    TextView tvCount;
    @BindView(R.id.rl_rd)
    RelativeLayout rlRd;
    /**
     * Music player obtained in initData; onDestroy cancels its timer and drops it, so it is null
     * after teardown.
     */
    public MusicPlayer player;
    /**
     * Purchase and audience info from the settings reply; null until that reply arrives, and
     * checkPermission reloads it when it is still missing.
     */
    public BetaInfo heads;
    /**
     * One-based page of items to request; raised when the last loaded page is reached and lowered
     * again when that page comes back empty.
     */
    public int pageNo = 1;
    public ProfileRequester reporter;
    public Vibrator vibrator;
    public Dialog dialog;
    /**
     * Stage of the guide overlay, 1 to 4, set to 1 only when the overlay is shown in initData.
     */
    public int guideStep;

    /**
     * playing gates the whole segment loop, soundOn gates phone vibration and autoPlay gates the
     * music track; each is read back from preferences per token.
     */
    public boolean playing, soundOn, autoPlay;
    /**
     * Length of the current item in seconds, also used as the seek bar maximum.
     */
    public int totalSeconds;
    /**
     * Seconds shown on the clock; the clock tick wraps it back to 0 once it passes totalSeconds.
     */
    public int elapsedSeconds;
    // Message 0 plays the next frequency segment, message 1 advances the elapsed time every second
    public final Handler ticker = new Handler(Looper.myLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other message number is treated as the one-second clock tick.
            if (msg.what == 0) {
                // With no segments loaded yet the loop keeps polling every 300 ms instead of
                // stopping, so segments filled in later start playing on their own.
                if (segments.size() == 0) {
                    if (ticker != null)
                        ticker.sendEmptyMessageDelayed(0, 300);
                    return;
                }
                // Wraps the index when the segment list was replaced by a shorter one while the
                // loop was running.
                if (segmentIndex >= segments.size()) {
                    segmentIndex = 0;
                }
                // Only the last character of a segment sets the level; for "13" the level is 3,
                // and a segment ending in a non-digit gives level 0.
                String freq = segments.get(segmentIndex);
                int frequency = 0;
                int frequency1 = 0;
                if (CommonUtils.isNumeric(freq.substring(freq.length() - 1))) {
                    frequency = Integer.parseInt(freq.substring(freq.length() - 1));
                }
                // The chart's second value comes from the segment two places back, and stays 0 for
                // the first two segments.
                if (segmentIndex >= 2) {
                    String freq1 = segments.get(segmentIndex - 2);
                    if (CommonUtils.isNumeric(freq1.substring(freq1.length() - 1))) {
// 如果字符串以数字结尾，则尝试将其转为数字
                        frequency1 = Integer.parseInt(freq1.substring(freq1.length() - 1));
                    }
                }
                Logger2.log(decodeString(decodeString(decodeString(""))) + freq + decodeString(decodeString(decodeString(""))) + frequency);
                // Device output is sent only while a device is bound; one branch advertises the
                // raw segment text, the other sends a two-byte command built from its numeric
                // value.
                if (MyApplication.bindInfo != null) {
                    if (MyApplication.flagV) {
                        if (!MyApplication.flagU) {
                            BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildCommand(decodeString(decodeString(decodeString(""))), freq));
                        }
                    } else {
                        // Values above 10 are sent minus 10 with a second byte of 1, so "13"
                        // becomes {3, 1}; 1 to 10 go as {value, 0}, and 0 or less as {0, 0}.
                        if (Integer.parseInt(freq) > 10) {
                            byte[] command = new byte[]{(byte) (Integer.parseInt(freq) - 10), 1};
                            DeviceCommands.sendCommand(command);
                        } else {
                            if (Integer.parseInt(freq) > 0) {
                                byte[] command = new byte[]{(byte) Integer.parseInt(freq), 0};
                                DeviceCommands.sendCommand(command);
                            } else {
                                byte[] command = new byte[]{(byte) 0, 0};
                                DeviceCommands.sendCommand(command);
                            }
                        }
                    }
                }
                // Moves the chart with the current level and the level from two segments back.
                banner.updateCharts(frequency, frequency1);
                segmentIndex++;
                // Stops the previous segment's vibration before a new pattern is chosen.
                if (vibrator != null) {
                    vibrator.cancel();
                }
                // The delay before the next segment is read from segmentTags at the already
                // advanced index, so the interval list is one step ahead of the segment list.
                String divider = decodeString(decodeString(decodeString("")));
                if (segmentTags != null && segmentIndex < segmentTags.size()) {
                    divider = segmentTags.get(segmentIndex);
                }

                // Phone vibration runs only when the loop is marked playing and sound is on;
                // otherwise any running vibration is cancelled.
                if (frequency > 0) {
                    if (!playing || !soundOn) {
                        if (vibrator != null) {
                            vibrator.cancel();
                        }
                    } else {
                        vibrator = (Vibrator) getSystemService(decodeString(decodeString(decodeString(""))));
                        // Each pattern is wait, on, off, on in milliseconds, repeated from index
                        // 2; a higher level shortens the gap and lengthens the pulse, so level 3
                        // gives 70 ms off and 500 ms on, and level 9 falls to the default 10 ms
                        // off and 1700 ms on.
                        switch (frequency) {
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
                            default:
                                vibrator.vibrate(new long[]{10, 1700, 10, 1700}, 2);
                        }
                    }
                } else {
                    if (vibrator != null) {
                        vibrator.cancel();
                    }
                }
                // Resets to 0 after the last segment so the item loops until it is stopped.
                if (segmentIndex == segments.size()) {
                    segmentIndex = 0;
                }
                // The interval string is parsed as milliseconds; the segment loop keeps itself
                // going only by this re-post.
                if (ticker != null)
                    ticker.sendEmptyMessageDelayed(0, Integer.parseInt(divider));
            } else {
                elapsedSeconds++;
                // Once the count passes the duration, for example tick 61 of a 60 second item, the
                // clock shows 0 and the segment loop is restarted from a clean queue after 100 ms.
                if (elapsedSeconds > totalSeconds) {
                    elapsedSeconds = 0;
                    tvTime.setText(CommonUtils.formatSeconds(elapsedSeconds));
                    if (ticker != null) {
                        ticker.removeMessages(1);
                        ticker.removeMessages(0);
                        ticker.sendEmptyMessageDelayed(0, 100);
                    }
                } else {
                    tvTime.setText(CommonUtils.formatSeconds(elapsedSeconds));
                    seekbar.setProgress(elapsedSeconds);
                }
                // Re-posted on every tick, including right after the wrap, so the clock runs until
                // stopPlayback or a page change removes message 1.
                if (ticker != null)
                    ticker.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };
    /**
     * Segment strings of the current item, split from its frequency text; the ticker reads them in
     * order.
     */
    public ArrayList<String> segments = new ArrayList<>();
    /**
     * Per-segment delays in milliseconds, split from the item's interval text; the ticker reads
     * the entry after the one it just played.
     */
    public ArrayList<String> segmentTags = new ArrayList<>();
    /**
     * Next segment for the ticker to play; it is not reset when a new item is shown, and the
     * ticker wraps it when it runs past the end.
     */
    public int segmentIndex;
    /**
     * Banner page now shown; checkPermission treats page 0 as always allowed.
     */
    public int bannerPos = 0;
    public static final int DEFAULT_INDEX = 0;


    /**
     * Item shown now; set by showItem, by the banner toggles and by the single-item reply.
     */
    public FrequencyCollect currentItem;
    /**
     * All items loaded so far, in page order; the banner adapter is pointed at this same list.
     */
    public ArrayList<FrequencyCollect> items = new ArrayList<>();
    public SpouseRepository promptHelper;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_explore_mode;
    }

    @Override
    public final void initViewModel() {
    }

    /**
     * Binds views, marks the loop as playing, asks for the first page of items, requests a
     * permission with request code 10012 and shows the guide overlay unless its preference flag is
     * already set.
     */
    @Override
    public final void initData() {
        ButterKnife.bind(this);
        setTitleText(getString(R.string.pension));
        reporter = new ProfileRequester(this);
        promptHelper = new SpouseRepository(this);
        playing = true;
        PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))) + token, true);
        reportPage();
        String[] arrayListType = {decodeString(decodeString(decodeString("")))};
        checkPermissions(getString(R.string.think_phone), arrayListType, 10012);
        player = androidx.activity.n_2.M();
        if (!EditTextUtils.getBooleanFlag(new StringBuilder().append(decodeString(decodeString(decodeString("")))), token, false)) {
            rlRd.setVisibility(View.VISIBLE);
            guideStep = 1;
        } else {
            rlRd.setVisibility(View.GONE);
        }
    }

    @Override
    public final void initOthers() {

    }

    /**
     * Base64-decodes the input and XORs each byte with the character 'o', then builds a String
     * from the result with the platform default charset; callers apply it three times in a row.
     */
    public static String decodeString(String encodedString) {
        byte[] decodeBuffer = Base64.getDecoder().decode(encodedString);
        byte[] decodedBytes = new byte[decodeBuffer.length];

        for (int i = 0; i < decodeBuffer.length; i++) {
            decodedBytes[i] = (byte) (decodeBuffer[i] ^ 'o');
        }

        return new String(decodedBytes);
    }

    @Override
    public final void initEvents() {
        // The seek bar stays disabled, so it only shows progress set by the ticker and showItem.
        seekbar.setOnSeekBarChangeListener(new ExploreModeActivitySeekListener(this));
        seekbar.setEnabled(false);
    }

    /**
     * The avatar and the name open the friend page, passing the current item's user id only when
     * an item is shown; the overlay advances the guide.
     */
    @OnClick({R.id.riv_head, R.id.tv_name, R.id.rl_rd})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
            case R.id.riv_head:
                Bundle bundle = new Bundle();
                if (currentItem != null)
                    bundle.putInt(decodeString(decodeString(decodeString(""))), currentItem.getUserId());
                Logger2.navigate(this, FriendHomeActivity.class, bundle);
                break;
            case R.id.rl_rd:
                // Each tap on the overlay swaps in the next guide image; the fourth tap hides it,
                // saves the seen flag and starts playback, while any other stage value does
                // nothing.
                if (guideStep == 1) {
                    rlRd.setBackgroundResource(R.drawable.guide_1);
                    guideStep = 2;
                } else if (guideStep == 2) {
                    rlRd.setBackgroundResource(R.drawable.guide_2);
                    guideStep = 3;
                } else if (guideStep == 3) {
                    rlRd.setBackgroundResource(R.drawable.guide_3);
                    guideStep = 4;
                } else if (guideStep == 4) {
                    rlRd.setVisibility(View.GONE);
                    PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))) + token, true);
                    startPlayback();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Allows playback when the user has bought access or the banner is on its first page;
     * otherwise it returns false after either showing the count dialog, when purchase info is
     * known, or requesting that info again.
     */
    public final boolean checkPermission() {
        if ((heads != null && heads.isBuy()) || bannerPos == 0) {
            // 如果购买了或者第一首显示
            return true;
        } else if (heads != null) {
            // Posts an action through the repository before the count dialog opens.
            promptHelper.postAction(decodeString(decodeString(decodeString(""))));
            dialog = DialogHelper.showCountDialog(this, heads, new ClickHandler2(this, 18));
            dialog.setOnDismissListener(new DialogDismissListener(this, 0));
        } else {
            reporter.loadSettings();
        }
        return false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stopping first also sends the device its stop command before the player is released.
        stopPlayback();
        if (player != null) {
            if (player.timer != null) {
                player.timer.f();
            }
            player.timer = null;
            player = null;
        }
    }

    /**
     * Fills the header, clock, seek bar and segment lists for the item at position; positions past
     * the loaded list change nothing except that the settings are requested again.
     */
    public final void showItem(int position) {
        reporter.loadSettings();
        if (items.size() > position) {
            currentItem = items.get(position);
            JSONObject jsonObject = new JSONObject();
            try {
                // Reports which item is now being viewed, by its id.
                jsonObject.put(decodeString(decodeString(decodeString(""))), currentItem.getId());
                reporter.submitComment(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (currentItem != null && currentItem.getUser() != null) {
                if (!TextUtils.isEmpty(currentItem.getUser().getAvatar())) {
                    ImageLoader.getInstance().loadAvatar(this, rivHead, currentItem.getUser().getAvatar());
                }
                tvName.setText(currentItem.getUser().getNickname());
            }
            if (!TextUtils.isEmpty(currentItem.getBgImg())) {
                ImageLoader.getInstance().loadCover(this, ivHeadBg, currentItem.getBgImg());
            }
            // The clock and the counter are both reset; the ticker keeps counting from
            // elapsedSeconds.
            tvTime.setText(decodeString(decodeString(decodeString(""))));
            elapsedSeconds = 0;

            // The duration, seek bar and segment lists are only replaced when the item carries
            // frequency data, so an item without it keeps the previous item's segments.
            if (currentItem.getFrequency() != null) {
                totalSeconds = currentItem.getFrequency().getDuration();
                tvTotalTime.setText(CommonUtils.formatSeconds(totalSeconds));
                seekbar.setMax(totalSeconds);
                segments = new ArrayList<>();
                if (currentItem.getFrequency().getFrequency() != null && !TextUtils.isEmpty(currentItem.getFrequency().getFrequency())) {
                    // Each split piece is kept even when it is not numeric; only numeric pieces
                    // above 20 affect the tip.
                    String[] frequencyArray = currentItem.getFrequency().getFrequency().split(decodeString(decodeString(decodeString(""))));
                    for (String frequency : frequencyArray) {
                        segments.add(frequency);
                        if (CommonUtils.isNumeric(frequency)) {
                            if (Integer.parseInt(frequency) > 20) {
                                if (MyApplication.bindInfo != null) {
                                    List<DeviceInfo.ClassicItem> scenes = MyApplication.bindInfo.getClassicIds();
                                    if (scenes != null && scenes.size() > 0) {
                                        for (int i = 0; i < scenes.size(); i++) {
                                            // The loop overwrites the tip on every scene, so the
                                            // last scene in the list decides: visible if its id is
                                            // 1, 7 or 11, hidden otherwise; without a bound device
                                            // the tip is always shown.
                                            if (scenes.get(i).getId() == 1 || scenes.get(i).getId() == 7 || scenes.get(i).getId() == 11) {
                                                tvSbTip.setVisibility(View.VISIBLE);
                                            } else {
                                                tvSbTip.setVisibility(View.INVISIBLE);
                                            }
                                        }
                                    }
                                } else {
                                    tvSbTip.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
                // Intervals are rebuilt alongside segments so the ticker's delays match the new
                // item.
                segmentTags = new ArrayList<>();
                if (currentItem.getFrequency().getIntervals() != null && !TextUtils.isEmpty(currentItem.getFrequency().getIntervals())) {
                    String[] segmentArray = currentItem.getFrequency().getIntervals().split(decodeString(decodeString(decodeString(""))));
                    for (String segment : segmentArray) {
                        segmentTags.add(segment);
                    }
                }
            }
            seekbar.setProgress(0);
        }
    }

    /**
     * true starts or resumes the current item's music; false stops the player only when it is
     * playing.
     */
    public final void setPlaying(boolean play) {
        if (player == null || !player.isPlaying() || play) {
            if (play) {
                Logger2.log(decodeString(decodeString(decodeString(""))) + player.isPlaying());
                // A player that reports playing and has advanced past 0 is resumed; otherwise the
                // current item's music URL is loaded and played from the start, and nothing
                // happens when the item has no URL.
                if (player.isPlaying() && player.getPosition() > 0) {
                    player.core.resume();
                } else {
                    if (currentItem != null && currentItem.getMusic() != null && !TextUtils.isEmpty(currentItem.getMusic().getUrl())) {
                        player.setUrl(currentItem.getMusic().getUrl());
                        player.play(new ExploreAdCallback(this, 0), decodeString(decodeString(decodeString(""))));
                    }
                }
            }
        } else {
            if (player.isPlaying()) {
                player.stop();
            }
        }
    }

    /**
     * Clears both queued messages before scheduling so repeated calls never leave two loops
     * running; the first segment plays after 100 ms and the clock first ticks after 1 s.
     */
    public final void startPlayback() {
        if (ticker != null) {
            ticker.removeMessages(0);
            ticker.removeMessages(1);
            ticker.sendEmptyMessageDelayed(0, 100);
            ticker.sendEmptyMessageDelayed(1, 1000);
        }
        // The music follows the saved autoPlay flag, which defaults to true.
        autoPlay = EditTextUtils.getBooleanFlag(new StringBuilder().append(decodeString(decodeString(decodeString("")))), token, true);
        setPlaying(autoPlay);
    }


    /**
     * Halts every output at once: marks the loop stopped, saves that state, refreshes the banner
     * indicator, clears the ticker, cancels vibration, stops the music and sends the device a stop
     * command.
     */
    public final void stopPlayback() {
        playing = false;
        PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))) + token, false);
        banner.updateIndicator(bannerPos);
        if (ticker != null) {
            ticker.removeMessages(0);
            ticker.removeMessages(1);
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (player != null) {
            player.stop();
        }
        // The stop command is advertised when flagV is set and written as {0, 0} otherwise,
        // matching the two output paths in the ticker.
        if (MyApplication.flagV) {
            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildPowerCommand(decodeString(decodeString(decodeString("")))));
        } else {
            DeviceCommands.sendCommand(new byte[]{(byte) 0, 0});
        }
    }

    /**
     * Leaving the screen always stops playback and device output.
     */
    @Override
    public final void onPause() {
        super.onPause();
        stopPlayback();
    }

    @Override
    public final void showToast(String message) {
        ToastUtils.showLongToast(message);
    }


    /**
     * Dispatches server replies on the response tag: item pages, purchase and audience info, a
     * message with a settings reload, and a single item that replaces the current one.
     */
    @Override
    public final void onResult(Object o) {
        if (o != null && o instanceof CollectResponse) {
            CollectResponse response = (CollectResponse) o;
            if (response.getTag() != null && response.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                if (items == null) {
                    items = new ArrayList<>();
                }

                if (response.getCollections() != null && response.getCollections().size() > 0) {
                    // Page 1 replaces the list and later pages are appended, so bannerPos keeps
                    // pointing at the same item.
                    if (pageNo == 1) {
                        items = response.getCollections();
                    } else {
                        items.addAll(response.getCollections());
                    }

                    // When the banner already holds items, a later page only swaps the list into
                    // the adapter and restores the current page, which avoids rebuilding the views
                    // and callbacks below.
                    if (pageNo > 1 && banner.banners != null && banner.banners.size() > 0) {
                        banner.banners = items;
                        BannerAdapter2 adapter = banner.adapter;
                        if (adapter != null) {
                            adapter.banners = items;
                            banner.viewPager.setAdapter(adapter);
                            banner.viewPager.setCurrentItem(bannerPos);
                        }
                        return;
                    }

                    // Builds the banner only once, for the first non-empty page.
                    banner.setBanners(items);
                    banner.setupViewPager();
                    banner.addView(banner.rootView);
                    banner.callback = new BannerViewPager.BannerCallback() {

                        @Override
                        public void onFirstToggle(int position, boolean toggle) {
                            if (!checkPermission()) {
                                return;
                            }
                            if (items.size() > position) {
                                currentItem = items.get(position);
                            }
                            autoPlay = toggle;
                            if (playing) {
                                setPlaying(autoPlay);
                            }
                            PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))) + token, autoPlay);

                        }

                        @Override
                        public void onSecondToggle(int position, boolean toggle) {
                            if (!checkPermission()) {
                                return;
                            }
                            if (items.size() > position) {
                                currentItem = items.get(position);
                            }
                            // Every toggle first passes checkPermission, so on a locked page the
                            // flags stay unchanged and the dialog is shown instead.
                            playing = toggle;
                            if (playing) {
                                startPlayback();
                            } else {
                                if (ticker != null) {
                                    ticker.removeMessages(0);
                                    ticker.removeMessages(1);
                                }
                                if (vibrator != null) {
                                    vibrator.cancel();
                                }
                                setPlaying(false);
                            }
                        }

                        @Override
                        public void onThirdToggle(int position, boolean toggle) {
                            if (!checkPermission()) {
                                return;
                            }
                            if (items.size() > position) {
                                currentItem = items.get(position);
                            }
                            soundOn = toggle;
                            PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))) + token, soundOn);
                        }

                        @Override
                        public void onFourthToggle(int position, boolean toggle) {
                            if (!checkPermission()) {
                                return;
                            }
                            if (items.size() > position) {
                                currentItem = items.get(position);
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    if (toggle) {
                                        jsonObject.put(decodeString(decodeString(decodeString(""))), currentItem.getId());
                                        reporter.submitStatus(jsonObject);
                                    } else {
                                        JSONArray jsonArray = new JSONArray();
                                        jsonArray.put(currentItem.getId());
                                        jsonObject.put(decodeString(decodeString(decodeString(""))), jsonArray);
                                        reporter.submitProfile(jsonObject);
                                    }
                                } catch (JSONException e) {
                                    // A JSON error here is rethrown as an unchecked exception
                                    // instead of being logged like in showItem.
                                    throw new RuntimeException(e);
                                }
                            }
                        }

                        @Override
                        public void onBannerClosed() {

                        }
                    };

                    // Page changes are handed to the static onPageSelected with this activity.
                    banner.pageListener = position -> onPageSelected(this, position);

                    // The saved sound and music flags default to true when never stored.
                    soundOn = EditTextUtils.getBooleanFlag(new StringBuilder().append(decodeString(decodeString(decodeString("")))), token, true);
                    autoPlay = EditTextUtils.getBooleanFlag(new StringBuilder().append(decodeString(decodeString(decodeString("")))), token, true);
                    showItem(DEFAULT_INDEX);
                    banner.updateIndicator(bannerPos);
                    playing = true;
                    PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))) + token, true);

                    // The loop starts on first load only when the saved flag is set; otherwise it
                    // waits for the guide overlay's last tap.
                    if (EditTextUtils.getBooleanFlag(new StringBuilder().append(decodeString(decodeString(decodeString("")))), token, false)) {
                        startPlayback();
                    }
                } else {
                    // An empty later page lowers pageNo again, so reaching the last item next time
                    // requests the same page number, for example 3 again after 3 came back empty.
                    if (pageNo == 1) {
                        items = new ArrayList<>();
                    } else {
                        pageNo--;
                    }
                }
            } else if (response.getTag() != null && response.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                heads = response.betaInfo;
                if (heads != null && heads.getAvatars().size() > 0) {
                    rvHeads.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    ImageAdapter2 adapter = new ImageAdapter2(this, heads.getAvatars());
                    rvHeads.setAdapter(adapter);
                }
                if (heads != null) {
                    tvCount.setText(String.format(getString(R.string.explore_mode_num), decodeString(decodeString(decodeString(""))) + heads.getCount()));
                }
            } else if (response.getTag() != null && response.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                ToastUtils.showLongToast(response.getResponse().getMessage());
                reporter.loadSettings();
            } else if (response.getTag() != null && response.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                currentItem = response.getCollection();
                if (currentItem != null) {
                    segments = new ArrayList<>();
                    if (currentItem.getFrequency() != null && currentItem.getFrequency().getFrequency() != null && !TextUtils.isEmpty(currentItem.getFrequency().getFrequency())) {
                        String[] frequencyArray = currentItem.getFrequency().getFrequency().split(decodeString(decodeString(decodeString(""))));
                        for (String frequency : frequencyArray) {
                            segments.add(frequency);
                            if (CommonUtils.isNumeric(frequency)) {
                                if (Integer.parseInt(frequency) > 20) {
                                    if (MyApplication.bindInfo != null) {
                                        List<DeviceInfo.ClassicItem> scenes = MyApplication.bindInfo.getClassicIds();
                                        if (scenes != null && scenes.size() > 0) {
                                            for (int i = 0; i < scenes.size(); i++) {
                                                if (scenes.get(i).getId() == 1 || scenes.get(i).getId() == 7 || scenes.get(i).getId() == 11) {
                                                    tvSbTip.setVisibility(View.VISIBLE);
                                                } else {
                                                    tvSbTip.setVisibility(View.INVISIBLE);
                                                }
                                            }
                                        }
                                    } else {
                                        tvSbTip.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                    segmentTags = new ArrayList<>();
                    if (currentItem.getFrequency() != null && currentItem.getFrequency().getIntervals() != null && !TextUtils.isEmpty(currentItem.getFrequency().getIntervals())) {
                        String[] segmentArray = currentItem.getFrequency().getIntervals().split(decodeString(decodeString(decodeString(""))));
                        for (String segment : segmentArray) {
                            segmentTags.add(segment);
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests the page of items numbered by pageNo; the reply comes back through onResult.
     */
    public final void reportPage() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decodeString(decodeString(decodeString(""))), pageNo);
            reporter.submitPhoto(jsonObject);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Handles a banner page change: loads the next page when the last loaded item is reached,
     * stops the running loop and vibration, shows the new item and restarts playback only if that
     * page is allowed.
     */
    public static void onPageSelected(ExploreModeActivity activity, int position) {
        activity.bannerPos = position;
        // 如果是最后一个位置，则请求更多数据
        if (position == activity.items.size() - 1) {
            activity.pageNo++;
            activity.reportPage();
        }

        if (activity.ticker != null) {
            activity.ticker.removeMessages(0);
            activity.ticker.removeMessages(1);
        }
        if (activity.vibrator != null) {
            activity.vibrator.cancel();
        }
        // Flags are read back from preferences on each page, so toggles made on one page do not
        // carry over unsaved.
        activity.playing = false;
        activity.soundOn = EditTextUtils.getBooleanFlag(new StringBuilder().append(decodeString(decodeString(decodeString("")))),
                activity.token, true);
        activity.autoPlay = EditTextUtils.getBooleanFlag(new StringBuilder().append(decodeString(decodeString(decodeString("")))),
                activity.token, true);
        activity.tvSbTip.setVisibility(View.INVISIBLE);
        activity.showItem(position);
        // Page 0 is allowed without calling checkPermission, which keeps the dialog from opening
        // there.
        if (position == 0 || activity.checkPermission()) {
            activity.playing = true;
            PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))) + activity.token, true);
            activity.banner.updateIndicator(activity.bannerPos);
            // When music will play, the previous item's media player is stopped and its current
            // entry cleared before startPlayback calls setPlaying.
            if (activity.autoPlay && activity.player != null) {
                PlayerCore core = activity.player.core;
                core.stopped = true;
                MediaPlayerHandle mediaPlayer = core.getMediaPlayer();
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                core.current = null;
            }
            activity.startPlayback();
        } else {
            // A locked page saves the stopped state and keeps music, clock, segments and vibration
            // off.
            PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))) + activity.token, false);
            activity.banner.updateIndicator(activity.bannerPos);
            if (activity.ticker != null) {
                activity.ticker.removeMessages(0);
                activity.ticker.removeMessages(1);
            }
            if (activity.vibrator != null) {
                activity.vibrator.cancel();
            }
            activity.setPlaying(false);
        }
    }
}
