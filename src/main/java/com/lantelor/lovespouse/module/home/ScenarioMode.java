/*
 * Fragment that plays a scenario made of a background video, up to two audio tracks on separate
 * ExoPlayers, and a timed stream of intensity values sent to a bound device and to the phone
 * vibrator. Data enters through onResult, which fills the mode list and header info from presenter
 * responses. switchMode either shows a purchase dialog for a paid mode or calls playCurrent, which
 * loads the video, audio and intensity list for the scene picked by switchState. One Handler
 * drives everything timed: messages 0 and 1 fade the overlay up and back down around a scene
 * switch, 2 is the 200 ms device tick, 3 the guide countdown and 4 the caching hint. Per-mode
 * settings are stored in preferences under keys built from sessionKey and modeId, and stopAll,
 * reached from onPause, onDestroy and hiding the page, clears every message and silences the
 * players and the device.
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

import com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2;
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

import app.bridge.ScenarioPlayerListener;
import app.bridge.ScenarioSelectListener;

import app.chat.holder.ChatItemMenuListener;
import app.listeners.DispatchListener;
import app.ui.ClickHandler;

import app.base2.BaseFragment;
import app.cache.proxy.PlayerHelper;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;

import util.Logger2;
import util.WindowUtils;
import text.EditTextUtils;
import provider.CipherProvider;
import contract.BaseView;
import controller.VideoController;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public class ScenarioMode extends BaseFragment implements BaseView {
    public static final int ZERO = 0;
    /**
     * Scene switch button; playCurrent and the tick handler decide when it is shown, and a click
     * disables it until one of them enables it again.
     */
    @BindView(R.id.iv_switch)
    ImageView ivQhCj;
    /**
     * sessionKey is set once in initView2 from CommonUtils.randomString(5), and modeId follows
     * currentMode's id; together they form the preference keys for volume, page index and flags,
     * so changing modes changes which stored values are read.
     */
    public String sessionKey, modeId;

    @BindView(R.id.rv_heads)
    RecyclerView rvHeads;
    @BindView(R.id.sb_lightness)
    SeekBar sbLightness;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.tv_time_tg)
    TextView tvTimeTg;
    @BindView(R.id.tv_scenario_sb)
    TextView tvScenarioSb;
    @BindView(R.id.tv_scenario_sb_jd)
    TextView tvScenarioSbJd;
    @BindView(R.id.rl_scenario_sb)
    RelativeLayout rlSb;
    @BindView(R.id.tv_speed)
    TextView tvBs;
    @BindView(R.id.tv_sb_tip)
    TextView tvSbTip;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_prompt)
    LinearLayout llYd;
    @BindView(R.id.riv_device)
    RadiusImageView rivDevice;
    @BindView(R.id.iv_device_lj)
    ImageView ivDeviceLj;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;


    public SoundPack currentMode;
    /**
     * Mode list from the pack-list response; onResult replaces the whole list, and the lookups by
     * id in setUserVisibleHint and onResume scan it and keep the last match.
     */
    public ArrayList<SoundPack> modes = new ArrayList<>();
    /**
     * Mode to switch to after a purchase succeeds; the purchase-result branch of onResult returns
     * early without switching if this is null.
     */
    public SoundPack pendingMode;
    public CompanionProfileApi presenter;
    // 是否允许震动
    public boolean vibrateEnabled;
    public Vibrator vibrator;
    /**
     * Header info from the second response kind: avatars, guide video address and a count.
     */
    public BetaInfo headData;
    // 主音轨播放器
    public SimpleExoPlayer primaryPlayer ;
