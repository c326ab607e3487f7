/*
 * Runs a scenario playback screen. It loads a list of sound packs through the presenter and picks
 * one, then plays the current episode's video through a caching proxy while two ExoPlayer
 * instances play the episode's first two voice clips. A main-thread Handler drives timed work by
 * message code: 0 and 1 step a background view's alpha up and then down around an episode switch,
 * 2 repeats every 200 ms to send the next frequency segment to a bound device and set the
 * vibration pattern, 3 counts down a label, and 4 animates a loading label. Per-scenario settings
 * are read and written in PrefsHelper under keys built from sessionId and scenarioId. onPause
 * stops everything through pauseAll, onResume restores volume and playback, and onDestroy releases
 * the players.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.BetaInfo;
import com.lantelor.lovespouse.common.bean.SoundPack;
import com.lantelor.lovespouse.common.bean.SoundPackListResponse;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.mine.ScanActivity;

import app.presenter.CompanionProfileApi;
import app.presenter.SpouseRepository;

import app.adapter.ImageAdapter2;

import app.base2.BaseActivity;
import contract.BaseView;
import util.Logger2;
import util.WindowUtils;
import text.EditTextUtils;
import provider.CipherProvider;
import app.cache.proxy.PlayerHelper;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import controller.VideoController;
import app.chat.holder.ChatItemMenuListener;
import app.bridge.ScenarioClickListener;
import app.bridge.ScenarioPickListener;
import app.bridge.ScenarioPlaylistListener;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Implements BaseView so the presenter can deliver results through onSuccess and showError. Views
 * are bound by ButterKnife in initData, so no bound field may be used before that call.
 */
public class ScenarioModeActivity extends BaseActivity implements BaseView {

