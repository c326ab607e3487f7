/*
 * Drives an explore screen that pages through server-supplied vibration patterns in a banner and
 * plays the selected one. A pattern's step strings and delays play through a main-thread Handler,
 * and each step goes to the bound device, either as a BLE advertising payload or as a two-byte
 * command. Each step also vibrates the phone and updates the banner chart, while a second message
 * ticks a once-per-second clock on the seekbar, and background music plays alongside. Server
 * replies all come back through onEventReceived and are told apart by tag. Every page except the
 * first is gated by canPlay, which checks the purchase state in headerInfo.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base2.BaseFragment;
import app.presenter.ProfileRequester;
import app.presenter.SpouseRepository;
import app.adapter.ImageAdapter2;
import app.ui.ClickDispatcher;
import app.bridge.DismissListener;
import app.bridge.ExploreProgressListener;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.BetaInfo;
import com.lantelor.lovespouse.common.bean.CollectResponse;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.bean.FrequencyCollect;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogUtils;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.view.gallery.BannerAdapter2;
import com.lantelor.lovespouse.common.view.gallery.BannerViewPager;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;

import util.Logger2;
import text.EditTextUtils;
import contract.BaseView;
import player.MusicPlayer;
import player.PlayerCore;
import player.MediaPlayerHandle;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the BaseView for both request helpers, so every server result for this screen arrives in
 * onEventReceived rather than in per-call callbacks.
 */
public class ExploreMode extends BaseFragment implements BaseView {
    /**
     * Assigned in the static block, not at declaration, so it is not a compile-time constant and
     * cannot serve as a case label; the switch in handlePlaybackMessage uses the literal 0
     * instead.
     */
    public static final int ZERO;

    /**
     * Hosts the pattern pages, their four toggle buttons, the level chart and the play indicator;
     * the fragment reaches into its fields (banners, adapter, viewPager, callback) directly.
     */
    @BindView(R.id.banner)
    BannerViewPager banner;

    /**
     * Filled with a horizontal avatar list only when the header reply carries at least one avatar.
     */
    @BindView(R.id.rvHeads)
    RecyclerView rvHeads;

    @BindView(R.id.rivHead)
    RadiusImageView rivHead;

    @BindView(R.id.tvCount)
    TextView tvCount;

    @BindView(R.id.tvName)
    TextView tvName;