// 音频池第一段（主音轨），包含多个素材源列表
    public SoundPack.SoundEntry.SoundClip firstTrack;
    /**
     * Last dialog opened by the mode picker or by the purchase detail request; each call
     * overwrites the previous reference.
     */
    public Dialog dialog6;
    // 辅助音频播放器（副音轨）
    public SimpleExoPlayer secondaryPlayer;
    // 当前音频源在多源播放列表中的索引
    public int sourceIndex;
    /**
     * Index into modes that the purchase-result branch marks as bought, after checking it against
     * modes.size().
     */
    public int currentIndex;
    // 主音轨当前素材索引
    public int pageIndex;
    /**
     * Used by switchMode to post an action before it shows the purchase detail dialog.
     */
    public SpouseRepository dialogHelper;
    /**
     * True once the main scenario, not the guide preview, is playing; it gates the video rewind in
     * the tick, picks preview or main playback in setUserVisibleHint, and makes onResume check the
     * purchase state again.
     */
    public boolean mainPlaying;
    // 副音轨片段
    public SoundPack.SoundEntry.SoundClip secondTrack;
    // 当前场景片段索引（0/1 切换）
    public int switchState;
    /**
     * Current step of the overlay fade on the same 0-100 scale that volumeOf maps to alpha;
     * messages 0 and 1 move it by 10 per step.
     */
    public int volumeStep;
    /**
     * Intensity values split from the scene's frequency string; the tick handler parses each entry
     * as an integer.
     */
    public ArrayList<String> urlList = new ArrayList<>();
    /**
     * Position in urlList for the next tick; it is not reset when urlList is rebuilt, so the tick
     * wraps it to 0 once it reaches the list size.
     */
    public int urlIndex;

     /**
      * Delay between fade steps; with steps of 10, a fade from 50 to above 100 takes six steps,
      * about 900 ms.
      */
     public final int stepDelayMs = 150;
     // 引导视频地址
    public String previewUrl = decodeText(decodeText(decodeText("")));
    /**
     * Bound to the looper of the thread that creates the fragment, so that thread must be the main
     * thread for the view updates here; each branch removes its own pending message before posting
     * it again, which keeps at most one copy of each kind queued.
     */
    public final Handler uiHandler = new Handler(Looper.myLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 逐步提升遮罩透明度
            if (msg.what == 0) {
                // Fade up: each step adds 10 and sets the overlay alpha; from a stored value of 30
                // the steps go 40, 50 and so on up to 110, and the scene only changes once the
                // value is above 100.
                volumeStep += 10;
                viewBg.setAlpha(volumeOf(volumeStep));
                if (uiHandler != null) {
                    uiHandler.removeMessages(0);
                    if (volumeStep > 100) {
                        // 达到上限后切换播放并开始回落
                        uiHandler.removeMessages(1);
                        uiHandler.sendEmptyMessageDelayed(1, stepDelayMs);
                        // playCurrent runs while the overlay is fully opaque, so the reload of the
                        // scene is hidden; message 1, already queued, then fades the overlay back.
                        playCurrent();
                    } else {
                        // 继续提升
                        uiHandler.sendEmptyMessageDelayed(0, stepDelayMs);
                    }
                }
            }
            // 逐步回落到存储的值
            else if (msg.what == 1) {
                // Fade down stops once volumeStep is at or below the stored per-mode value, so the
                // overlay returns to the stored setting instead of to zero.
                volumeStep -= 10;
                viewBg.setAlpha(volumeOf(volumeStep));
                if (uiHandler != null) {
                    uiHandler.removeMessages(1);
                    // The flag saved when the fade ends is keyed on session key, switchState and
                    // mode id, the same three parts playCurrent reads to decide whether the switch
                    // button may show at once.
                    if (volumeStep > WindowUtils.getInt(new StringBuilder().append(decodeText(decodeText(decodeText("")))).append(sessionKey), modeId, 0)) {
                        // 继续回落
                        uiHandler.sendEmptyMessageDelayed(1, stepDelayMs);
                    } else {
                        // 回落完成后记录标记并恢复遮罩透明度
                        PrefsHelper.saveBoolean(decodeText(decodeText(decodeText(""))) + sessionKey + switchState + modeId, true);
                        viewBg.setAlpha(volumeOf(PrefsHelper.getInt(decodeText(decodeText(decodeText(""))) + sessionKey + modeId, 0)));
                    }
                }
            }
            // 按频率序列驱动设备与震动
            else if (msg.what == 2) {
                // The device tick only acts for a mode that is bought or free, and only while
                // ControlActivity reports a current mode; otherwise it just posts itself again, so
                // the 200 ms loop keeps running with no output.
                if (currentMode != null &&
                        (currentMode.isBought() == 1 || currentMode.getGoldCoin() == 0) &&
                        ControlActivity.instance != null &&
                        ControlActivity.instance.hasCurrentMode()) {
                    ControlActivity activity = ControlActivity.instance;
                    if (activity != null) {
                        String name = currentMode.getName();
                        TextView tvModeName = activity.tvModeName;
                        if (tvModeName != null) {
                            tvModeName.setText(name);
                        }
                        TextView tvModeName2 = activity.tvModeName2;
                        if (tvModeName2 != null) {
                            tvModeName2.setText(name);
                        }
                    }
                    String postUrl = decodeText(decodeText(decodeText("")));
                    // Wrap around: with 4 values the ticks send entries 0, 1, 2, 3, 0, 1 and so
                    // on; an empty list leaves postUrl at its initial value.
                    if (urlList != null && urlList.size() > 0 && urlList.size() <= urlIndex) {
                        urlIndex = 0;
                    }
                    if (urlList != null && urlList.size() > 0 && urlList.size() > urlIndex) {
                        postUrl = urlList.get(urlIndex);
                    }
                    Logger2.log(decodeText(decodeText(decodeText(""))) + postUrl + decodeText(decodeText(decodeText(""))) + urlList.toString() + decodeText(decodeText(decodeText(""))) + urlIndex);
                    // Output goes to the device only when one is bound: in the flagV mode an
                    // advertisement carries a command built from the value, skipped while flagU is
                    // set, and otherwise two bytes are sent.
                    if (MyApplication.bindInfo != null) {
                        if (MyApplication.flagV) {
                            if (!MyApplication.flagU) {
                                BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildCommand(decodeText(decodeText(decodeText(""))), postUrl));
                            }
                        } else {
                            // Values above 10 are shifted down by 10 and carry a second byte of 1,
                            // values from 1 to 10 carry 0, and anything else sends {0, 0}: 13
                            // sends {3, 1}, 7 sends {7, 0}. postUrl must parse as an int, or
                            // parseInt throws NumberFormatException.
                            if (Integer.parseInt(postUrl) > 10) {
                                DeviceCommands.send(new byte[]{(byte) (Integer.parseInt(postUrl) - 10), (byte) 1});
                            } else if (Integer.parseInt(postUrl) > 0) {
                                DeviceCommands.send(new byte[]{(byte) (Integer.parseInt(postUrl)), (byte) 0});
                            } else {
                                DeviceCommands.send(new byte[]{(byte) 0, (byte) 0});
                            }
                        }
                    }
                    // The vibration level is the last digit of the value, or 1 if the last
                    // character is not a digit; 13 gives level 3, while 10 gives 0, which vibrate
                    // treats as its default pattern.
                    int level = 1;
                    String lastChar = postUrl.substring(postUrl.length() - 1);
                    if (CommonUtils.isNumeric(lastChar)) {
                        level = Integer.parseInt(lastChar);
                    }
                    vibrate(level);
                    urlIndex++;

                    // For modes with more than one scene, the switch button appears once the main
                    // audio is past 15 seconds, but only on the second scene or when the first
                    // track has a single source; nothing changes if the button is already showing.
                    if (currentMode != null && currentMode.getItems().size() > 1 && ivQhCj.getVisibility() == View.GONE) {
                        if (primaryPlayer != null && primaryPlayer.getCurrentPosition() > 15000) {
                            if (switchState == 1 || firstTrack.getUrls().size() == 1) {
                                ivQhCj.setEnabled(true);
                                ivQhCj.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // Posted again on every pass, whatever the check above decided; only a
                // removeMessages(2), as in stopAll, ends the loop.
                if (uiHandler != null) {
                    uiHandler.removeMessages(2);
                    uiHandler.sendEmptyMessageDelayed(2, 200);
                }
                // The video view does not loop, so the main scenario is rewound here once it is
                // within one second of its end.
                if (videoView != null && mainPlaying) {
                    if (videoView.getDuration() < videoView.getCurrentPosition() + 1000) {
                        videoView.seekTo(0);
                    }
                }
            } else if (msg.what == 3) {
                // Remaining guide time in whole seconds, rounded down: a duration of 30000 ms at
                // position 12400 ms shows 17, refreshed every 100 ms.
                tvTimeTg.setText((int) ((videoView.getDuration() - videoView.getCurrentPosition()) / 1000L) + decodeText(decodeText(decodeText(""))) + getString(R.string.seconds));
                if (uiHandler != null) {
                    uiHandler.removeMessages(3);
                    uiHandler.sendEmptyMessageDelayed(3, 100);
                }
            } else if (msg.what == 4) {
                // 轮换缓存提示文字
                if (tvScenarioSb.getText().equals(decodeText(decodeText(decodeText(""))))) {
                    tvScenarioSb.setText(decodeText(decodeText(decodeText(""))));
                } else if (tvScenarioSb.getText().equals(decodeText(decodeText(decodeText(""))))) {
                    tvScenarioSb.setText(decodeText(decodeText(decodeText(""))));
                } else {
                    tvScenarioSb.setText(decodeText(decodeText(decodeText(""))));
                }
                // The hint keeps cycling only while the caching layout is visible; once that
                // layout is hidden the loop stops by itself.
                if (uiHandler != null && rlSb != null && rlSb.getVisibility() == View.VISIBLE) {
                    uiHandler.removeMessages(4);
                    uiHandler.sendEmptyMessageDelayed(4, 400);
                }
            }
        }
    };
    // 视频缓存进度监听器
    public final ScenarioModeFileListener preloadListener = new ScenarioModeFileListener(this);

    /**
     * Decodes the input from Base64, XORs each byte with the fixed key and builds a String with
     * the platform default charset; callers nest it three times, each result being the Base64
     * input of the next, so every inner result must itself be valid Base64 or the decoder throws
     * IllegalArgumentException.
     */
    public static String decodeText(String cipherText) {
        Base64.Decoder d = Base64.getDecoder();
        byte[] cipherData = d.decode(cipherText);
        byte[] respData = new byte[cipherData.length];

        byte key = 0x6f;
        for (int i = 0; i < cipherData.length; i++) {
            respData[i] = (byte) (cipherData[i] ^ key);
        }

        String plainText = new String(respData);
        return plainText;
    }

    /**
     * Stores the volume percentage vp under the session and mode key and applies it to the video
     * at once; vp must be a decimal integer string or Integer.parseInt throws, and volumeOf rounds
     * the level up, so 55 plays at 0.6.
     */
    public static void saveVolume(ScenarioMode mode, String vp) {
        StringBuilder builder = new StringBuilder();
        WindowUtils.append("", builder);
        String key = builder.append(mode.sessionKey).append(mode.modeId).toString();
        PrefsHelper.saveInt(Integer.parseInt(vp), key);
        BaseVideoView videoView = mode.videoView;
        if (videoView != null) {
            videoView.setVolume(mode.volumeOf(Integer.parseInt(vp)), mode.volumeOf(Integer.parseInt(vp)));
        }
    }

    /**
     * Routes an audio URL through the same caching proxy instance that playUrl uses for the video.
     */
    public final String toProxyUrl(String url) {
        getActivity();
        return CipherProvider.getInstance().getProxyUrl(url);
    }

    /**
     * Maps a 0-100 percentage to a level in tenths, rounding up: 0 or less gives 0, 1 to 10 gives
     * 0.1, 55 gives 0.6, and 91 or anything above 100 gives 1.0. It sets both playback volume and
     * overlay alpha.
     */
    public final float volumeOf(int vp) {
        if (vp <= 0) return 0.0f;
        if (vp > 0 && vp <= 10) return 0.1f;
        if (vp > 10 && vp <= 20) return 0.2f;
        if (vp > 20 && vp <= 30) return 0.3f;
        if (vp > 30 && vp <= 40) return 0.4f;
        if (vp > 40 && vp <= 50) return 0.5f;
        if (vp > 50 && vp <= 60) return 0.6f;
        if (vp > 60 && vp <= 70) return 0.7f;
        if (vp > 70 && vp <= 80) return 0.8f;
        if (vp > 80 && vp <= 90) return 0.9f;
        return 1.0f;
    }

    /**
     * Writes per-mode defaults for the current sessionKey and modeId when the stored value reads
     * as 0 (the first block writes 0, the next three write 50), clears the boolean flag when it is
     * unset, then applies the stored value to the overlay alpha. onResult and switchMode assign
     * modeId just before calling this, so the defaults land on the new mode.
     */
    public final void initVolumeKeys() {
        StringBuilder builder = new StringBuilder();
        WindowUtils.append("", builder);
        if (WindowUtils.getInt(builder.append(sessionKey), modeId, 0) == 0) {
            StringBuilder keyBuilder = new StringBuilder();
            WindowUtils.append("", keyBuilder);
            PrefsHelper.saveInt(0, keyBuilder.append(sessionKey).append(modeId).toString());
        }
        StringBuilder builder1 = new StringBuilder();
        WindowUtils.append("", builder1);
        if (WindowUtils.getInt(builder1.append(sessionKey), modeId, 0) == 0) {
            StringBuilder keyBuilder = new StringBuilder();
            WindowUtils.append("", keyBuilder);
            PrefsHelper.saveInt(50, keyBuilder.append(sessionKey).append(modeId).toString());
        }
        StringBuilder builder2 = new StringBuilder();
        WindowUtils.append("", builder2);
        if (WindowUtils.getInt(builder2.append(sessionKey), modeId, 0) == 0) {
            StringBuilder keyBuilder = new StringBuilder();
            WindowUtils.append("", keyBuilder);
            PrefsHelper.saveInt(50, keyBuilder.append(sessionKey).append(modeId).toString());
        }
        StringBuilder builder3 = new StringBuilder();
        WindowUtils.append("", builder3);
        if (WindowUtils.getInt(builder3.append(sessionKey), modeId, 0) == 0) {
            StringBuilder keyBuilder = new StringBuilder();
            WindowUtils.append("", keyBuilder);
            PrefsHelper.saveInt(50, keyBuilder.append(sessionKey).append(modeId).toString());
        }
        StringBuilder builder4 = new StringBuilder();
        WindowUtils.append("", builder4);
        if (!EditTextUtils.hasFlag(builder4.append(sessionKey), modeId, false)) {
            StringBuilder keyBuilder = new StringBuilder();
            WindowUtils.append("", keyBuilder);
            PrefsHelper.saveBoolean(keyBuilder.append(sessionKey).append(modeId).toString(), false);
        }
        StringBuilder builder5 = new StringBuilder();
        WindowUtils.append("", builder5);
        viewBg.setAlpha(volumeOf(PrefsHelper.getInt(builder5.append(sessionKey).append(modeId).toString(), 0)));
    }

    @Override
    public final void showToast(String content) {
        ToastUtils.showLongToast(content);
    }

    @Override
    public final void onResult(Object model) {
        // Handles presenter responses by their tag. The pack-list branch replaces modes and
        // selects the first pack, the header branch fills avatars, guide URL and count and returns
        // without fetching again, and the purchase branch marks the pack bought and plays
        // pendingMode. The first and third branches go on to fetchDetail, and unknown tags and
        // other model types are ignored.
        if (model != null) {
            if (model instanceof SoundPackListResponse) {
                SoundPackListResponse soundPackListResponse = (SoundPackListResponse) model;
                if (soundPackListResponse.getTag() != null && soundPackListResponse.getTag().equals(decodeText(decodeText(decodeText(""))))) {
                    if (soundPackListResponse.getPacks() != null && soundPackListResponse.getPacks().size() > 0) {
                        // Selecting the first pack also resets modeId, so stored settings now come
                        // from that pack's keys; nothing plays until switchMode or playCurrent
                        // runs.
                        modes = soundPackListResponse.getPacks();
                        currentMode = modes.get(0);
                        modeId = String.valueOf(currentMode.getId());
                        initVolumeKeys();
                    } else {
                        // An empty or missing list leaves currentMode as it was and still reaches
                        // fetchDetail below.
                        modes = new ArrayList<>();
                    }
                } else if (soundPackListResponse.getTag() != null && soundPackListResponse.getTag().equals(decodeText(decodeText(decodeText(""))))) {
                    headData = soundPackListResponse.meta;
                    if (headData != null && headData.getAvatars().size() > 0) {
                        rvHeads.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        ImageAdapter2 imageAdapter = new ImageAdapter2(getActivity(), headData.getAvatars());
                        rvHeads.setAdapter(imageAdapter);
                    }
                    if (headData != null && !TextUtils.isEmpty(headData.getGuideVideo())) {
                        // A non-empty guide video address from the server replaces previewUrl,
                        // which setUserVisibleHint plays as the preview.
                        previewUrl = headData.getGuideVideo();
                    }
                    if (headData != null) {
                        StringBuilder countBuilder = new StringBuilder();
                        WindowUtils.append("", countBuilder);
                        tvCount.setText(String.format(getString(R.string.str_count), countBuilder.append(headData.getCount()).toString()));
                    }
                    return;
                } else if (soundPackListResponse.getTag() != null && soundPackListResponse.getTag().equals(decodeText(decodeText(decodeText(""))))) {
                    if (modes.size() > currentIndex) {
                        modes.get(currentIndex).markBought();
                    }
                    if (pendingMode == null) return;
                    currentMode = pendingMode;
                    modeId = String.valueOf(currentMode.getId());
                    initVolumeKeys();
                    // A newly bought mode always starts on its first scene.
                    switchState = 0;
                    playCurrent();
                } else {
                    return;
                }
                presenter.fetchDetail();
            }
        }
    }

    @Override
    public final void initView2(View rootView) {
        // Views must be bound before any other step touches them.
        ButterKnife.bind(this, rootView);
        presenter = new CompanionProfileApi(this);
        dialogHelper = new SpouseRepository(this);
        requestPermissions(getString(R.string.str_permissions), new String[]{decodeText(decodeText(decodeText("")))}, 10012);
        // Generated once each time the view is built; every preference key used below is scoped to
        // it.
        sessionKey = CommonUtils.randomString(5);
        presenter.fetchDetail();
        Timer tgts = new Timer();
        // The status fetch is delayed 300 ms behind fetchDetail and runs on the Timer's own
        // thread, not the main thread.
        tgts.schedule(new TimerTask() {
            @Override
            public final void run() {
                presenter.fetchStatus();
            }
        }, 300);
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initData() {
        // The controller turns off rotation, seeking, gestures and double-tap, so the user cannot
        // control the scenario video directly.
        VideoController vc = new VideoController(getActivity());
        vc.setEnableOrientation(false);
        vc.setCanChangePosition(false);
        vc.setEnableInNormal(false);
        vc.setGestureEnabled(false);
        vc.setDoubleTapTogglePlayEnabled(false);
        videoView.setVideoController(vc);
        videoView.setOnStateChangeListener(new ScenarioStateListener(this));
        videoView.setScreenScaleType(5);
        // Looping is off because the device tick rewinds the main video itself.
        videoView.setLooping(false);
        videoView.setEnableAudioFocus(true);
        // Two separate players let the main and secondary audio tracks play over the video at the
        // same time; each has its own listener bound to this fragment.
        primaryPlayer = new SimpleExoPlayer.Builder(getActivity()).build();
        secondaryPlayer = new SimpleExoPlayer.Builder(getActivity()).build();
        primaryPlayer.addListener(new ScenarioModePlaybackListener(this));
        secondaryPlayer.addListener(new ScenarioPlayerListener(this));
    }

    @Override
    public final void initEvents() {
    }

    @OnClick({R.id.iv_switch, R.id.riv_device, R.id.iv_sound, R.id.btn_mode, R.id.tv_speed, R.id.tv_time_tg})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_mode:
                // The mode picker needs currentMode to be non-null, because its id marks the
                // current choice.
                dialog6 = DialogHelper.showListDialog(getActivity(), modes, currentMode.getId(), new ScenarioSelectListener(this, 0));
                break;
            case R.id.tv_time_tg:
                // Skipping the guide pauses the preview and starts the main scenario.
                videoView.pause();
                playMain();
                break;
            case R.id.iv_switch: {
                // Repeat taps within 1000 ms are ignored.
                if (CommonUtils.isDuplicateCall(1000, decodeText(decodeText(decodeText(""))))) {
                    return;
                }
                ivQhCj.setEnabled(false);
                // Toggles between the two scenes and starts the fade up from the stored value; the
                // scene itself changes in message 0 at full opacity.
                if (switchState == 0) {
                    switchState = 1;
                } else {
                    switchState = 0;
                }
                StringBuilder builder = new StringBuilder();
                WindowUtils.append("", builder);
                volumeStep = WindowUtils.getInt(builder.append(sessionKey), modeId, 0);
                viewBg.setAlpha(volumeOf(volumeStep));
                if (uiHandler != null) {
                    uiHandler.removeMessages(0);
                    uiHandler.removeMessages(1);
                    uiHandler.sendEmptyMessageDelayed(0, stepDelayMs);
                }
                break;
            }
            case R.id.riv_device:
                // The scan screen opens only when no device is bound; with a bound device the tap
                // does nothing.
                if (MyApplication.bindInfo == null) {
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean(decodeText(decodeText(decodeText(""))), true);
                    Logger2.openActivity(getActivity(), ScanActivity.class, mBundle);
                }
                break;
            case R.id.tv_speed:
                // Picks the next playback speed by matching the current label; a label that
                // matches none of the three resets the speed to 1.0.
                if (tvBs.getText().toString().equals(decodeText(decodeText(decodeText(""))))) {
                    videoView.setSpeed(1.5f);
                    tvBs.setText(decodeText(decodeText(decodeText(""))));
                } else if (tvBs.getText().toString().equals(decodeText(decodeText(decodeText(""))))) {
                    videoView.setSpeed(2.0f);
                    tvBs.setText(decodeText(decodeText(decodeText(""))));
                } else if (tvBs.getText().toString().equals(decodeText(decodeText(decodeText(""))))) {
                    videoView.setSpeed(0.5f);
                    tvBs.setText(decodeText(decodeText(decodeText(""))));
                } else {
                    videoView.setSpeed(1.0f);
                    tvBs.setText(decodeText(decodeText(decodeText(""))));
                }
                break;
            case R.id.iv_sound:
                // Audio settings dialog for both tracks, scoped by sessionKey plus modeId, with
                // its callbacks bound to this fragment.
                DialogHelper.showPlaybackDialog(getActivity(), firstTrack, secondTrack,
                        sessionKey + modeId, new ScenarioModeCallback(this, 0), new DispatchListener(this, 21), new e_2(this, 23), new ScenarioSelectListener(this, 1), new ScenarioModeCallback(this, 1));
                break;
            default:
                break;
        }
    }

    /**
     * Plays a mode, or, if it costs coins and is not bought, shows the purchase detail dialog
     * instead and leaves currentMode unchanged; position 0 makes that dialog impossible to
     * dismiss. A successful purchase returns through onResult, which plays pendingMode.
     */
    public final void switchMode(SoundPack scenario, int position) {
        Logger2.debug(decodeText(decodeText(decodeText(""))) + scenario);
        if (scenario.getGoldCoin() > 0 && (scenario.isBought() == 0)) {
            dialogHelper.postAction(decodeText(decodeText(decodeText(""))));
            dialog6 = DialogHelper.showDetailDialog(getActivity(), scenario, position == 0, new ChatItemMenuListener(this, scenario, position, 4), new ClickHandler(this, 20));
            if (position == 0)
                dialog6.setCancelable(false);
        } else {
            currentMode = scenario;
            modeId = String.valueOf(currentMode.getId());
            initVolumeKeys();
            switchState = 0;
            playCurrent();
            presenter.fetchDetail();
        }
    }

    /**
     * Loads scene switchState of currentMode: restarts the video at the stored volume, starts the
     * main track at the stored page index and the secondary track at its first source, updates the
     * activity's mode names, sets vibration from the stored flag and rebuilds the intensity list.
     * It restarts the 200 ms tick at the end, so callers need not do it, and does nothing if
     * currentMode is null.
     */
    public final void playCurrent() {
        if (currentMode != null) {
            StringBuilder logBuilder = new StringBuilder();
            WindowUtils.append("", logBuilder);
            Logger2.debug(logBuilder.append(currentMode).toString());
            List<SoundPack.SoundEntry> items = currentMode.getItems();
            // A scene index beyond the item list hides the switch button and skips the video.
            if (items != null && items.size() > switchState) {
                videoView.release();
                playUrl(items.get(switchState).getUrl());
                StringBuilder volumeBuilder = new StringBuilder();
                WindowUtils.append("", volumeBuilder);
                int vp = WindowUtils.getInt(volumeBuilder.append(sessionKey), modeId, 0);
                videoView.setVolume(volumeOf(vp), volumeOf(vp));
                // With more than one scene the button is hidden while its icon loads; the tick or
                // the checks below show it again.
                if (items.size() > 1 && !TextUtils.isEmpty(items.get(switchState).getIcon())) {
                    ivQhCj.setVisibility(View.GONE);
                    ImageLoader.getInstance().load(getActivity(), ivQhCj, items.get(switchState).getIcon());
                }
            } else {
                ivQhCj.setVisibility(View.GONE);
            }
            if (items != null) {
                if (items.size() > switchState && items.get(switchState).getVoices().size() > 0) {
                    StringBuilder pageBuilder = new StringBuilder();
                    WindowUtils.append("", pageBuilder);
                    // Stored page index for this scene; it indexes firstTrack's URL list, so it
                    // must be smaller than that list's size.
                    pageIndex = WindowUtils.getInt(pageBuilder.append(sessionKey).append(switchState), modeId, 0);
                    if (pageIndex == 1) {
                        ivQhCj.setEnabled(true);
                        ivQhCj.setVisibility(View.VISIBLE);
                    } else {
                        StringBuilder switchFlagBuilder = new StringBuilder();
                        WindowUtils.append("", switchFlagBuilder);
                        // Otherwise the flag saved at the end of a fade on this scene is enough to
                        // show the button.
                        if (EditTextUtils.hasFlag(switchFlagBuilder.append(sessionKey).append(switchState), modeId, false)) {
                            ivQhCj.setEnabled(true);
                            ivQhCj.setVisibility(View.VISIBLE);
                        }
                    }
                    if (primaryPlayer != null) {
                        firstTrack = items.get(switchState).getVoices().get(0);
                        String url = firstTrack.getUrls().get(pageIndex);
                        MediaItem mediaItem = MediaItem.fromUri(toProxyUrl(url));
                        primaryPlayer.setMediaItem(mediaItem);
                        primaryPlayer.prepare();
                        primaryPlayer.play();
                        // On the first scene, any stored page past the first also unlocks the
                        // switch.
                        if (pageIndex > 0 && switchState == 0) {
                            ivQhCj.setEnabled(true);
                            ivQhCj.setVisibility(View.VISIBLE);
                        }
                    }
                    // The secondary track always restarts from its first source; without a second
                    // voice entry it is cleared and paused, so onResume does not resume it.
                    if (secondaryPlayer != null && items.get(switchState).getVoices().size() > 1) {
                        sourceIndex = 0;
                        secondTrack = items.get(switchState).getVoices().get(1);
                        String url2 = secondTrack.getUrls().get(sourceIndex);
                        MediaItem mediaItem2 = MediaItem.fromUri(toProxyUrl(url2));
                        secondaryPlayer.setMediaItem(mediaItem2);
                        secondaryPlayer.prepare();
                        secondaryPlayer.play();
                    } else {
                        secondTrack = null;
                        if (secondaryPlayer != null) {
                            secondaryPlayer.pause();
                        }
                    }
                }
            }
            ControlActivity activity = ControlActivity.instance;
            if (activity != null) {
                String name = currentMode.getName();
                TextView tvModeName = activity.tvModeName;
                if (tvModeName != null) {
                    tvModeName.setText(name);
                }
                TextView tvModeName2 = activity.tvModeName2;
                if (tvModeName2 != null) {
                    tvModeName2.setText(name);
                }
            }
            StringBuilder flagBuilder = new StringBuilder();
            WindowUtils.append("", flagBuilder);
            // vibrateEnabled must be set before vibrate(2), which cancels the vibration instead of
            // starting it when the flag is false.
            vibrateEnabled = EditTextUtils.hasFlag(flagBuilder.append(sessionKey), modeId, false);
            vibrate(2);
            // A scene with a frequency string rebuilds urlList; a scene without one keeps the
            // previous list.
            if (items != null && items.size() > switchState && !TextUtils.isEmpty(items.get(switchState).getFrequency())) {
                urlList = new ArrayList<>();
                String[] split = items.get(switchState).getFrequency().split(decodeText(decodeText(decodeText(""))));
                for (String s : split) {
                    urlList.add(s);
                }
            }
            if (uiHandler != null) {
                uiHandler.removeMessages(2);
                uiHandler.sendEmptyMessageDelayed(2, 200);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mode;
    }

    /**
     * Shows the bound device's picture and the open state, or the placeholder images when no
     * device is bound.
     */
    public final void refreshDeviceIcon() {
        if (MyApplication.bindInfo != null) {
            ImageLoader.getInstance().load(getActivity(), rivDevice, MyApplication.bindInfo.getPics());
            ivDeviceLj.setImageResource(R.mipmap.nx_open);
        } else {
            rivDevice.setImageResource(R.mipmap.nx_head);
            ivDeviceLj.setImageResource(R.mipmap.nx_close);
        }
    }

    /**
     * Points the video at the proxy address for url. An uncached file is started muted and hidden
     * behind a fully opaque overlay, since volumeOf(100) is 1.0, so the proxy fetches it while the
     * caching hint rotates, and preloadListener is registered to follow its progress. A cached
     * file starts straight away.
     */
    public final void playUrl(String url) {
        videoView.release();
        videoView.setSpeed(1.0f);
        getActivity();
        PlayerHelper cacheServer = CipherProvider.getInstance();
        String proxyUrl = cacheServer.getProxyUrl(url);
        videoView.setUrl(proxyUrl);
        if (!cacheServer.isCached(url)) {
            Logger2.log(decodeText(decodeText(decodeText(""))));
            cacheServer.registerCacheListener(preloadListener, url);
            viewBg.setAlpha(volumeOf(100));
            rlSb.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            videoView.start();
            videoView.setMute(true);
            if (uiHandler != null) {
                uiHandler.removeMessages(4);
                uiHandler.sendEmptyMessageDelayed(4, 200);
            }
        } else {
            rlSb.setVisibility(View.GONE);
            Logger2.log(decodeText(decodeText(decodeText(""))));
            videoView.start();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isAdded()) return;
        if (!isVisibleToUser) {
            stopAll();
            return;
        }
        StringBuilder logBuilder = new StringBuilder();
        WindowUtils.append("", logBuilder);
        Logger2.debug(logBuilder.append(currentMode).toString());
        refreshDeviceIcon();
        if (uiHandler != null) {
            uiHandler.removeMessages(2);
            uiHandler.sendEmptyMessageDelayed(2, 200);
        }
        if (currentMode != null) {
            ControlActivity activity = ControlActivity.instance;
            if (activity != null) {
                String name = currentMode.getName();
                TextView tvModeName = activity.tvModeName;
                if (tvModeName != null) {
                    tvModeName.setText(name);
                }
                TextView tvModeName2 = activity.tvModeName2;
                if (tvModeName2 != null) {
                    tvModeName2.setText(name);
                }
            }
            // Position of currentMode in modes, 0 if absent; position 0 makes switchMode's
            // purchase dialog impossible to dismiss.
            int selectIndex = 0;
            if (modes != null) {
                for (int i = 0; i < modes.size(); i++) {
                    if (modes.get(i).getId() == currentMode.getId()) {
                        selectIndex = i;
                    }
                }
            }
            if (!mainPlaying &&
                    currentMode.getGoldCoin() > 0 &&
                    currentMode.isBought() == 0 &&
                    !TextUtils.isEmpty(previewUrl)) {
                StringBuilder previewBuilder = new StringBuilder();
                WindowUtils.append("", previewBuilder);
                Logger2.debug(previewBuilder.append(previewUrl).toString());
                llYd.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);
                mainPlaying = false;
                playUrl(previewUrl);
                // The countdown in message 3 runs only for the preview.
                if (uiHandler != null) {
                    uiHandler.removeMessages(3);
                    uiHandler.sendEmptyMessageDelayed(3, 100);
                }
            } else {
                Logger2.debug(decodeText(decodeText(decodeText(""))) + selectIndex);
                llYd.setVisibility(View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                mainPlaying = true;
                switchMode(currentMode, selectIndex);
            }
        }
    }

    /**
     * Plays a repeating pattern for levels 1 to 8: each pattern is {pause, pulse, pause, pulse} in
     * ms with repeat index 2, so after the first pair it repeats the second pair until cancelled.
     * Higher levels shorten the pause and lengthen the pulse, from 90/150 at level 1 to 20/1500 at
     * level 8, and any other level, including 0 and 9, uses 10/1700. When disabled it cancels any
     * running vibration instead.
     */
    public final void vibrate(int duration) {
        if (!vibrateEnabled) {
            if (vibrator != null) vibrator.cancel();
            return;
        }
        vibrator = (Vibrator) getActivity().getSystemService(decodeText(decodeText(decodeText(""))));
        switch (duration) {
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

    @Override
    public final void onDestroy() {
        super.onDestroy();
        stopAll();
        if (videoView != null) {
            videoView.release();
        }
        if (primaryPlayer != null) {
            primaryPlayer.release();
            primaryPlayer = null;
        }
        if (secondaryPlayer != null) {
            secondaryPlayer.release();
            secondaryPlayer = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing stops timers, vibration, audio and device output; onResume starts them again.
        stopAll();
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Removes all five handler message kinds, cancels vibration and pauses all playback, then
     * sends a stop: an advertisement built by buildAck in the flagV mode, or the {0, 0} command
     * otherwise. This step does not check bindInfo.
     */
    public final void stopAll() {
        if (uiHandler != null) {
            uiHandler.removeMessages(0);
            uiHandler.removeMessages(1);
            uiHandler.removeMessages(2);
            uiHandler.removeMessages(3);
            uiHandler.removeMessages(4);
        }
        if (vibrator != null) vibrator.cancel();
        if (primaryPlayer != null) primaryPlayer.pause();
        if (secondaryPlayer != null) secondaryPlayer.pause();
        if (videoView != null) videoView.pause();
        if (MyApplication.flagV) {
            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildAck(decodeText(decodeText(decodeText("")))));
        } else {
            DeviceCommands.send(new byte[]{(byte) 0, (byte) 0});
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Acts only while ControlActivity has a current mode: applies the stored volume again,
        // resumes the video and any loaded audio tracks, checks the purchase state again, then
        // restarts the tick and refreshes the device icon.
        if (ControlActivity.instance != null && ControlActivity.instance.hasCurrentMode()) {
            if (videoView != null) {
                initVolumeKeys();
                StringBuilder builder = new StringBuilder();
                WindowUtils.append("", builder);
                float volume = volumeOf(PrefsHelper.getInt(builder.append(sessionKey).append(modeId).toString(), 0));
                StringBuilder builder1 = new StringBuilder();
                WindowUtils.append("", builder1);
                videoView.setVolume(volume, volumeOf(PrefsHelper.getInt(builder1.append(sessionKey).append(modeId).toString(), 0)));
                videoView.resume();
            }
            if (primaryPlayer != null && firstTrack != null) {
                primaryPlayer.play();
            }
            if (secondaryPlayer != null && secondTrack != null) {
                secondaryPlayer.play();
            }
            // If the main scenario is running on a mode that still shows as unbought, switchMode
            // shows the purchase dialog again.
            if (mainPlaying && currentMode != null && currentMode.isBought() == 0 && currentMode.getGoldCoin() > 0) {
                int selectIndex = 0;
                if (modes != null) {
                    for (int i = 0; i < modes.size(); i++) {
                        if (modes.get(i).getId() == currentMode.getId()) {
                            selectIndex = i;
                        }
                    }
                }
                switchMode(currentMode, selectIndex);
            }
            if (uiHandler != null) {
                uiHandler.removeMessages(2);
                uiHandler.sendEmptyMessageDelayed(2, 200);
            }
            refreshDeviceIcon();
        }
    }

    /**
     * Leaves the guide for main playback: switches to the first mode, or fetches status when the
     * list is empty, stops the countdown, then plays the first scene's video of currentMode once
     * more and restarts the tick after 100 ms. For a free or bought mode, switchMode has already
     * run playCurrent, so the final playUrl restarts item 0's video after it.
     */
    public final void playMain() {
        llYd.setVisibility(View.GONE);
        rlBottom.setVisibility(View.VISIBLE);
        mainPlaying = true;
        if (modes != null && modes.size() > 0) {
            switchMode(modes.get(0), 0);
        } else {
            presenter.fetchStatus();
        }
        if (uiHandler != null) {
            uiHandler.removeMessages(3);
        }
        if (currentMode != null && currentMode.getItems() != null && currentMode.getItems().size() > 0) {
            playUrl(currentMode.getItems().get(0).getUrl());
            if (uiHandler != null) {
                uiHandler.removeMessages(2);
                uiHandler.sendEmptyMessageDelayed(2, 100);
            }
        }
    }
}