    @BindView(R.id.iv_device_lj)
    ImageView ivDeviceLj;
    @BindView(R.id.iv_qh_cj)
    ImageView ivQhCj;
    @BindView(R.id.iv_device)
    RadiusImageView rivDevice;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.rv_heads)
    RecyclerView rvHeads;
    @BindView(R.id.tv_bs)
    TextView tvBs;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_yd)
    LinearLayout llYd;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.tv_scenario_sb)
    TextView tvScenarioSb;
    @BindView(R.id.tv_scenario_sb_jd)
    TextView tvScenarioSbJd;
    @BindView(R.id.tv_sb_tip)
    TextView tvSbTip;
    @BindView(R.id.sb_lightness)
    SeekBar sbLightness;
    @BindView(R.id.rl_sb)
    RelativeLayout rlSb;
    @BindView(R.id.tv_time_tg)
    TextView tvTimeTg;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Both are created in initData. Requests made through presenter come back as tagged responses
     * in onSuccess.
     */
    public SpouseRepository helper;
    public CompanionProfileApi presenter;
    /**
     * Holds the most recent dialog from DialogHelper, either the scenario detail dialog or the
     * list dialog.
     */
    public Dialog dialog;
    /**
     * mainPlayer plays voice 0 of the current episode and secondaryPlayer plays voice 1. Both are
     * built in initEvents and set to null in onDestroy, so every later null check skips them.
     */
    public SimpleExoPlayer mainPlayer;
    public SimpleExoPlayer secondaryPlayer;
    public BetaInfo headInfo;
    /**
     * Replaced on each list response. When the server returns no packs it becomes a new empty
     * list, so callers check isEmpty rather than null.
     */
    public ArrayList<SoundPack> scenarioList = new ArrayList<>();
    public SoundPack currentScenario;
    /**
     * The onSuccess branch for the third tag marks the pack at this index as bought, but only if
     * the index is inside scenarioList.
     */
    public int currentIndex;
    /**
     * The scenario to switch to after that third-tag response. If it is null, the response only
     * marks the pack as bought.
     */
    public SoundPack pendingScenario;

    /**
     * volumeProgress is the working level of the alpha ramp in messages 0 and 1, and it can reach
     * 110. playIndex selects which URL of the main voice plays. episodeIndex flips between 0 and
     * 1. segmentIndex points into segments and wraps to 0 in message 2. secondaryIndex is set to 0
     * each time a second voice loads.
     */
    public int volumeProgress, playIndex, episodeIndex, segmentIndex, secondaryIndex;
    public String scenarioId, sessionId;
    /**
     * vibrationOn is reloaded per scenario in playCurrentSegment. isScenarioActive turns true once
     * the main layout is shown, and it gates the purchase re-check in onResume and the loop-seek
     * in message 2.
     */
    public boolean vibrationOn, isScenarioActive;
    /**
     * The clips currently loaded into each player. Null means that player has nothing to resume in
     * onResume.
     */
    public SoundPack.SoundEntry.SoundClip mainStream;
    public SoundPack.SoundEntry.SoundClip secondaryStream;
    /**
     * Frequency tokens of the current episode. Each tick of message 2 consumes one.
     */
    public ArrayList<String> segments = new ArrayList<>();
    public static final int DEFAULT_SPEED_INDEX = 0;
    /**
     * Fetched in vibrate only when vibration is on, so it stays null until then and every cancel
     * call checks for null first.
     */
    public Vibrator vibrator;
    /**
     * Milliseconds between alpha steps. A ramp up from level 0 takes 11 steps (10, 20 … 110),
     * which is about 1.65 s before the new episode starts.
     */
    public final int stepDelay = 150;
    /**
     * onSuccess plays this as a guide video for a locked first scenario, but only while it is
     * non-empty. The second-tag response replaces it with the server's guide video when that value
     * is non-empty.
     */
    public String fallbackUrl = decode(decode(decode("")));

    /**
     * Registered with the cache server in playUrl so caching progress of the first episode is
     * reported. Being a final field, the same instance is registered on every call.
     */
    public final ScenarioSeekListener playListener = new ScenarioSeekListener(this);

    // Base64-decodes the string, then XORs every byte with 0x6f.
    public static String decode(String s) {
        // Base64.getDecoder throws IllegalArgumentException on invalid input. The bytes are
        // changed in place, then turned into text with the platform default charset.
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    // ==================== 生命周期 ====================

    @Override
    public final int getLayoutId() {
        return R.layout.activity_scenario_mode;
    }

    @Override
    public final void initData() {
        // Must run before any access to a bound view, since every @BindView field is null until
        // then.
        ButterKnife.bind(this);
        presenter = new CompanionProfileApi(this);
        helper = new SpouseRepository(this);
        // Requests a single permission, shows the notifications explanation string, and uses
        // request code 10012.
        checkPermissions(getString(R.string.u_permission_notifications), new String[]{decode(decode(decode("")))}, 10012);
        // A random five-character value made once per activity instance. It is part of every
        // preference key, so stored settings are separated by sessionId as well as by scenario.
        sessionId = CommonUtils.randomString(5);
        presenter.fetchDetail();
        // The status request is sent 300 ms after the detail request, on the Timer's background
        // thread rather than the main thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                presenter.fetchStatus();
            }
        }, 300L);
    }

    @Override
    public final void initViewModel() {
    }

    @Override
    public final void initEvents() {
        // All gestures, seeking and orientation changes are disabled, so only the activity's own
        // code controls video position and speed.
        VideoController controller = new VideoController(this);
        controller.setEnableOrientation(false);
        controller.setCanChangePosition(false);
        controller.setEnableInNormal(false);
        controller.setGestureEnabled(false);
        controller.setDoubleTapTogglePlayEnabled(false);
        videoView.setVideoController(controller);
        videoView.setOnStateChangeListener(new ScenarioVideoStateListener(this));
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        // The video does not loop by itself. Message 2 seeks back to 0 when playback gets within
        // one second of the end.
        videoView.setLooping(false);
        videoView.setEnableAudioFocus(true);
        mainPlayer = new SimpleExoPlayer.Builder(this).build();
        secondaryPlayer = new SimpleExoPlayer.Builder(this).build();
        // Each player gets its own listener, which holds a reference to this activity.
        mainPlayer.addListener(new ScenarioActivityPlaybackListener(this));
        secondaryPlayer.addListener(new ScenarioPlaylistListener(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // pauseAll removes every pending handler message and stops the device before the video
        // itself is paused.
        pauseAll();
        if (videoView != null) videoView.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (videoView != null) {
            // Stored defaults are written again before the level is read. The level is mapped to
            // 0..1 with volumeForLevel and applied to both channels.
            initVolumeDefaults();
            StringBuilder builder = new StringBuilder();
            WindowUtils.appendKey("", builder);
            float volume = volumeForLevel(PrefsHelper.getInt(builder.append(sessionId).append(scenarioId).toString(), 0));
            StringBuilder builder1 = new StringBuilder();
            WindowUtils.appendKey("", builder1);
            videoView.setVolume(volume, volumeForLevel(PrefsHelper.getInt(builder1.append(sessionId).append(scenarioId).toString(), 0)));
            videoView.resume();
        }
        // A player is resumed only if a clip was loaded into it. A null stream means
        // playCurrentSegment never set one or cleared it.
        if (mainPlayer != null && mainStream != null) mainPlayer.play();
        if (secondaryPlayer != null && secondaryStream != null) secondaryPlayer.play();
        // A locked paid scenario that is current while the main layout is active is passed through
        // playScenario again, which shows the purchase dialog. Its index is found by matching ids,
        // the last match wins, and it stays 0 if nothing matches.
        if (isScenarioActive && currentScenario != null && currentScenario.isBought() == 0 && currentScenario.getGoldCoin() > 0) {
            int idx = 0;
            if (scenarioList != null) {
                for (int i = 0; i < scenarioList.size(); i++) {
                    if (scenarioList.get(i).getId() == currentScenario.getId()) idx = i;
                }
            }
            playScenario(currentScenario, idx);
        }
        // Restarts the segment loop 200 ms later. Any pending message 2 is removed first, so only
        // one loop runs at a time.
        if (handler != null) {
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(2, 200L);
        }
        // Shows the bound device's picture and connected icon when MyApplication.bindInfo is set,
        // and the default images otherwise.
        if (MyApplication.bindInfo != null) {
            ImageLoader.getInstance().load(this, rivDevice, MyApplication.bindInfo.getPics());
            ivDeviceLj.setImageResource(R.drawable.device_connect);
        } else {
            rivDevice.setImageResource(R.drawable.device_default);
            ivDeviceLj.setImageResource(R.drawable.device_disconnect);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        pauseAll();
        if (videoView != null) videoView.release();
        // Players are set to null after release so the null checks in onResume, pauseAll and
        // playCurrentSegment skip them.
        if (mainPlayer != null) {
            mainPlayer.release();
            mainPlayer = null;
        }
        if (secondaryPlayer != null) {
            secondaryPlayer.release();
            secondaryPlayer = null;
        }
    }

    // ==================== 核心业务方法 ====================

    public final void initVolumeDefaults() {
        // Each of the first five blocks reads a stored int or boolean under a key from
        // WindowUtils.appendKey, sessionId and scenarioId. When the read returns 0 or false it
        // writes a default of 0, 50, 50, 50 or false, so a stored 0 is handled the same as a
        // missing value.
        StringBuilder builder = new StringBuilder();
        WindowUtils.appendKey("", builder);
        if (WindowUtils.readInt(builder.append(sessionId), scenarioId, 0) == 0) {
            StringBuilder keyBuilder = new StringBuilder();
            WindowUtils.appendKey("", keyBuilder);
            PrefsHelper.saveInt(0, keyBuilder.append(sessionId).append(scenarioId).toString());
        }
        StringBuilder builder1 = new StringBuilder();
        WindowUtils.appendKey("", builder1);
        if (WindowUtils.readInt(builder1.append(sessionId), scenarioId, 0) == 0) {
            StringBuilder keyBuilder = new StringBuilder();
            WindowUtils.appendKey("", keyBuilder);
            PrefsHelper.saveInt(50, keyBuilder.append(sessionId).append(scenarioId).toString());
        }
        StringBuilder builder2 = new StringBuilder();
        WindowUtils.appendKey("", builder2);
        if (WindowUtils.readInt(builder2.append(sessionId), scenarioId, 0) == 0) {
            StringBuilder keyBuilder = new StringBuilder();
            WindowUtils.appendKey("", keyBuilder);
            PrefsHelper.saveInt(50, keyBuilder.append(sessionId).append(scenarioId).toString());
        }
        StringBuilder builder3 = new StringBuilder();
        WindowUtils.appendKey("", builder3);
        if (WindowUtils.readInt(builder3.append(sessionId), scenarioId, 0) == 0) {
            StringBuilder keyBuilder = new StringBuilder();
            WindowUtils.appendKey("", keyBuilder);
            PrefsHelper.saveInt(50, keyBuilder.append(sessionId).append(scenarioId).toString());
        }
        StringBuilder builder4 = new StringBuilder();
        WindowUtils.appendKey("", builder4);
        if (!EditTextUtils.readBoolean(builder4.append(sessionId), scenarioId, false)) {
            StringBuilder keyBuilder = new StringBuilder();
            WindowUtils.appendKey("", keyBuilder);
            PrefsHelper.saveBoolean(keyBuilder.append(sessionId).append(scenarioId).toString(), false);
        }
        StringBuilder builder5 = new StringBuilder();
        WindowUtils.appendKey("", builder5);
        // Sets the overlay alpha from the stored level. For example, a stored 50 maps to 0.5.
        viewBg.setAlpha(volumeForLevel(PrefsHelper.getInt(builder5.append(sessionId).append(scenarioId).toString(), 0)));
    }

    public final void playScenario(SoundPack scenario, int index) {
        // A free scenario (goldCoin ≤ 0) or a bought one plays from episode 0 and refreshes the
        // details. A locked one posts an action and opens the detail dialog instead, whose
        // listener keeps the scenario and its index.
        if (scenario.getGoldCoin() <= 0 || scenario.isBought() != 0) {
            currentScenario = scenario;
            scenarioId = String.valueOf(scenario.getId());
            initVolumeDefaults();
            episodeIndex = 0;
            playCurrentSegment();
            presenter.fetchDetail();
        } else {
            helper.postAction(decode(decode(decode(""))));
            dialog = DialogHelper.showDetailDialog(this, scenario, index == 0, new ChatItemMenuListener(this, scenario, index, 5), new ScenarioClickListener(this, 0));
            // The dialog for the first list entry cannot be dismissed with back, so a locked first
            // scenario must be answered through the dialog.
            if (index == 0) dialog.setCancelable(false);
        }
    }

    public final void playCurrentSegment() {
        // Does nothing without a current scenario. With an episodeIndex past the item list, it
        // only hides the switch button and still updates the title, vibration and loop.
        if (currentScenario == null) return;
        List<SoundPack.SoundEntry> items = currentScenario.getItems();
        if (items == null || items.size() <= episodeIndex) {
            ivQhCj.setVisibility(View.GONE);
        } else {
            // The video view is released before loading; playUrl releases it again and resets the
            // speed to 1.0.
            videoView.release();
            playUrl(items.get(episodeIndex).getUrl());
            StringBuilder volumeKey = new StringBuilder();
            WindowUtils.appendKey("", volumeKey);
            int volumeLevel = WindowUtils.readInt(volumeKey.append(sessionId), scenarioId, 0);
            videoView.setVolume(volumeForLevel(volumeLevel), volumeForLevel(volumeLevel));
            // The icon is loaded while the button stays hidden. It becomes visible later through
            // the playIndex checks below or through message 2.
            if (items.size() > 1 && !TextUtils.isEmpty(items.get(episodeIndex).getIcon())) {
                ivQhCj.setVisibility(View.GONE);
                ImageLoader.getInstance().load(this, ivQhCj, items.get(episodeIndex).getIcon());
            }
        }
        // The voice section needs at least one voice in the episode.
        if (items != null && items.size() > episodeIndex && items.get(episodeIndex).getVoices().size() > 0) {
            StringBuilder indexKey = new StringBuilder();
            WindowUtils.appendKey("", indexKey);
            // playIndex is stored per episode and is used as an index into mainStream.getUrls(),
            // so the stored value must be inside that list.
            playIndex = WindowUtils.readInt(indexKey.append(sessionId).append(episodeIndex), scenarioId, 0);
            // The switch button is shown when playIndex is 1, or when the per-episode boolean
            // flag, which message 1 may set, is true.
            if (playIndex == 1) {
                ivQhCj.setEnabled(true);
                ivQhCj.setVisibility(View.VISIBLE);
            } else {
                StringBuilder switchKey = new StringBuilder();
                WindowUtils.appendKey("", switchKey);
                if (EditTextUtils.readBoolean(switchKey.append(sessionId).append(episodeIndex), scenarioId, false)) {
                    ivQhCj.setEnabled(true);
                    ivQhCj.setVisibility(View.VISIBLE);
                }
            }
            if (mainPlayer != null) {
                mainStream = items.get(episodeIndex).getVoices().get(0);
                // Voice URLs go through resolveUrl, so ExoPlayer also streams through the caching
                // proxy.
                mainPlayer.setMediaItem(MediaItem.fromUri(resolveUrl(mainStream.getUrls().get(playIndex))));
                mainPlayer.prepare();
                mainPlayer.play();
                if (playIndex > 0 && episodeIndex == 0) {
                    ivQhCj.setEnabled(true);
                    ivQhCj.setVisibility(View.VISIBLE);
                }
            }
            // A second voice plays only when the episode has at least two voices, and always
            // starts from its first URL. Otherwise secondaryStream is cleared and the player
            // paused, so onResume will not restart it.
            if (secondaryPlayer != null && items.get(episodeIndex).getVoices().size() > 1) {
                secondaryIndex = 0;
                secondaryStream = items.get(episodeIndex).getVoices().get(1);
                secondaryPlayer.setMediaItem(MediaItem.fromUri(resolveUrl(secondaryStream.getUrls().get(secondaryIndex))));
                secondaryPlayer.prepare();
                secondaryPlayer.play();
            } else {
                secondaryStream = null;
                if (secondaryPlayer != null) secondaryPlayer.pause();
            }
        }
        setTitleText(currentScenario.getName());
        StringBuilder vibrationKey = new StringBuilder();
        WindowUtils.appendKey("", vibrationKey);
        // Vibration is read per scenario and applied at once. vibrate(2) either starts pattern 2
        // or cancels the vibration when it is off.
        vibrationOn = EditTextUtils.readBoolean(vibrationKey.append(sessionId), scenarioId, false);
        vibrate(2);
        // segments is rebuilt only when the episode has a non-empty frequency string, otherwise
        // the previous tokens stay. segmentIndex is not reset here; message 2 wraps it once it
        // passes the end.
        if (items != null && items.size() > episodeIndex && !TextUtils.isEmpty(items.get(episodeIndex).getFrequency())) {
            segments = new ArrayList<>();
            for (String url : items.get(episodeIndex).getFrequency().split(decode(decode(decode(""))))) {
                segments.add(url);
            }
        }
        if (handler != null) {
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(2, 200L);
        }
    }

    public final void playUrl(String url) {
        // The speed is reset to 1.0 and the video URL always goes through the cache proxy.
        videoView.release();
        videoView.setSpeed(1.0f);
        PlayerHelper vlc = CipherProvider.getCacheServer();
        videoView.setUrl(vlc.getProxyUrl(url));
        // When the first episode is not cached yet, it registers playListener, makes the overlay
        // fully opaque (volumeForLevel(100) is 1), shows the loading panel, and starts the hidden
        // video muted so the proxy begins downloading. Message 4 animates the loading label.
        if (!vlc.isCached(url) && episodeIndex == 0) {
            Logger2.log(decode(decode(decode(""))));
            vlc.registerCacheListener(playListener, url);
            viewBg.setAlpha(volumeForLevel(100));
            rlSb.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            videoView.start();
            videoView.setMute(true);
            if (handler != null) {
                handler.removeMessages(4);
                handler.sendEmptyMessageDelayed(4, 200L);
            }
        } else {
            // Later episodes, and content that is already cached, hide the loading panel and start
            // normally.
            rlSb.setVisibility(View.GONE);
            Logger2.log(decode(decode(decode(""))));
            videoView.start();
        }
    }

    public final void showScenarioMain() {
        // Leaves the guide layout for the main one. It plays the first scenario or, if the list is
        // empty, asks for the status again.
        llYd.setVisibility(View.GONE);
        headerLayout.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.VISIBLE);
        isScenarioActive = true;
        if (scenarioList != null && !scenarioList.isEmpty()) {
            playScenario(scenarioList.get(0), 0);
        } else {
            presenter.fetchStatus();
        }
        // Stops the guide countdown of message 3.
        if (handler != null) handler.removeMessages(3);
        if (currentScenario != null && currentScenario.getItems() != null && !currentScenario.getItems().isEmpty()) {
            // Loads the first episode's video through playUrl and restarts the segment loop after
            // 100 ms.
            playUrl(currentScenario.getItems().get(0).getUrl());
            if (handler != null) {
                handler.removeMessages(2);
                handler.sendEmptyMessageDelayed(2, 100L);
            }
        }
    }

    public final float volumeForLevel(int progress) {
        // Maps a level of 0..100 to volume or alpha in steps of 0.1, rounding up. For example 1 →
        // 0.1, 45 → 0.5, 100 → 1.0. Anything above 90 gives 1.0 and anything ≤ 0 gives 0.
        if (progress <= 0) return 0f;
        if (progress > 0 && progress <= 10) return 0.1f;
        if (progress > 10 && progress <= 20) return 0.2f;
        if (progress > 20 && progress <= 30) return 0.3f;
        if (progress > 30 && progress <= 40) return 0.4f;
        if (progress > 40 && progress <= 50) return 0.5f;
        if (progress > 50 && progress <= 60) return 0.6f;
        if (progress > 60 && progress <= 70) return 0.7f;
        if (progress > 70 && progress <= 80) return 0.8f;
        if (progress > 80 && progress <= 90) return 0.9f;
        return 1f;
    }

    public final String resolveUrl(String url) {
        // Gives the cache server's proxy address for a URL, so player streams are cached by the
        // same server as the video.
        return CipherProvider.getCacheServer().getProxyUrl(url);
    }

    // ==================== Handler 消息 ====================

    public final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each case removes its own pending message before posting it again, so no code ever
            // has two copies queued.
            switch (msg.what) {
                case 0:
                    // Ramp up: each step adds 10 and updates the alpha. Once the level passes 100,
                    // the ramp down starts and the episode chosen by the switch button begins
                    // playing under the opaque overlay. From a level of 50 that takes six steps
                    // (up to 110).
                    volumeProgress += 10;
                    viewBg.setAlpha(volumeForLevel(volumeProgress));
                    if (handler != null) {
                        handler.removeMessages(0);
                        if (volumeProgress > 100) {
                            handler.removeMessages(1);
                            handler.sendEmptyMessageDelayed(1, stepDelay);
                            playCurrentSegment();
                        } else {
                            handler.sendEmptyMessageDelayed(0, stepDelay);
                        }
                    }
                    break;
                case 1:
                    // Ramp down: continues while the level is above the stored value. It then
                    // restores the stored alpha and saves a true flag under a key that includes
                    // sessionId, episodeIndex and scenarioId.
                    volumeProgress -= 10;
                    viewBg.setAlpha(volumeForLevel(volumeProgress));
                    if (handler != null) {
                        handler.removeMessages(1);
                        if (volumeProgress > WindowUtils.readInt(new StringBuilder().append(decode(decode(decode("")))).append(sessionId), scenarioId, 0)) {
                            handler.sendEmptyMessageDelayed(1, stepDelay);
                        } else {
                            viewBg.setAlpha(volumeForLevel(PrefsHelper.getInt(decode(decode(decode(""))) + sessionId + scenarioId, 0)));
                            PrefsHelper.saveBoolean(decode(decode(decode(""))) + sessionId + episodeIndex + scenarioId, true);
                        }
                    }
                    break;
                case 2:
                    // Device output and vibration happen only for a scenario that is bought or
                    // costs nothing. The reschedule below still runs for locked scenarios.
                    if (currentScenario != null && (currentScenario.isBought() == 1 || currentScenario.getGoldCoin() == 0)) {
                        String segment = decode(decode(decode("")));
                        // Wraps the index once it reaches the size. With three segments the
                        // indices go 0, 1, 2, 0.
                        if (segments != null && segments.size() > 0 && segments.size() <= segmentIndex)
                            segmentIndex = 0;
                        if (segments != null && segments.size() > 0 && segments.size() > segmentIndex)
                            segment = segments.get(segmentIndex);
                        Logger2.log(decode(decode(decode(""))) + segment + decode(decode(decode(""))) + segments.toString() + decode(decode(decode(""))) + segmentIndex);
                        // Only with a bound device. In advertising mode, a tick is skipped while
                        // MyApplication.advertiseBusy is true. Otherwise the numeric segment
                        // becomes two bytes: above 10 it sends (value−10, 1), so 13 gives {3, 1};
                        // 1..10 gives {value, 0}; ≤ 0 gives {0, 0}. A non-numeric segment makes
                        // Integer.parseInt throw NumberFormatException.
                        if (MyApplication.bindInfo != null) {
                            if (MyApplication.flagV){
                                if (!MyApplication.advertiseBusy) {
                                    BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.createPayload(decode(decode(decode(""))), segment));
                                }
                            }else {
                                if (Integer.parseInt(segment) > 10){
                                    DeviceCommands.sendBytes(new byte[]{(byte) (Integer.parseInt(segment) - 10),(byte) 1});
                                }else if (Integer.parseInt(segment) > 0){
                                    DeviceCommands.sendBytes(new byte[]{(byte) Integer.parseInt(segment),(byte) 0});
                                }else {
                                    DeviceCommands.sendBytes(new byte[]{(byte) 0,(byte) 0});
                                }
                            }
                        }
                        // The vibration pattern is the segment's last character when that is a
                        // digit, otherwise 1. For example "12" selects pattern 2.
                        vibrate(CommonUtils.isNumeric(segment.substring(segment.length() - 1)) ? Integer.parseInt(segment.substring(segment.length() - 1)) : 1);
                        segmentIndex++;
                        // In a scenario with more than one episode, a hidden switch button appears
                        // once the main voice is past 15 s, while on episode 1 or when the main
                        // voice has a single URL.
                        if (currentScenario != null && currentScenario.getItems().size() > 1 && ivQhCj.getVisibility() == View.GONE) {
                            if (mainPlayer != null && mainPlayer.getCurrentPosition() > 15000 && (episodeIndex == 1 || (mainStream.getUrls().size() == 1))) {
                                ivQhCj.setEnabled(true);
                                ivQhCj.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    if (handler != null) {
                        handler.removeMessages(2);
                        handler.sendEmptyMessageDelayed(2, 200L);
                    }
                    // Replaces video looping: within the last second of the video it seeks back to
                    // 0, but only on the main layout.
                    if (videoView != null && isScenarioActive && (videoView.getDuration() < videoView.getCurrentPosition() + 1000))
                        videoView.seekTo(0);
                    break;
                case 3:
                    // Shows the whole seconds left, using integer division. For example 65 400 ms
                    // left shows 65. It refreshes every 100 ms until removed.
                    tvTimeTg.setText((int) ((videoView.getDuration() - videoView.getCurrentPosition()) / 1000) + decode(decode(decode(""))) + getString(R.string.time_tg));
                    if (handler == null) return;
                    handler.removeMessages(3);
                    handler.sendEmptyMessageDelayed(3, 100);
                    break;
                case 4:
                    // Cycles the label through three texts on each tick.
                    tvScenarioSb.setText(tvScenarioSb.getText().equals(decode(decode(decode("")))) ? decode(decode(decode(""))) : tvScenarioSb.getText().equals(decode(decode(decode("")))) ? decode(decode(decode(""))) : decode(decode(decode(""))));
                    if (handler == null) return;
                    // It only reposts while the loading panel is visible, so hiding the panel ends
                    // the animation.
                    if (rlSb != null && rlSb.getVisibility() == View.VISIBLE) {
                        handler.removeMessages(4);
                        handler.sendEmptyMessageDelayed(4, 400L);
                    }
                    break;
            }
        }
    };

    // ==================== 触觉震动 ====================

    public final void vibrate(int segmentType) {
        // With vibration off, any running pattern is cancelled and nothing new starts.
        if (!vibrationOn) {
            if (vibrator != null) vibrator.cancel();
            return;
        }
        vibrator = (Vibrator) getSystemService(decode(decode(decode(""))));
        // Each pattern repeats from index 2, so after the first off/on pair the second pair
        // repeats until cancel. Types 1..8 shorten the pause (90 to 20 ms) and lengthen the pulse
        // (150 to 1500 ms). Any other value, including 0 or 9, uses 10/1700.
        switch (segmentType) {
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
    }

    public final void pauseAll() {
        // Clears all five message codes, which stops the segment loop, both ramps, the countdown
        // and the loading animation.
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
            handler.removeMessages(4);
        }
        if (vibrator != null) vibrator.cancel();
        if (mainPlayer != null) mainPlayer.pause();
        if (secondaryPlayer != null) secondaryPlayer.pause();
        // A stop is sent to the device whether or not one is bound: a stop advertisement in
        // advertising mode, otherwise the bytes {0, 0}.
        if (MyApplication.flagV) {
            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.createStopPayload(decode(decode(decode("")))));
        }else {
            DeviceCommands.sendBytes(new byte[]{(byte) 0,(byte) 0});
        }
    }

    // ==================== 点击事件 ====================

    @OnClick({R.id.iv_qh_cj, R.id.iv_device, R.id.tv_filing, R.id.tv_scenario_list, R.id.tv_bs, R.id.tv_time_tg})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_qh_cj: {
                // Presses within 1000 ms are ignored. The button is disabled, the episode flips
                // between 0 and 1, and the ramp up starts from the stored level. The new episode
                // begins only when that ramp passes 100.
                if (CommonUtils.isDuplicateCall(1000, decode(decode(decode(""))))) return;
                ivQhCj.setEnabled(false);
                episodeIndex = episodeIndex == 0 ? 1 : 0;
                StringBuilder builder = new StringBuilder();
                WindowUtils.appendKey("", builder);
                volumeProgress = WindowUtils.readInt(builder.append(sessionId), scenarioId, 0);
                viewBg.setAlpha(volumeForLevel(volumeProgress));
                if (handler != null) {
                    handler.removeMessages(0);
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(0, stepDelay);
                }
                break;
            }
            case R.id.iv_device: {
                // With no bound device it opens ScanActivity with a boolean extra. With a device
                // already bound, the tap does nothing.
                if (MyApplication.bindInfo == null) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(decode(decode(decode(""))), true);
                    Logger2.launch(this, ScanActivity.class, bundle);
                }
                break;
            }
            case R.id.tv_filing: {
                // The playback settings dialog gets the loaded clips and the key prefix sessionId
                // + scenarioId, so its changes land under the same keys this activity reads.
                DialogHelper.showPlaybackDialog(this, mainStream, secondaryStream,
                        sessionId + scenarioId, new ScenarioSettingCallback(this, 0),
                        new com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2(this, 24),
                        new com.google.android.exoplayer2.offline.i_2(this, 17),
                        new ScenarioPickListener(this, 1),
                        new ScenarioSettingCallback(this, 1));
                break;
            }
            case R.id.tv_scenario_list: {
                // Needs currentScenario to be set, since its id marks the current entry in the
                // list.
                dialog = DialogHelper.showListDialog(this, scenarioList, currentScenario.getId(), new ScenarioPickListener(this, 0));
                break;
            }
            case R.id.tv_bs: {
                // The label is tested against three texts. Each match sets the next speed (1.5,
                // 2.0, then 0.5) and a new label, and any other label sets 1.0.
                if (tvBs.getText().toString().equals(decode(decode(decode(""))))) {
                    videoView.setSpeed(1.5f);
                    tvBs.setText(decode(decode(decode(""))));
                } else if (tvBs.getText().toString().equals(decode(decode(decode(""))))) {
                    videoView.setSpeed(2.0f);
                    tvBs.setText(decode(decode(decode(""))));
                } else if (tvBs.getText().toString().equals(decode(decode(decode(""))))) {
                    videoView.setSpeed(0.5f);
                    tvBs.setText(decode(decode(decode(""))));
                } else {
                    videoView.setSpeed(1.0f);
                    tvBs.setText(decode(decode(decode(""))));
                }
                break;
            }
            case R.id.tv_time_tg: {
                // Skips the guide video and switches to the main layout.
                videoView.pause();
                showScenarioMain();
                break;
            }
        }
    }

    // ==================== 网络回调 ====================

    @Override
    public final void onSuccess(Object data) {
        // Anything other than a SoundPackListResponse is ignored. Handling depends on one of three
        // tags.
        if (data == null || !(data instanceof SoundPackListResponse)) return;
        SoundPackListResponse response = (SoundPackListResponse) data;
        if (response.getTag() != null && response.getTag().equals(decode(decode(decode(""))))) {
            // An empty list leaves nothing to play. scenarioList becomes empty and only the
            // details are fetched again.
            if (response.getPacks() == null || response.getPacks().size() <= 0) {
                scenarioList = new ArrayList<>();
                presenter.fetchDetail();
                return;
            }
            scenarioList = response.getPacks();
            currentScenario = scenarioList.get(0);
            scenarioId = String.valueOf(currentScenario.getId());
            initVolumeDefaults();
            // A locked first scenario with a guide URL shows the guide layout and plays the guide
            // video with a countdown. In every other case the main layout is shown and the first
            // scenario plays through playScenario.
            if (currentScenario.getGoldCoin() > 0 && currentScenario.isBought() == 0 && !TextUtils.isEmpty(fallbackUrl)) {
                llYd.setVisibility(View.VISIBLE);
                headerLayout.setVisibility(View.GONE);
                rlBottom.setVisibility(View.GONE);
                isScenarioActive = false;
                playUrl(fallbackUrl);
                if (handler != null) {
                    handler.removeMessages(3);
                    handler.sendEmptyMessageDelayed(3, 100);
                }
            } else {
                llYd.setVisibility(View.GONE);
                headerLayout.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.VISIBLE);
                isScenarioActive = true;
                playScenario(currentScenario, 0);
            }
            presenter.fetchDetail();
        } else if (response.getTag() != null && response.getTag().equals(decode(decode(decode(""))))) {
            // Fills the horizontal avatar list, takes over the server's guide video when there is
            // one, and formats the participant count into the label.
            headInfo = response.meta;
            if (headInfo != null && headInfo.getAvatars().size() > 0) {
                rvHeads.setLayoutManager(new LinearLayoutManager(this,
                        LinearLayoutManager.HORIZONTAL, false));
                ImageAdapter2 adapter = new ImageAdapter2(this, headInfo.getAvatars());
                rvHeads.setAdapter(adapter);
            }
            if (headInfo != null && !TextUtils.isEmpty(headInfo.getGuideVideo()))
                fallbackUrl = headInfo.getGuideVideo();
            if (headInfo != null) {
                StringBuilder builder = new StringBuilder();
                WindowUtils.appendKey("", builder);
                tvCount.setText(String.format(getString(R.string.count_xx), builder.append(headInfo.getCount()).toString()));
            }
        } else if (response.getTag() != null && response.getTag().equals(decode(decode(decode(""))))) {
            // After a purchase, marks the pack at currentIndex as bought when the index is in
            // range, then switches to pendingScenario from episode 0.
            if (scenarioList.size() > currentIndex) {
                scenarioList.get(currentIndex).markBought();
            }
            if (pendingScenario == null) return;
            currentScenario = pendingScenario;
            scenarioId = String.valueOf(currentScenario.getId());
            initVolumeDefaults();
            episodeIndex = 0;
            playCurrentSegment();
            presenter.fetchDetail();
        }
    }

    @Override
    public final void showError(String message) {
        // Shows the message as a long toast.
        ToastUtils.showLongToast(message);
    }

    @Override
    public final void initOthers() {
    }

    // ==================== 静态方法 ====================
    public static void applyVolume(ScenarioModeActivity activity, String level) {
        // Saves the level from the text and applies the same mapped volume to both channels. For
        // example "35" gives 0.4. Text that is not a number throws NumberFormatException before
        // anything is saved.
        StringBuilder builder = new StringBuilder();
        WindowUtils.appendKey("", builder);
        PrefsHelper.saveInt(Integer.parseInt(level), builder.append(activity.sessionId).append(activity.scenarioId).toString());
        if (activity.videoView != null)
            activity.videoView.setVolume(activity.volumeForLevel(Integer.parseInt(level)), activity.volumeForLevel(Integer.parseInt(level)));
    }
}