    /**
     * Shows elapsed seconds against the item's duration; it is disabled in initData, so it only
     * displays progress.
     */
    @BindView(R.id.seekbar)
    SeekBar seekbar;

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.tvTotalTime)
    TextView tvTotalTime;

    /**
     * Made visible when the current pattern has a numeric step above 20, subject to the bound
     * device's classic ids; switchPage hides it before each new item loads.
     */
    @BindView(R.id.tvSbTip)
    TextView tvSbTip;

    /**
     * Sends the page, detail, status and settings requests whose replies come back tagged into
     * onEventReceived.
     */
    public ProfileRequester requestHelper;
    public SpouseRepository apiHelper;

    /**
     * Updated by loadItem, by every banner toggle and by the detail reply, so it always points at
     * the item whose steps are playing or about to play.
     */
    public FrequencyCollect currentItem;
    /**
     * Comes from the header reply; canPlay and AutoSlideTask use its isBuy flag to decide whether
     * pages past the first may play.
     */
    public BetaInfo headerInfo;
    public Dialog dialog4;
    /**
     * One-based page counter: incremented before fetching the next page and rolled back when that
     * page comes back empty.
     */
    public int pageNumber = 1;
    public boolean autoPlay = true; // Auto-play enabled for exploration mode
    public boolean soundEnabled = true; // Haptic/vibration enabled for exploration mode
    public boolean loopEnabled = true; // Background music enabled for exploration mode
    /**
     * Index into partList of the next step to play; it wraps to 0 at the end so a pattern loops.
     */
    public int currentIndex;
    /**
     * Replaced on each step that vibrates and cancelled before every new step, so at most one
     * repeating pattern runs.
     */
    public Vibrator vibrator;
    /**
     * Borrowed from ControlActivity on first playback rather than created here.
     */
    public MusicPlayer player;
    /**
     * Message 0 plays one pattern step and schedules the next after that step's delay; any other
     * message (1 in practice) advances the elapsed-seconds clock once per second and reschedules
     * itself.
     */
    private void handlePlaybackMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                // The detail reply may not have filled partList yet, so the step loop polls every
                // 300 ms until steps exist.
                if (partList == null || partList.size() == 0) {
                    if (timerHandler != null) {
                        timerHandler.sendEmptyMessageDelayed(0, 300);
                    }
                } else {
                    // partList can be replaced by a shorter list from a reply while the loop runs,
                    // so the index is clamped before use.
                    if (currentIndex >= partList.size()) {
                        currentIndex = ZERO;
                    }
                    String cmd = partList.get(currentIndex);
                    int direction = ZERO;
                    // The last character of a step is its level when it is a digit; for example
                    // "13" gives level 3, and "5" gives level 5.
                    if (CommonUtils.isNumeric(cmd.substring(cmd.length() - 1))) {
                        direction = Integer.parseInt(cmd.substring(cmd.length() - 1));
                    }
                    int prevDirection = ZERO;
                    // The chart also needs the level from two steps back; the first two steps use
                    // 0.
                    if (currentIndex >= 2 && CommonUtils.isNumeric(partList.get(currentIndex - 2).substring(partList.get(currentIndex - 2).length() - 1))) {
                        prevDirection = Integer.parseInt(partList.get(currentIndex - 2).substring(partList.get(currentIndex - 2).length() - 1));
                    }
                    Logger2.log(decode(decode(decode(""))) + cmd + decode(decode(decode(""))) + direction);
                    // Nothing is sent unless a device is bound. In byte mode, values above 10 send
                    // (value-10, 1), for example "13" sends {3, 1}; values from 1 to 10 send
                    // {value, 0}; and 0 or less sends {0, 0}. Integer.parseInt throws on a
                    // non-numeric step.
                    if (MyApplication.bindInfo != null) {
                        if (MyApplication.flagV) {
                            if (!MyApplication.advertisePaused) {
                                BleAdvertiser.getInstance().startAdvertising(ZERO, DeviceCommands.buildPayload(decode(decode(decode(""))), cmd));
                            }
                        } else {
                            if (Integer.parseInt(cmd) > 10) {
                                DeviceCommands.sendBytes(new byte[]{(byte) (Integer.parseInt(cmd) - 10), (byte) 1});
                            } else {
                                if (Integer.parseInt(cmd) > 0) {
                                    DeviceCommands.sendBytes(new byte[]{(byte) Integer.parseInt(cmd), (byte) 0});
                                } else {
                                    DeviceCommands.sendBytes(new byte[]{(byte) 0, (byte) 0});
                                }
                            }
                        }
                    }
                    banner.updateCharts(direction, prevDirection);
                    // The index is advanced before the delay is looked up, so the wait after step
                    // i comes from tipTimes[i+1]. When that entry does not exist, the default
                    // string set just above is used.
                    currentIndex++;
                    // Stops the previous step's repeating pattern before this step decides whether
                    // to start a new one.
                    if (vibrator != null) {
                        vibrator.cancel();
                    }
                    String index = decode(decode(decode("")));
                    if (tipTimes != null && currentIndex < tipTimes.size()) {
                        index = tipTimes.get(currentIndex);
                    }
                    if (direction > 0) {
                        if (autoPlay && soundEnabled) {
                            // The phone only vibrates when auto-play and vibration are both on and
                            // the level is above 0.
                            vibrator = (Vibrator) getActivity()
                                    .getSystemService(decode(decode(decode(""))));
                            // Each pattern is off-on-off-on with repeat index 2, so the last
                            // pause/burst pair loops until cancel. Higher levels give longer
                            // bursts and shorter gaps: level 1 is 150 ms on with 90 ms gaps, and
                            // the default (levels 9 and above) is 1700 ms on with 10 ms gaps.
                            switch (direction) {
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
                                    break;
                            }
                        } else {
                            if (vibrator != null) {
                                vibrator.cancel();
                            }
                        }
                    } else {
                        if (vibrator != null) {
                            vibrator.cancel();
                        }
                    }
                    // Wraps after the last step so the pattern repeats for as long as the clock
                    // runs.
                    if (currentIndex == partList.size()) {
                        currentIndex = ZERO;
                    }
                    if (timerHandler != null) {
                        // The step delay string is parsed as milliseconds; a non-numeric entry
                        // throws here.
                        timerHandler.sendEmptyMessageDelayed(ZERO, Integer.parseInt(index));
                    }
                }
            }
            break;
            default: {
                // Example: with totalSeconds 60, ticks 1 through 60 update the display, and tick
                // 61 resets the clock to 0 and restarts step playback after 100 ms. currentIndex
                // is not reset there, so steps continue from where they were.
                elapsedSeconds++;
                if (elapsedSeconds <= totalSeconds) {
                    tvTime.setText(CommonUtils.formatSeconds(elapsedSeconds));
                    seekbar.setProgress(elapsedSeconds);
                } else {
                    elapsedSeconds = ZERO;
                    tvTime.setText(CommonUtils.formatSeconds(ZERO));
                    if (timerHandler != null) {
                        // Both pending message types are dropped so no stale step fires; the clock
                        // is rescheduled by the unconditional send below.
                        timerHandler.removeMessages(1);
                        timerHandler.removeMessages(0);
                        timerHandler.sendEmptyMessageDelayed(0, 100);
                    }
                }
                if (timerHandler != null) {
                    timerHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    }

    static {
        ZERO = 0;
    }

    // Decodes an obfuscated string: Base64, then XOR of every byte with 0x6f
    public static String decode(String s) {
        // The decoded bytes are changed in place and turned back into text with the platform
        // default charset.
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    /**
     * Current banner page; canPlay treats page 0 as always playable.
     */
    public int position = ZERO;
    /**
     * All items loaded so far; page 1 replaces the list and later pages append to it.
     */
    public ArrayList<FrequencyCollect> items = new ArrayList<>();
    /**
     * Step strings of the current pattern, split from its frequency text; each is a numeric
     * command whose last digit is its level.
     */
    public ArrayList<String> partList = new ArrayList<>();
    /**
     * Per-step delays in milliseconds, kept as strings and parsed only when each step is
     * scheduled.
     */
    public ArrayList<String> tipTimes = new ArrayList<>();

    /**
     * Elapsed and total seconds of the current item; totalSeconds comes from the frequency's
     * duration.
     */
    public int elapsedSeconds;
    public int totalSeconds;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_explore_mode;
    }

    /**
     * Runs on every banner page change. It stops all playback, reloads the saved vibration and
     * music preferences, loads the new item, and then either restarts playback (first page or
     * canPlay true) or leaves everything stopped.
     */
    public static void switchPage(ExploreMode mode, int pos) {
        mode.position = pos;
        // Landing on the last loaded item fetches the next page in advance, so the banner can keep
        // growing.
        if (pos == mode.items.size() - 1) {
            mode.pageNumber++;
            mode.requestPage();
        }
        if (mode.timerHandler != null) {
            mode.timerHandler.removeMessages(ZERO);
            mode.timerHandler.removeMessages(1);
        }
        if (mode.vibrator != null) {
            mode.vibrator.cancel();
        }
        // Auto-play stays off until the page is known to be playable; only the first branch below
        // turns it back on.
        mode.autoPlay = false;
        mode.soundEnabled = EditTextUtils.getBoolean(new StringBuilder().append(decode(decode(decode("")))), mode.userId, true);
        mode.loopEnabled = EditTextUtils.getBoolean(new StringBuilder().append(decode(decode(decode("")))), mode.userId, true);
        mode.tvSbTip.setVisibility(View.INVISIBLE);
        mode.loadItem(pos);
        // Page 0 short-circuits canPlay, so the first page never triggers its purchase dialog.
        if ((pos == 0) ? true : mode.canPlay()) {
            mode.autoPlay = true;
            PrefsHelper.saveBoolean(decode(decode(decode(""))) + mode.userId, true);
            mode.banner.updateIndicator(mode.position);
            // The current track is stopped and cleared so that startTimer's playAudio starts the
            // new item's music instead of leaving the old track running.
            if (mode.loopEnabled) {
                MusicPlayer player = mode.player;
                if (player != null) {
                    // Stop the current track before playback restarts
                    PlayerCore core = player.core;
                    core.stopped = true;
                    MediaPlayerHandle mediaPlayer = core.getMediaPlayer();
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                    core.current = null;
                }
            }
            mode.startTimer();
        } else {
            // Not playable: the saved auto-play flag is set to false and timers, vibration and
            // music are all stopped.
            PrefsHelper.saveBoolean(decode(decode(decode(""))) + mode.userId, false);
            mode.banner.updateIndicator(mode.position);
            if (mode.timerHandler != null) {
                mode.timerHandler.removeMessages(ZERO);
                mode.timerHandler.removeMessages(1);
            }
            if (mode.vibrator != null) {
                mode.vibrator.cancel();
            }
            mode.playAudio(false);
        }
    }


    @Override
    public final void showToast(String msg) {
        ToastUtils.showLongToast(msg);
    }

    @Override
    public final void onEventReceived(Object obj) {
        // Four tag branches handle replies: the page list, header info, a status message, and the
        // detail of one item. Any object that is not a CollectResponse, or has a null tag, is
        // ignored.
        if (obj != null && obj instanceof CollectResponse) {
            CollectResponse respone = (CollectResponse) obj;
            if (respone.getTag() != null && respone.getTag().equals(decode(decode(decode(""))))) {
                if (respone.getCollections() != null && respone.getCollections().size() > 0) {
                    // Page 1 replaces the list outright; later pages append.
                    if (pageNumber == 1) {
                        items = respone.getCollections();
                    } else {
                        items.addAll(respone.getCollections());
                    }
                    // Full banner setup runs only for the first page or when the banner has no
                    // pages yet; later pages only swap the data in the existing adapter.
                    if (pageNumber <= 1 || banner.banners == null || banner.banners.size() <= 0) {
                        banner.setBanners(items);
                        banner.setupViewPager();
                        banner.addView(banner.rootView);
                        // Each toggle first calls canPlay; on a locked page that returns false,
                        // shows the purchase dialog and the toggle does nothing else.
                        banner.callback = new BannerViewPager.BannerCallback() {
                            @Override
                            public void onFirstToggle(int position, boolean enabled) {
                                if (!canPlay()) {
                                    return;
                                }
                                if (items.size() > position) {
                                    currentItem = items.get(position);
                                }
                                // Music toggle: it only takes effect immediately while auto-play
                                // is on, but the choice is always saved.
                                loopEnabled = enabled;
                                if (autoPlay) {
                                    playAudio(enabled);
                                }
                                PrefsHelper.saveBoolean(decode(decode(decode(""))) + userId, loopEnabled);
                            }

                            @Override
                            public void onSecondToggle(int position, boolean enabled) {
                                if (!canPlay()) {
                                    return;
                                }
                                if (items.size() > position) {
                                    currentItem = items.get(position);
                                }
                                // Play toggle: turning it on restarts both message loops and the
                                // music; turning it off stops timers, vibration and music.
                                autoPlay = enabled;
                                if (enabled) {
                                    startTimer();
                                } else {
                                    if (timerHandler != null) {
                                        timerHandler.removeMessages(ZERO);
                                        timerHandler.removeMessages(1);
                                    }
                                    if (vibrator != null) {
                                        vibrator.cancel();
                                    }
                                    playAudio(false);
                                }
                            }

                            @Override
                            public void onThirdToggle(int position, boolean enabled) {
                                if (!canPlay()) {
                                    return;
                                }
                                if (items.size() > position) {
                                    currentItem = items.get(position);
                                }
                                // Vibration toggle: saved for next time and read by the step loop
                                // on its next step; any running pattern continues until that step
                                // cancels it.
                                soundEnabled = enabled;
                                PrefsHelper.saveBoolean(decode(decode(decode(""))) + userId, soundEnabled);
                            }

                            @Override
                            public void onFourthToggle(int position, boolean checked) {
                                if (!canPlay()) {
                                    return;
                                }
                                if (items.size() > position) {
                                    currentItem = items.get(position);
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        // Checked sends the item id as a single value through
                                        // submitStatus; unchecked sends it wrapped in a JSON array
                                        // through submitProfile.
                                        if (checked) {
                                            jsonObject.put(decode(decode(decode(""))), currentItem.getId());
                                            requestHelper.submitStatus(jsonObject);
                                        } else {
                                            JSONArray jsonObject1 = new JSONArray();
                                            jsonObject1.put(currentItem.getId());
                                            jsonObject.put(decode(decode(decode(""))), jsonObject1);
                                            requestHelper.submitProfile(jsonObject);
                                        }
                                    } catch (JSONException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            }

                            @Override
                            public void onBannerClosed() {
                            }
                        };
                        // Swipes go through switchPage, which handles prefetching, gating and
                        // restarting playback.
                        banner.pageListener = page -> switchPage(this, page);
                        // Load first item
                        loadItem(0);
                        BannerViewPager bannerViewPager = banner;
                        bannerViewPager.updateIndicator(position);
                    } else {
                        // Resets the adapter with the longer list, then restores the current page,
                        // because setAdapter alone would show the first page.
                        BannerViewPager bannerViewPager = banner;
                        bannerViewPager.banners = items;
                        BannerAdapter2 adapter = bannerViewPager.adapter;
                        if (adapter != null) {
                            adapter.banners = items;
                            bannerViewPager.viewPager.setAdapter(adapter);
                            bannerViewPager.viewPager.setCurrentItem(position);
                        }
                    }
                } else {
                    // An empty page 1 clears the list. An empty later page rolls pageNumber back,
                    // so the next prefetch asks for the same page again.
                    if (pageNumber == 1) {
                        items = new ArrayList<FrequencyCollect>();
                    } else {
                        pageNumber--;
                    }
                }
            } else if (respone.getTag() != null && respone.getTag().equals(decode(decode(decode(""))))) {
                // Header reply: refreshes the avatar row and the count text, and stores the
                // purchase state that canPlay reads.
                headerInfo = respone.betaInfo;
                if (headerInfo != null && headerInfo.getAvatars().size() > 0) {
                    rvHeads.setLayoutManager(new LinearLayoutManager(getActivity(),
                            LinearLayoutManager.HORIZONTAL, false));
                    ImageAdapter2 adapter = new ImageAdapter2(getActivity(),
                            headerInfo.getAvatars());
                    rvHeads.setAdapter(adapter);
                }
                if (headerInfo != null) {
                    tvCount.setText(String.format(getString(R.string.zan_someone),
                            decode(decode(decode(""))) + headerInfo.getCount()));
                }
            } else if (respone.getTag() != null && respone.getTag().equals(decode(decode(decode(""))))) {
                // Status reply: shows the server message and reloads settings so headerInfo
                // reflects the change.
                ToastUtils.showLongToast(respone.getResponse().getMessage());
                requestHelper.loadSettings();
            } else if (respone.getTag() != null && respone.getTag().equals(decode(decode(decode(""))))) {
                // Detail reply: rebuilds partList and tipTimes from the server copy of the item,
                // parsed the same way as in loadItem, so a running step loop picks up the new
                // lists on its next message.
                currentItem = respone.getCollection();
                if (currentItem != null) {
                    partList = new ArrayList<>();
                    if (currentItem.getFrequency() != null && currentItem.getFrequency().getFrequency() != null && !TextUtils.isEmpty(currentItem.getFrequency().getFrequency())) {
                        for (String str : currentItem.getFrequency().getFrequency().split(decode(decode(decode(""))))) {
                            partList.add(str);

                            // Only numeric steps above 20 affect the tip. With a bound device,
                            // every classic id overwrites the visibility in turn, so the last id
                            // in the list decides; for example ids [1, 3] end invisible. Without a
                            // bound device, the tip is shown.
                            if (CommonUtils.isNumeric(str) && Integer.parseInt(str) > 20) {
                                if (MyApplication.bindInfo != null) {
                                    List<DeviceInfo.ClassicItem> classicIds = MyApplication.bindInfo.getClassicIds();
                                    if (classicIds != null && classicIds.size() > 0) {
                                        for (int s = ZERO; s < classicIds.size(); s++) {
                                            if (classicIds.get(s).getId() == 1
                                                    || classicIds.get(s).getId() == 7
                                                    || classicIds.get(s).getId() == 11) {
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

                    // Delays are rebuilt alongside the steps so both lists come from the same
                    // item.
                    tipTimes = new ArrayList<>();
                    if (currentItem.getFrequency() != null && currentItem.getFrequency().getIntervals() != null && !TextUtils.isEmpty(currentItem.getFrequency().getIntervals())) {
                        for (String str : currentItem.getFrequency().getIntervals().split(decode(decode(decode(""))))) {
                            tipTimes.add(str);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void initEvents() {

    }

    @Override
    public final void initView2(View v) {
        // Views must be bound before requestPage, because replies can touch banner and text views.
        ButterKnife.bind(this, v);
        requestHelper = new ProfileRequester(this);
        apiHelper = new SpouseRepository(this);
        requestPage();
        // Request code 10012 identifies this permission request in the result callback.
        String[] permissions = new String[]{decode(decode(decode("")))};
        requestPermissions(getString(R.string.need_access_storge_permission),
                permissions, 10012);
        // Restores the saved vibration and music choices, both defaulting to on.
        soundEnabled = EditTextUtils.getBoolean(new StringBuilder().append(decode(decode(decode("")))), userId, true);
        loopEnabled = EditTextUtils.getBoolean(new StringBuilder().append(decode(decode(decode("")))), userId, true);
    }

    @Override
    public final void initData() {
        // The listener is attached, but the bar stays disabled so the user cannot drag it.
        seekbar.setOnSeekBarChangeListener(new ExploreModeSeekListener(this));
        seekbar.setEnabled(false);
    }

    @Override
    public final void initListeners() {
    }

    /**
     * Requests the page in pageNumber; the reply arrives in onEventReceived. A JSON failure is
     * rethrown unchecked.
     */
    public final void requestPage() {
        JSONObject object = new JSONObject();
        try {
            object.put(decode(decode(decode(""))), pageNumber);
            requestHelper.submitPhoto(object);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Opens the author's home screen; without a current item the bundle is empty.
     */
    @OnClick({R.id.rivHead, R.id.tvName})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.riv_head:
            case R.id.tv_name:
                final Bundle bundle = new Bundle();
                if (currentItem != null) {
                    bundle.putInt(decode(decode(decode(""))), currentItem.getUserId());
                }
                Logger2.startActivity(getActivity(), FriendHomeActivity.class, bundle);
                break;
        }
    }

    /**
     * Besides answering, this has side effects. A locked page with known header info posts an
     * action and shows the count dialog. With no header info yet, it reloads settings so a later
     * check can succeed. Both locked cases return false.
     */
    public final boolean canPlay() {
        if ((headerInfo != null && headerInfo.isBuy()) || position == 0) {
            return true;
        } else {
            if (headerInfo != null) {
                apiHelper.postAction(decode(decode(decode(""))));
                dialog4 = DialogUtils.showCountDialog(getActivity(), headerInfo,
                        new ClickDispatcher(this, 15));
                dialog4.setOnDismissListener(new DismissListener(this, 0));
            } else {
                requestHelper.loadSettings();
            }
        }
        return false;
    }

    /**
     * Reloads settings, requests the item's details, and fills the author, background, clock and
     * step lists from the locally held item. Nothing happens when pos is past the loaded list.
     */
    public final void loadItem(int pos) {
        requestHelper.loadSettings();
        if (items.size() > pos) {
            currentItem = items.get(pos);
            JSONObject object = new JSONObject();
            try {
                object.put(decode(decode(decode(""))), currentItem.getId());
                requestHelper.submitComment(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (currentItem != null && currentItem.getUser() != null) {
                if (!TextUtils.isEmpty(currentItem.getUser().getAvatar())) {
                    ImageLoader.getInstance().loadImage(getActivity(),
                            rivHead, currentItem.getUser().getAvatar());
                }
                tvName.setText(currentItem.getUser().getNickname());
            }
            if (ControlActivity.instance != null) {
                ControlActivity.instance.loadBackground(currentItem.getBgImg(), false);
            }
            // The clock is reset here, but the step index is not, so a new item resumes at the
            // wrapped index of the old one.
            tvTime.setText(decode(decode(decode(""))));
            elapsedSeconds = ZERO;
            if (currentItem.getFrequency() != null) {
                totalSeconds = currentItem.getFrequency().getDuration();
                tvTotalTime.setText(CommonUtils.formatSeconds(totalSeconds));
                // The seekbar range matches the duration, so each clock tick moves it by one.
                seekbar.setMax(totalSeconds);

                partList = new ArrayList<>();
                if (currentItem.getFrequency().getFrequency() != null && !TextUtils.isEmpty(currentItem.getFrequency().getFrequency())) {
                    for (String str : currentItem.getFrequency().getFrequency().split(decode(decode(decode(""))))) {
                        partList.add(str);

                        if (CommonUtils.isNumeric(str) && Integer.parseInt(str) > 20) {
                            if (MyApplication.bindInfo != null) {
                                List<DeviceInfo.ClassicItem> classicIds = MyApplication.bindInfo.getClassicIds();
                                if (classicIds != null && classicIds.size() > 0) {
                                    for (int s = ZERO; s < classicIds.size(); s++) {
                                        if (classicIds.get(s).getId() == 1
                                                || classicIds.get(s).getId() == 7
                                                || classicIds.get(s).getId() == 11) {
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

                // Delays are reset even when the new item has none, so a stale list from the
                // previous item is never used.
                tipTimes = new ArrayList<>();
                if (currentItem.getFrequency().getIntervals() != null && !TextUtils.isEmpty(currentItem.getFrequency().getIntervals())) {
                    for (String str : currentItem.getFrequency().getIntervals().split(decode(decode(decode(""))))) {
                        tipTimes.add(str);
                    }
                }
            }
            seekbar.setProgress(0);

        }
    }

    /**
     * Bound to the looper of the thread that creates the fragment, so step and clock messages run
     * on that thread and may touch views.
     */
    public final Handler timerHandler = new Handler(Looper.myLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            handlePlaybackMessage(msg);
        }
    };

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Destroying or pausing the fragment stops playback and sends the device a stop command.
        pauseAll();
    }

    @Override
    public final void onPause() {
        super.onPause();
        pauseAll();
    }

    /**
     * With playing true, it takes the shared player if needed, sets the current item's music URL
     * and plays it. With playing false, it pauses a playing player, and does nothing when no
     * player exists or nothing is playing.
     */
    public final void playAudio(boolean playing) {
        if (player == null || !player.isPlaying() || playing) {
            if (playing) {
                if (player == null) {
                    if (ControlActivity.instance != null) {
                        // Reuse the player held by ControlActivity
                        if (ControlActivity.instance.timerHolder == null) {
                            // Created once and stored on ControlActivity, so this screen and the
                            // activity share a single player.
                            ControlActivity.instance.timerHolder = androidx.activity.n_2.M();
                        }
                        player = ControlActivity.instance.timerHolder;
                    }
                }
                Logger2.log(decode(decode(decode(""))) + player.getStatus());
                if (currentItem != null && currentItem.getMusic() != null &&
                        !TextUtils.isEmpty(currentItem.getMusic().getUrl())) {
                    player.setUrl(currentItem.getMusic().getUrl());
                    player.play(new ExploreProgressListener(this), decode(decode(decode(""))));
                }
            }
        } else {
            if (player.isPlaying()) {
                player.pause();
            }
        }
    }

    /**
     * Resumes only when the saved auto-play flag is true, which defaults to false. It then reloads
     * the music and vibration choices and restarts both loops.
     */
    public final void resumeIfEnabled() {
        if (EditTextUtils.getBoolean(new StringBuilder().append(decode(decode(decode("")))), userId, false)) {
            autoPlay = true;
            loopEnabled = EditTextUtils.getBoolean(new StringBuilder().append(decode(decode(decode("")))), userId, true);
            soundEnabled = EditTextUtils.getBoolean(new StringBuilder().append(decode(decode(decode("")))), userId, true);
            PrefsHelper.saveBoolean(decode(decode(decode(""))) + userId, true);
            banner.updateIndicator(position);
            startTimer();
        }
    }

    /**
     * Both messages are removed before scheduling, so repeated calls never start two loops. Steps
     * start after 100 ms and the clock after one second, then music starts when enabled.
     */
    public final void startTimer() {
        if (timerHandler != null) {
            timerHandler.removeMessages(0);
            timerHandler.removeMessages(1);
            timerHandler.sendEmptyMessageDelayed(0, 100);
            timerHandler.sendEmptyMessageDelayed(1, 1000);
        }
        playAudio(loopEnabled);
    }

    /**
     * Sends the device a stop whether or not one is bound: a stop advertising payload in
     * advertising mode, otherwise the zero command {0, 0}.
     */
    public final void pauseAll() {
        autoPlay = false;
        PrefsHelper.saveBoolean(decode(decode(decode(""))) + userId, false);
        if (banner != null) {
            banner.updateIndicator(position);
        }
        if (timerHandler != null) {
            timerHandler.removeMessages(0);
            timerHandler.removeMessages(1);
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (player != null) {
            player.pause();
        }
        if (MyApplication.flagV) {
            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildStopPayload(decode(decode(decode("")))));
        } else {
            DeviceCommands.sendBytes(new byte[]{(byte) 0, (byte) 0});
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) {
            if (!isVisibleToUser) {
                pauseAll();
            } else {
                loadItem(position);
                resumeIfEnabled();
            }
        }
    }

    /**
     * Runs on a timer thread and hops to the UI thread, because it moves the ViewPager.
     */
    public static final class AutoSlideTask extends TimerTask {

        public final ExploreMode mode;

        public AutoSlideTask(ExploreMode mode) {
            this.mode = mode;
        }

        @Override
        public final void run() {
            if (mode.getActivity() != null) {
                mode.getActivity().runOnUiThread(() -> resetViewPager(this));
            }
        }

        public static void resetViewPager(AutoSlideTask task) {
            // Buyers stay on their page, and so does everyone while the purchase state is still
            // unknown; only known non-buyers are sent back to the first page.
            if (task.mode.headerInfo == null || task.mode.headerInfo.isBuy()) {
                return;
            }
            if (task.mode.banner.viewPager == null) {
                return;
            }
            task.mode.banner.viewPager.setCurrentItem(0);
        }
    }

}
