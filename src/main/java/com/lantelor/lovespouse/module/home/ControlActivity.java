/*
 * Runs a device-control screen that offers a set of switchable modes, each a Fragment page paired
 * with an OptionItem label in a side list. Setup is split across initEvents, initData and
 * initViewModel, and the two parallel lists are built once, on the first onResume, from
 * MyApplication.bindInfo. currentIndex is shared by the pager, the list adapter, the bottom toggle
 * menu, the theme and the stats calls, so the methods that index modes first check that the list
 * is longer than it. The strength seek bar and the toggle icons send commands through
 * DeviceCommands, BLE advertising or a call-invite message, depending on two MyApplication flags.
 * A TypingRecorder session is timed by a Handler that ticks once a second, and it ends in a naming
 * dialog whose result goes to uploadRecord.
 */
package com.lantelor.lovespouse.module.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.bean.FrequencyResponse;
import com.lantelor.lovespouse.common.bean.OptionItem;
import com.lantelor.lovespouse.common.bean.ReportListResponse;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.CustomViewPager;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.TypingRecorder;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.MultiActionClickListener;
import com.lantelor.lovespouse.common.utils.MultiClickListener;
import com.lantelor.lovespouse.common.view.PageEnabledSlidingPaneLayout;
import com.lantelor.lovespouse.common.view.SuitLines;
import com.lantelor.lovespouse.http.model.HdTipResponseHandler;
import com.lantelor.lovespouse.http.model.AddressResponseParser;
import com.lantelor.lovespouse.http.model.UserInfoCallback;
import com.lantelor.lovespouse.http.model.ExtendedResponseParser;
import com.lantelor.lovespouse.http.model.ServiceOpenResponseHandler;
import com.lantelor.lovespouse.http.model.SpouseResponseParser;
import com.lantelor.lovespouse.http.model.StatsResponseHandler;
import com.lantelor.lovespouse.module.hd.HdFragment;
import com.lantelor.lovespouse.module.hd.MuseMode;
import com.lantelor.lovespouse.module.hd.ShakePatternFragment;
import com.lantelor.lovespouse.module.hd.SoundInteractionFragment;
import com.lantelor.lovespouse.module.home.slide_control.DelimitFragment;
import com.lantelor.lovespouse.module.sq.FrequencyListActivity;
import com.lantelor.lovespouse.module.sq.ShareDynamicActivity;
import com.lantelor.lovespouse.module.sq.ShareExploreActivity;

import app.presenter.GuardedBeanCallbackA;
import app.presenter.GuardedBeanCallbackF;
import app.presenter.ListPresenter;
import app.presenter.MatchUpdateCallback;
import app.presenter.OrderRemote;
import app.presenter.SpouseRepository;
import presenter.ImSyncCallback;

import app.adapter.SelectableIconAdapter;

import app.bridge.ControlDialogClickListener;
import app.bridge.ControlFragment;
import app.bridge.HomeFragment;
import app.bridge.TimeModeFragment;
import app.bridge.WebViewFragment;
import app.bridge.WebViewFragment2;

import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.base2.ClickDispatcher;
import app.base2.DeviceInfoHelper;

import contract.BaseView;
import exercise.ExerciseFragment;
import app.transform.BlurTransformation;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import chat.ConfirmInputListener;
import player.MusicPlayer;
import util.Logger2;
import util.WindowUtils;
import text.EditTextUtils;
import dialogtools.DialogViewUtils;
import app.widget.SuitLine;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a BaseView, this screen receives responses through onResult and onFailure, and onResult
 * branches on the runtime type of the object it is given.
 */
public class ControlActivity extends BaseActivity implements BaseView {

    /**
     * Set in initEvents and cleared at the end of onDestroy; loadBackground passes it to
     * Glide.with, so that load expects a live activity.
     */
    public static ControlActivity instance;
    /**
     * Guards the one-time block in onResume so that returning to this screen does not rebuild the
     * modes or restart the timers.
     */
    public boolean initialized;
    /**
     * fragments and modes run in parallel: entry i of modes labels page i of fragments. Every add
     * in loadModes and addModesForGroup comes in a pair, and ModePagerAdapter reads both lists at
     * the same position, so adding to one list without the other misaligns the titles.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<OptionItem> modes = new ArrayList<>();
    /**
     * The views below are injected by ButterKnife.bind in initEvents, and any access before that
     * call finds null.
     */
    @BindView(2131298154)
    TextView tvQp;
    @BindView(2131297703)
    SeekBar seekbarQd;
    @BindView(2131298152)
    TextView tvQdValue;
    @BindView(2131298366)
    View viewLzRed;
    @BindView(2131297962)
    TextView tvDdCount;
    @BindView(2131297500)
    RelativeLayout rlContent;
    @BindView(2131297555)
    RelativeLayout rlMode;
    @BindView(2131297556)
    RelativeLayout rlMode2;
    @BindView(2131297732)
    ShadowLayout slLzTime;
    @BindView(2131297733)
    ShadowLayout slQHt;
    @BindView(2131298089)
    TextView tvModeName;
    @BindView(2131298090)
    TextView tvModeName2;
    @BindView(2131296956)
    ImageView ivModeTb;
    @BindView(2131297576)
    RelativeLayout rlRd;
    @BindView(2131298388)
    CustomViewPager vp;
    @BindView(2131297543)
    RelativeLayout rlLeftDrawer;
    @BindView(2131297737)
    PageEnabledSlidingPaneLayout slidingPaneLayout;
    @BindView(2131296938)
    ImageView ivJr;
    @BindView(2131296891)
    ImageView ivDj;
    @BindView(2131296847)
    ImageView ivBj;
    @BindView(2131297022)
    ImageView ivSy;
    @BindView(2131296981)
    ImageView ivQd;
    @BindView(2131296948)
    ImageView ivLz;
    @BindView(2131296975)
    ImageView ivPlList;
    @BindView(2131296976)
    ImageView ivPlList2;
    @BindView(2131297484)
    RelativeLayout rlBottomMenu;
    @BindView(2131298083)
    TextView tvLzTime;
    @BindView(2131297731)
    SuitLines slLzBx;
    @BindView(2131296950)
    ImageView ivLzStart;
    @BindView(2131297291)
    RecyclerView modeList;
    @BindView(2131297162)
    RelativeLayout llHdTip;
    @BindView(2131296869)
    RadiusImageView ivContentBg;
    /**
     * Its selection is kept equal to currentIndex by loadModes and selectMode.
     */
    public SelectableIconAdapter modeAdapter;
    /**
     * Holds the most recently created dialog so that resetRecording can dismiss it if it is still
     * showing.
     */
    public Dialog dialog;
    /**
     * One on/off flag for each bottom-menu toggle. A click sends the command for the current
     * state, then flips the flag, and refreshIcons picks one of two images from it.
     */
    public boolean jrEnabled;
    public boolean djEnabled;
    public boolean bjEnabled;
    public boolean syEnabled;
    /**
     * Index into modes and fragments. It starts at 0, loadModes may move it to a preselected page,
     * and selectMode sets it after the stats call for the old mode.
     */
    public int currentIndex;
    /**
     * Step of the tap-through guide on rlRd, from 1 to 4. selectMode sets it to 1 when the guide
     * is shown, and each tap in onClickView advances it.
     */
    public int rdStep;
    /**
     * Registered in initData and unregistered in onDestroy.
     */
    public ModeReceiver receiver;
    /**
     * The TimerTaskManager inside it is stopped in onDestroy, and selectMode replaces the holder
     * when its first special mode is chosen.
     */
    public MusicPlayer timerHolder;
    public SpouseRepository statsTracker;
    public OrderRemote presenter;
    /**
     * Points for the recording chart. Both are reset at the start of each recording, holding a
     * single point at zero.
     */
    public ArrayList chartIndexes = new ArrayList<>();
    public ArrayList chartEntries = new ArrayList<>();
    /**
     * Read in onResult: after a frequency response, shareToDynamic opens a share screen, and
     * shareToExplore picks which one. When shareToDynamic is false, only a toast with the name
     * appears.
     */
    public boolean shareToDynamic;
    public boolean shareToExplore;
    /**
     * Remembers the last URL passed to loadBackground, so a later call with an empty URL reuses
     * it.
     */
    public String lastImageUrl;
    /**
     * Seconds counted by timer message 0. It is reset to 0 when a recording starts, frozen while
     * paused, and sent as the duration in uploadRecord.
     */
    public int lzSeconds;
    /**
     * Label of the mode to preselect, taken from the launch intent; loadModes compares it with the
     * label text of several modes.
     */
    public String targetModeName;
    /**
     * Copy of currentIndex taken when recording starts, so that showRecordDialog and uploadRecord
     * describe the recorded mode even if the user switches modes before saving.
     */
    public int recordModeIndex;
    public IntentFilter filter;
    /**
     * Set only when loadModes adds the explore page. The last step of the guide resumes it.
     */
    public ExploreMode exploreMode;

    /**
     * Messages are dispatched on the looper of the thread that builds the activity. Message 0 is
     * the recording tick, 1 posts a hint check, and 2 hides the hint banner. onDestroy removes all
     * three kinds and then nulls this field, which is why later callers check it for null.
     */
    public Handler timerHandler = new Handler(Looper.myLooper()) {

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // recording tick: one second per message
                    if (TypingRecorder.getInstance().recording) {
                        // The next tick is queued only while recording. Pausing and stopping
                        // remove message 0, and the chain ends at the first tick that finds
                        // recording off.
                        if (timerHandler != null) {
                            lzSeconds++;
                            timerHandler.sendEmptyMessageDelayed(0, 1000L);
                            if (tvLzTime != null) {
                                tvLzTime.setText(CommonUtils.formatTime(lzSeconds));
                            }
                        }
                    }
                    // Hard limit on a recording. After 1199 ticks (19:59 on the label, assuming
                    // formatTime shows minutes and seconds), the chain is cancelled, the recorder
                    // flags are cleared, a toast is shown, and the save dialog opens in its level
                    // 2 form.
                    if (lzSeconds == 1199) {
                        timerHandler.removeMessages(0);
                        TypingRecorder recorder = TypingRecorder.getInstance();
                        recorder.paused = false;
                        recorder.recording = false;
                        ToastUtils.showLongToast(getString(2131821709));
                        showRecordDialog(2);
                    }
                    break;
                case 1:
                    // Sends the hint check request. Message 1 is queued only by the one-time block
                    // in onResume, 60 seconds after the first resume.
                    OrderRemote orderRemote = presenter;
                    GuardedBeanCallbackA callback = new GuardedBeanCallbackA(orderRemote);
                    ExtendedResponseParser api = orderRemote.api;
                    RequestHelper.postJsonRequest(ExtendedResponseParser.decodeString(ExtendedResponseParser.decodeString(ExtendedResponseParser.decodeString(""))),
                            ApiUrls.HD_TIP_CHECK, true, null, new HdTipResponseHandler(api, callback));
                    break;
                case 2:
                    // Queued 30 seconds after onResult shows the banner, and removed early when
                    // the banner's close button is tapped.
                    llHdTip.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Tag of the current mode session. onResult replaces it with a positive report id, selectMode
     * resets it, and recordModeSession appends it only when it is non-empty.
     */
    public String sessionTag = decodeString(decodeString(decodeString("")));
    /**
     * Set on the first resume. onDestroy reports the stay time only when this is positive, so a
     * screen that never resumed reports nothing.
     */
    public long startTime;

    // Base64-decodes the text and XORs every byte with 0x6f
    public static String decodeString(String s) {
        // Base64.getDecoder rejects input that is not valid Base64 with an
        // IllegalArgumentException, and new String uses the platform default charset.
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final int getLayoutId() {
        return 2131492918;
    }

    /**
     * Creates the two request helpers and publishes the instance. It leaves at once when no device
     * is bound, and reuses an existing timer holder.
     */
    @Override
    public final void initEvents() {
        Logger2.logEvent(decodeString(decodeString(decodeString(""))));
        // Must run before any bound view is touched, since every @BindView field is null until
        // then.
        ButterKnife.bind(this);
        PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))), false);
        statsTracker = new SpouseRepository(this);
        presenter = new OrderRemote(this);
        instance = this;
        // finish only schedules closing: the method carries on, so the timer holder is still
        // created after the toast is posted.
        if (MyApplication.bindInfo == null) {
            String msg = getString(2131821397);
            runOnUiThread(new com.google.android.exoplayer2.audio.d_2(this, msg, 7));
            finish();
        }
        if (timerHolder == null) {
            timerHolder = androidx.activity.n_2.M();
        }
    }

    @Override
    public final void initData() {
        targetModeName = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));
        filter = new IntentFilter();
        filter.addAction(DeviceInfoHelper.ACTION_MODE_NOTICE);
        receiver = new ModeReceiver();
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void initViewModel() {
        modeList.setLayoutManager(new LinearLayoutManager(this));
        modeAdapter = new SelectableIconAdapter(this, modes);
        modeAdapter.listener = new ControlActivityListener(this);
        modeList.setAdapter(modeAdapter);
        // Each progress change refreshes the two labels and then sends the level over exactly one
        // transport. flagT takes precedence over flagV, and when neither is set, raw bytes go
        // through DeviceCommands.sendBytes.
        seekbarQd.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Base64-decodes the text and XORs every byte with 0x6f
            public static String decodeString(String s) {
                byte[] bs = Base64.getDecoder().decode(s);
                for (int i = 0; i < bs.length; i++) {
                    bs[i] ^= 0x6f;
                }
                return new String(bs);
            }

            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvQdValue.setText(WindowUtils.builderOf(progress).append(decodeString(decodeString(decodeString("")))).toString());
                tvDdCount.setText(WindowUtils.builderOf(progress).append(decodeString(decodeString(decodeString("")))).toString());
                // At progress 0 the badge hides, and the icon is left for refreshIcons to reset,
                // since that method checks the badge's visibility.
                if (progress > 0) {
                    tvDdCount.setVisibility(View.VISIBLE);
                    ivQd.setImageResource(2131624020);
                } else {
                    tvDdCount.setVisibility(View.GONE);
                }
                // Call-invite path. A map of string fields is serialised with Gson and sent
                // through MyApplication.instance, addressed by a value read from preferences.
                // onResume clears flagT on every resume.
                if (MyApplication.flagT) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put(DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))),
                            DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))));
                    params.put(DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))),
                            DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))));
                    params.put(DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))),
                            PrefsHelper.getString(DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))),
                                    DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString("")))));
                    params.put(DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))),
                            PrefsHelper.getString(DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))),
                                    DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString("")))));
                    // Levels 1 to 5 each put their own value under one key; level 0 adds no entry
                    // for that key.
                    switch (progress) {
                        case 1:
                            params.put(DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))),
                                    DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))));
                            break;
                        case 2:
                            params.put(DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))),
                                    DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))));
                            break;
                        case 3:
                            params.put(DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))),
                                    DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))));
                            break;
                        case 4:
                            params.put(DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))),
                                    DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))));
                            break;
                        case 5:
                            params.put(DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))),
                                    DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))));
                            break;
                    }
                    params.put(DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))),
                            PrefsHelper.getString(DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))),
                                    DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString("")))));
                    params.put(DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))), DeviceInfoHelper.REMOTE_SOURCE);
                    params.put(DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))),
                            DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))));
                    String json = new Gson().toJson(params);
                    MyApplication.instance.sendCallInvite(PrefsHelper.getString(DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString(""))),
                            DeviceCommands.decodeString(DeviceCommands.decodeString(DeviceCommands.decodeString("")))), json);
                } else if (MyApplication.flagV) {
                    String command;
                    switch (progress) {
                        case 2:
                            command = DeviceCommands.decodeString("");
                            break;
                        case 3:
                            command = DeviceCommands.decodeString("");
                            break;
                        case 4:
                            command = DeviceCommands.decodeString("");
                            break;
                        case 5:
                            command = DeviceCommands.decodeString("");
                            break;
                        default:
                            command = DeviceCommands.decodeString("");
                            break;
                    }
                    // The chosen text is decoded twice more, converted to bytes, and advertised
                    // with the first argument 2.
                    byte[] byteA = DeviceCommands.toBytes(DeviceCommands.decodeString(DeviceCommands.decodeString(command)));
                    BleAdvertiser.getInstance().startAdvertising(2, byteA);
                } else {
                    // Same level mapping as the BLE path, with 0 and 1 sharing the default array.
                    byte[] byteA;
                    switch (progress) {
                        case 2:
                            byteA = new byte[]{};
                            break;
                        case 3:
                            byteA = new byte[]{};
                            break;
                        case 4:
                            byteA = new byte[]{};
                            break;
                        case 5:
                            byteA = new byte[]{};
                            break;
                        default:
                            byteA = new byte[]{};
                            break;
                    }
                    DeviceCommands.sendBytes(byteA);
                }
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Single click handler for every listed id. The switch decides the action, and ids without a
     * case do nothing.
     */
    @OnClick({2131296865, 2131297162, 2131298233, 2131298089, 2131298090, 2131296975, 2131296976, 2131296938, 2131296891, 2131296847, 2131297022, 2131296981, 2131296948, 2131296950, 2131296951, 2131296949, 2131297576})
    public void onClickView(View view) {
        switch (view.getId()) {
            // Closing the hint banner cancels the pending auto-hide (message 2) before hiding it,
            // so no stale message is left in the queue.
            case 2131296865:
                if (timerHandler != null) {
                    timerHandler.removeMessages(2);
                }
                statsTracker.postAction(decodeString(decodeString(decodeString(""))));
                llHdTip.setVisibility(View.GONE);
                break;
            // Tapping the banner logs the action and posts the open request. It then saves a flag,
            // ends a connecting chat session on MainActivity if there is one, and closes this
            // screen.
            case 2131297162: {
                statsTracker.postAction(decodeString(decodeString(decodeString(""))));
                OrderRemote orderRemote = this.presenter;
                MatchUpdateCallback bizCallback = new MatchUpdateCallback(orderRemote);
                ExtendedResponseParser api = orderRemote.api;
                RequestHelper.postJsonRequest(ExtendedResponseParser.decodeString(ExtendedResponseParser.decodeString(ExtendedResponseParser.decodeString(""))),
                        ApiUrls.HD_TIP_OPEN, true, null, new ServiceOpenResponseHandler(api, bizCallback));
                PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))), true);
                MainActivity act = MainActivity.instance;
                if (act != null && act.isChatConnecting()) {
                    MainActivity.instance.clearSession();
                }
                finish();
                break;
            }
            // Tapping either mode title hides tvQp and saves a per-token flag for it, then opens
            // or closes the side pane. The early return when closePane fails has the same effect
            // as break, since nothing follows the switch.
            case 2131298089:
            case 2131298090:
                PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))) + token, true);
                tvQp.setVisibility(View.GONE);
                if (!slidingPaneLayout.isOpen()) {
                    slidingPaneLayout.openPane();
                } else {
                    if (!this.slidingPaneLayout.closePane()) {
                        return;
                    }
                }
                break;
            // Finishes the screen only while the pane is open; with the pane closed, the tap is
            // ignored.
            case 2131298233:
                if (!slidingPaneLayout.isOpen()) {
                    return;
                }
                finish();
                break;
            // With the preference flag set, a confirm dialog is shown instead. Otherwise any
            // running recording is stopped and its panel cleared, and FrequencyListActivity opens.
            // A running instance of it is finished first so that replaceActivity brings up a fresh
            // one.
            case 2131296975:
            case 2131296976:
                if (PrefsHelper.getFlag()) {
                    dialog = DialogHelper.createTwoButtonDialog(this, getString(2131821013), getString(2131821203), getString(2131821472),
                            getString(2131821014), false, new ClickDispatcher(this, 16), new ControlDialogClickListener(this, 0));
                } else {
                    if (TypingRecorder.getInstance().recording) {
                        TypingRecorder recorder = TypingRecorder.getInstance();
                        recorder.paused = false;
                        recorder.recording = false;
                        tvLzTime.setText(decodeString(decodeString(decodeString(""))));
                        slLzTime.setVisibility(View.GONE);
                        refreshIcons();
                    }
                    Activity instFLA = FrequencyListActivity.instance;
                    if (instFLA != null) {
                        instFLA.finish();
                        Logger2.replaceActivity(this, FrequencyListActivity.class);
                    } else {
                        Logger2.startActivity(this, FrequencyListActivity.class);
                    }
                }
                break;
            // Sends {0, 1} when the toggle is on (switching it off) and {1, 1} when it is off,
            // then flips the flag.
            case 2131296938:
                if (jrEnabled) {
                    DeviceCommands.sendCommandBytes(decodeString(decodeString(decodeString(""))), new byte[]{0, 1});
                } else {
                    DeviceCommands.sendCommandBytes(decodeString(decodeString(decodeString(""))), new byte[]{1, 1});
                }
                jrEnabled = !jrEnabled;
                refreshIcons();
                break;
            // The flag picks which of two commands to send, and is flipped only after sending.
            case 2131296891:
                DeviceCommands.sendCommand(decodeString(decodeString(djEnabled ? decodeString("") : decodeString(""))));
                djEnabled = !djEnabled;
                refreshIcons();
                break;
            case 2131296847:
                DeviceCommands.sendCommand(decodeString(decodeString(bjEnabled ? decodeString("") : decodeString(""))));
                bjEnabled = !bjEnabled;
                refreshIcons();
                break;
            case 2131297022:
                DeviceCommands.sendCommand(decodeString(decodeString(decodeString(syEnabled ? "" : ""))));
                syEnabled = !syEnabled;
                refreshIcons();
                break;
            // Opens or closes the strength panel; animatePanel also hides the recording panel if
            // that is showing.
            case 2131296981:
                animatePanel(ivQd);
                break;
            // The first tap starts a session: recorder buffers cleared, counter zeroed, first tick
            // queued, chart reset. Later taps only toggle the recording panel, which the panel
            // call after the if does in both cases.
            case 2131296948:
                if (!TypingRecorder.getInstance().recording) {
                    // start a new recording session
                    TypingRecorder recorder = TypingRecorder.getInstance();
                    recorder.lastTimeMillis = 0L;
                    recorder.intervals = new ArrayList<>();
                    recorder.keys = new ArrayList<>();
                    recorder.recording = true;
                    recorder.paused = false;
                    lzSeconds = 0;
                    timerHandler.sendEmptyMessageDelayed(0, 1000L);
                    // The chart restarts with one point at value 0, and its index list with 0.
                    slLzBx.setLineColors(getColor(2131099857), getColor(2131099856));
                    chartIndexes = new ArrayList<>();
                    chartIndexes.add(Integer.valueOf(0));
                    chartEntries = new ArrayList<>();
                    chartEntries.add(new SuitLine(decodeString(decodeString(decodeString(""))), 0.0F));
                    slLzBx.feed(chartEntries);
                    // Taken at the start so that the dialog and upload describe the mode being
                    // recorded.
                    recordModeIndex = currentIndex;
                    TypingRecorder.getInstance().callback = new ControlActivityCallback(this, 1);
                }
                animatePanel(ivLz);
                break;
            // Resume: clears paused, resets lastTimeMillis to now, and removes any pending tick
            // before queuing a new one, so only one tick chain runs. Pause: sets paused and
            // cancels the tick, which freezes lzSeconds.
            case 2131296950:
                if (TypingRecorder.getInstance().paused) {
                    TypingRecorder recorder = TypingRecorder.getInstance();
                    recorder.paused = false;
                    recorder.lastTimeMillis = System.currentTimeMillis();
                    ivLzStart.setImageResource(2131624240);
                    timerHandler.removeMessages(0);
                    timerHandler.sendEmptyMessageDelayed(0, 1000L);
                } else {
                    TypingRecorder.getInstance().paused = true;
                    timerHandler.removeMessages(0);
                    ivLzStart.setImageResource(2131624241);
                }
                break;
            // Stop: clears both recorder flags. If no keys were captured it shows a toast and
            // resets the panel; otherwise it opens the save dialog at level 1.
            case 2131296951: {
                ivLz.setImageResource(2131624019);
                TypingRecorder recorder = TypingRecorder.getInstance();
                recorder.paused = false;
                recorder.recording = false;
                if (TypingRecorder.getInstance().keys == null || TypingRecorder.getInstance().keys.size() <= 0) {
                    ToastUtils.showLongToast(getString(2131821941));
                    resetRecording();
                } else {
                    showRecordDialog(1);
                }
                break;
            }
            // Opens a confirm dialog whose button is handled by ControlActivityClickListener with
            // argument 1.
            case 2131296949:
                dialog = DialogHelper.createSimpleDialog(this, getString(2131821076), false, new ControlActivityClickListener(this, 1));
                break;

            // Each tap on the guide advances it: steps 1 to 3 swap the background image, and step
            // 4 hides the guide, saves a per-token flag, and resumes the explore page if present.
            // With rdStep at 0 a tap does nothing.
            case 2131297576:
                if (rdStep == 1) {
                    rlRd.setBackgroundResource(2131624462);
                    rdStep = 2;
                } else if (rdStep == 2) {
                    rlRd.setBackgroundResource(2131624463);
                    rdStep = 3;
                } else if (rdStep == 3) {
                    rlRd.setBackgroundResource(2131624464);
                    rdStep = 4;
                } else if (rdStep == 4) {
                    rlRd.setVisibility(View.GONE);
                    PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))) + token, true);
                    if (exploreMode != null) {
                        exploreMode.resumeIfEnabled();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!slidingPaneLayout.isOpen()) {
                slidingPaneLayout.openPane();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (timerHandler != null) {
            timerHandler.removeMessages(0);
            timerHandler.removeMessages(1);
            timerHandler.removeMessages(2);
            timerHandler = null;
        }
        if (timerHolder != null) {
            TimerTaskManager tm = timerHolder.timer;
            if (tm != null) {
                tm.f();
            }
            timerHolder.timer = null;
            timerHolder = null;
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        DeviceCommands.sendCommand(decodeString(decodeString(decodeString(""))));
        // When the stored flag is false, logs an event, resets two stored strings, and writes the
        // flag as false.
        if (!PrefsHelper.getBoolean(decodeString(decodeString(decodeString(""))), false)) {
            Logger2.logEvent(decodeString(decodeString(decodeString(""))));
            PrefsHelper.saveString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
            PrefsHelper.saveString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
            PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))), false);
        }
        // Reports whole seconds on screen; integer division truncates. Example: started at
        // 10:00:00.000 and destroyed at 10:02:05.900 gives 125900 ms, or 125 seconds. The query
        // also carries the token and the bound device's user id and type.
        if (startTime > 0L && MyApplication.bindInfo != null) {
            long numberA = (System.currentTimeMillis() - startTime) / 1000L;
            SpouseRepository repository = this.statsTracker;
            String params = decodeString(decodeString(decodeString(""))) + numberA + decodeString(decodeString(decodeString(""))) + token
                    + decodeString(decodeString(decodeString(""))) + MyApplication.bindInfo.getUserId()
                    + decodeString(decodeString(decodeString(""))) + MyApplication.bindInfo.getType();
            ImSyncCallback callback = new ImSyncCallback(repository);
            SpouseResponseParser api = repository.api;
            RequestHelper.getRequest(SpouseResponseParser.decode(SpouseResponseParser.decode(SpouseResponseParser.decode(""))),
                    EditTextUtils.appendToString(new StringBuilder(), ApiUrls.STAY_TIME, params), true, new StatsResponseHandler(api, callback));
        }
        // Closes the stats session for the current mode when a tag is held.
        if (modes != null && modes.size() > currentIndex && !TextUtils.isEmpty(sessionTag)) {
            recordModeSession(modes.get(currentIndex).value);
        }
        instance = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.flagT = false;
        PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))), false);
        Logger2.logEvent(decodeString(decodeString(decodeString(""))));
        if (!initialized) {
            initialized = true;
            reportStatus(2);
            SlidingPaneLayout paneLayout = this.slidingPaneLayout;
            paneLayout.setSliderFadeColor(0);
            paneLayout.setPanelSlideListener(new DrawerSlideListener(this));

            // The stored date for this token is compared with today's date formatted the same way.
            // The hint check (message 1) is queued only when they differ, the config allows it,
            // and the user's sex is set and differs from one value.
            String str = PrefsHelper.getString(decodeString(decodeString(decodeString(""))) + token, decodeString(decodeString(decodeString(""))));
            String strCore = CommonUtils.formatDate(WindowUtils.currentTimeMillis(), decodeString(decodeString(decodeString(""))));
            AppConfig appConfig = (AppConfig) JsonCacheHelper.getInstance(this).getObject(AppConfig.class);
            // the hint is offered at most once a day
            if (appConfig != null && !appConfig.isAuditVisible() && (TextUtils.isEmpty(str) || !str.equals(strCore))) {
                UserProfile3 user = this.currentUser;
                if (user != null && !TextUtils.isEmpty(user.getSex()) && !this.currentUser.getSex().equals(decodeString(decodeString(decodeString(""))))) {
                    timerHandler.sendEmptyMessageDelayed(1, 60000L);
                }
            }
            // Starts the stay-time clock and builds the modes only on the first resume, because
            // initialized is set at the top of this block.
            startTime = System.currentTimeMillis();
            loadModes();
        }
    }

    /**
     * Builds modes and fragments from scratch, then wires the pager, the list, the labels, the
     * menu and the theme. Two device types get fixed lists; any other type reads its pages from
     * the function JSON of the bound device.
     */
    public final void loadModes() {
        Logger2.logEvent(decodeString(decodeString(decodeString(""))));
        if (MyApplication.bindInfo == null) {
            finish();
            return;
        }
        modes = new ArrayList<>();
        fragments = new ArrayList<>();
        String type = MyApplication.bindInfo.getType();
        // Fixed list for these two types. A control page and a classic page set to mode 3 come
        // first, then group 2 (one page) or group 1 (four pages) chosen by the flag, then group 3.
        // With the flag false that makes 2 + 1 + 2 = 5 pages; with it true, 2 + 4 + 2 = 8.
        if (type.equals(decodeString(decodeString(decodeString("")))) || type.equals(decodeString(decodeString(decodeString(""))))) {
            // MyApplication.sdkState gets its own new fragment, separate from the instance added
            // as the page.
            MyApplication.sdkState = new ControlFragment();
            String classicKey = DeviceInfoHelper.MODE_CLASSIC;
            modes.add(new OptionItem(getString(2131821212), classicKey, 2131624201));
            fragments.add(new ControlFragment());
            modes.add(new OptionItem(getString(2131821443), classicKey, 2131624201));
            ClassicModeFragment classicModeFragment = new ClassicModeFragment();
            classicModeFragment.setMode(3);
            fragments.add(classicModeFragment);
            if (!PrefsHelper.getFlag())
                addModesForGroup(2);
            else
                addModesForGroup(1);
            addModesForGroup(3);
        } else if (type.equals(decodeString(decodeString(decodeString(""))))) {
            MyApplication.sdkState = new HomeFragment();
            String classicKey = DeviceInfoHelper.MODE_CLASSIC;
            modes.add(new OptionItem(getString(2131821584), classicKey, 2131624201));
            fragments.add(new HomeFragment());
            modes.add(new OptionItem(getString(2131821443), classicKey, 2131624201));
            ClassicModeFragment classicModeFragment = new ClassicModeFragment();
            classicModeFragment.setMode(3);
            fragments.add(classicModeFragment);
            if (!PrefsHelper.getFlag())
                addModesForGroup(2);
            else
                addModesForGroup(1);
            addModesForGroup(3);
        } else {
            // Each page below needs its key both present in the raw text and true in the parsed
            // object; optBoolean returns false for a missing key. Only the JSONObject constructor
            // can throw here, so invalid JSON leaves modes and fragments empty.
            String model = MyApplication.bindInfo.getFunc();
            try {
                JSONObject jsonObject = new JSONObject(model);
                // These four flags and f are copied into most OptionItems. updateMenuVisibility
                // reads them to choose which bottom icons appear.
                boolean a = jsonObject.optBoolean(decodeString(decodeString(decodeString(""))));
                boolean b = jsonObject.optBoolean(decodeString(decodeString(decodeString(""))));
                boolean c = jsonObject.optBoolean(decodeString(decodeString(decodeString(""))));
                boolean d = jsonObject.optBoolean(decodeString(decodeString(decodeString(""))));
                boolean f = false;
                // The exercise page is added when enabled in the JSON, or regardless of it when
                // checkAndGetFlag is true.
                if (model.contains(DeviceInfoHelper.MODE_EXERCISE) && jsonObject.optBoolean(DeviceInfoHelper.MODE_EXERCISE)
                        || PrefsHelper.checkAndGetFlag()) {
                    modes.add(new OptionItem(getString(2131821399), DeviceInfoHelper.MODE_EXERCISE, 2131624345));
                    fragments.add(new ExerciseFragment());
                }
                if (model.contains(DeviceInfoHelper.MODE_REAL_TIME_DYNAMIC) && jsonObject.optBoolean(DeviceInfoHelper.MODE_REAL_TIME_DYNAMIC)) {
                    modes.add(new OptionItem(getString(2131822035), DeviceInfoHelper.MODE_REAL_TIME_DYNAMIC, 2131624345));
                    fragments.add(new FragmentRealTimeDynamic());
                }
                if (model.contains(DeviceInfoHelper.MODE_CLASSIC) && jsonObject.optBoolean(DeviceInfoHelper.MODE_CLASSIC)) {
                    List<DeviceInfo.ClassicItem> modelItems = MyApplication.bindInfo.getClassicIds();
                    if (modelItems != null && modelItems.size() > 0) {
                        // One page per classic item: ids above 100 get a time-mode page, id 2 a
                        // home page, and any other id a classic page set to that id. Each branch
                        // moves currentIndex to the page just added, so the last item ends up
                        // selected. For example, with the exercise page at index 0 and ids 1, 2,
                        // 105, the pages sit at 1 to 3 and currentIndex becomes 3.
                        for (int i = 0; i < modelItems.size(); i++) {
                            if (modelItems.get(i).getId() > 100) {
                                MyApplication.sdkState = new TimeModeFragment();
                                modes.add(new OptionItem(getString(2131821212), DeviceInfoHelper.MODE_CLASSIC, 2131624201, a, b, c, d, f, true));
                                fragments.add(new TimeModeFragment());
                                currentIndex = fragments.size() - 1;
                            } else {
                                if (modelItems.get(i).getId() == 2) {
                                    MyApplication.sdkState = new HomeFragment();
                                    modes.add(new OptionItem(getString(2131821584), DeviceInfoHelper.MODE_CLASSIC, 2131624201, a, b, c, d, f, true));
                                    fragments.add(new HomeFragment());
                                } else {
                                    ClassicModeFragment mode = new ClassicModeFragment();
                                    mode.setMode(modelItems.get(i).getId());
                                    MyApplication.sdkState = mode;
                                    mode = new ClassicModeFragment();
                                    mode.setMode(modelItems.get(i).getId());
                                    // Once an item with id 7 is seen, f stays true for every
                                    // OptionItem added after it, including later modes in this
                                    // method.
                                    if (modelItems.get(i).getId() == 7) {
                                        f = true;
                                    }
                                    modes.add(new OptionItem(getString(2131821212), DeviceInfoHelper.MODE_CLASSIC, 2131624201, a, b, c, d, f, true));
                                    fragments.add(mode);
                                }
                                currentIndex = fragments.size() - 1;
                            }
                        }
                        // A target label equal to the classic label selects the last classic page,
                        // the one the loop already chose.
                        if (!TextUtils.isEmpty(targetModeName) && targetModeName.equals(getString(2131821212))) {
                            currentIndex = fragments.size() - 1;
                        }
                    }
                }

                // The explore and scenario pages share one condition: flag off, key present and
                // true, and the cached config's explore entry marked as shown.
                if (!PrefsHelper.checkAndGetFlag() && model.contains(decodeString(decodeString(decodeString("")))) && jsonObject.optBoolean(decodeString(decodeString(decodeString(""))))) {
                    AppConfig appConfig = (AppConfig) JsonCacheHelper.getInstance(this).getObject(AppConfig.class);
                    if (appConfig != null && appConfig.getExploreEntry() != null && appConfig.getExploreEntry().isShow()) {
                        modes.add(new OptionItem(getString(2131821324), decodeString(decodeString(decodeString(""))), 2131624345));
                        exploreMode = new ExploreMode();
                        fragments.add(exploreMode);
                    }
                }
                if (!PrefsHelper.checkAndGetFlag() && model.contains(decodeString(decodeString(decodeString("")))) && jsonObject.optBoolean(decodeString(decodeString(decodeString(""))))) {
                    AppConfig appConfig = (AppConfig) JsonCacheHelper.getInstance(this).getObject(AppConfig.class);
                    if (appConfig != null && appConfig.getExploreEntry() != null && appConfig.getExploreEntry().isShow()) {
                        modes.add(new OptionItem(getString(2131821537), decodeString(decodeString(decodeString(""))), 2131624345));
                        ScenarioMode scenarioMode = new ScenarioMode();
                        fragments.add(scenarioMode);
                    }
                }

                // Pages added only when checkAndGetFlag is false; the first web page also needs a
                // non-empty device code.
                if (!PrefsHelper.checkAndGetFlag()) {
                    if (model.contains(DeviceInfoHelper.MODE_WEB_VIEW) && jsonObject.optBoolean(DeviceInfoHelper.MODE_WEB_VIEW)
                            && !TextUtils.isEmpty(MyApplication.bindInfo.getDeviceCode())) {
                        modes.add(new OptionItem(getString(2131820957), DeviceInfoHelper.MODE_WEB_VIEW, 2131624538));
                        fragments.add(new WebViewFragment());
                    }
                }
                if (!PrefsHelper.checkAndGetFlag()) {
                    if (model.contains(DeviceInfoHelper.MODE_WEB_VIEW2) && jsonObject.optBoolean(DeviceInfoHelper.MODE_WEB_VIEW2)) {
                        modes.add(new OptionItem(getString(2131820956), DeviceInfoHelper.MODE_WEB_VIEW2, 2131624538));
                        fragments.add(new WebViewFragment2());
                    }
                }
                if (!PrefsHelper.checkAndGetFlag()) {
                    if (model.contains(DeviceInfoHelper.MODE_MUSE) && jsonObject.optBoolean(DeviceInfoHelper.MODE_MUSE)) {
                        modes.add(new OptionItem(getString(2131821102), DeviceInfoHelper.MODE_MUSE, 2131624345, a, b, c, d, f, false));
                        fragments.add(new MuseMode());
                    }
                }

                // Only one video-shock page is added, and the second variant wins when both are
                // enabled. A true checkAndGetFlag forces the second variant, so the else branch is
                // reached only when that flag is false.
                if (model.contains(DeviceInfoHelper.MODE_VIDEO_SHOCK2) && jsonObject.optBoolean(DeviceInfoHelper.MODE_VIDEO_SHOCK2)
                        || PrefsHelper.checkAndGetFlag()) {
                    modes.add(new OptionItem(getString(2131822275), DeviceInfoHelper.MODE_VIDEO_SHOCK2, 2131624418, a, b, c, d, f, false));
                    fragments.add(new VideoShockMode2());
                } else if (model.contains(DeviceInfoHelper.MODE_VIDEO_SHOCK) && jsonObject.optBoolean(DeviceInfoHelper.MODE_VIDEO_SHOCK)
                        || PrefsHelper.checkAndGetFlag()) {
                    modes.add(new OptionItem(getString(2131822275), DeviceInfoHelper.MODE_VIDEO_SHOCK, 2131624418, a, b, c, d, f, false));
                    fragments.add(new VideoShockMode());
                }
                // The interactive page becomes current only when the stored boolean is true and
                // both stored strings are non-empty.
                String mcc = PrefsHelper.getString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
                String mnc = PrefsHelper.getString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
                boolean recFlag = PrefsHelper.getBoolean(decodeString(decodeString(decodeString(""))), false);
                if (!PrefsHelper.checkAndGetFlag()) {
                    if (model.contains(DeviceInfoHelper.MODE_VIDEO_INTERACTIVE) && jsonObject.optBoolean(DeviceInfoHelper.MODE_VIDEO_INTERACTIVE)) {
                        modes.add(new OptionItem(getString(2131822146), DeviceInfoHelper.MODE_VIDEO_INTERACTIVE, 2131624345, a, b, c, d, f, false));
                        fragments.add(new VideoInteractiveMode());
                        if (recFlag && !TextUtils.isEmpty(mcc) && !TextUtils.isEmpty(mnc)) {
                            currentIndex = fragments.size() - 1;
                        }
                    }
                }
                // For this and the pages below, a matching target label moves currentIndex to the
                // page. Each match overwrites the last, so the latest matching page in this order
                // wins.
                if (model.contains(DeviceInfoHelper.MODE_MUSICAL) && jsonObject.optBoolean(DeviceInfoHelper.MODE_MUSICAL)) {
                    modes.add(new OptionItem(getString(2131821453), DeviceInfoHelper.MODE_MUSICAL, 2131624542, a, b, c, d, f, true));
                    fragments.add(new MusicalPattern());
                    if (!TextUtils.isEmpty(targetModeName) && targetModeName.equals(getString(2131821453))) {
                        currentIndex = fragments.size() - 1;
                    }
                }
                if (!PrefsHelper.checkAndGetFlag()) {
                    if (model.contains(DeviceInfoHelper.MODE_CUSTOMIZE) && jsonObject.optBoolean(DeviceInfoHelper.MODE_CUSTOMIZE)) {
                        modes.add(new OptionItem(getString(2131820771), DeviceInfoHelper.MODE_CUSTOMIZE, 2131624345, a, b, c, d, f, false));
                        fragments.add(new CustomizeMode());
                    }
                }
                if (model.contains(DeviceInfoHelper.MODE_DELIMIT) && jsonObject.optBoolean(DeviceInfoHelper.MODE_DELIMIT)) {
                    modes.add(new OptionItem(getString(2131821277), DeviceInfoHelper.MODE_DELIMIT, 2131624186, a, b, c, d, f, true));
                    fragments.add(new DelimitFragment());
                    if (!TextUtils.isEmpty(targetModeName) && targetModeName.equals(getString(2131821277))) {
                        currentIndex = fragments.size() - 1;
                    }
                }
                if (model.contains(DeviceInfoHelper.MODE_SHAKE) && jsonObject.optBoolean(DeviceInfoHelper.MODE_SHAKE)) {
                    modes.add(new OptionItem(getString(2131821558), DeviceInfoHelper.MODE_SHAKE, 2131624543, a, b, c, d, f, true));
                    fragments.add(new ShakePatternFragment());
                    if (!TextUtils.isEmpty(targetModeName) && targetModeName.equals(getString(2131821558))) {
                        currentIndex = fragments.size() - 1;
                    }
                }
                if (model.contains(DeviceInfoHelper.MODE_SOUND_INTERACTION) && jsonObject.optBoolean(DeviceInfoHelper.MODE_SOUND_INTERACTION)) {
                    modes.add(new OptionItem(getString(2131821566), DeviceInfoHelper.MODE_SOUND_INTERACTION, 2131624414, a, b, c, d, f, true));
                    fragments.add(new SoundInteractionFragment());
                    if (!TextUtils.isEmpty(targetModeName) && targetModeName.equals(getString(2131821566))) {
                        currentIndex = fragments.size() - 1;
                    }
                }
                if (model.contains(DeviceInfoHelper.MODE_HD) && jsonObject.optBoolean(DeviceInfoHelper.MODE_HD)) {
                    modes.add(new OptionItem(getString(2131821387), DeviceInfoHelper.MODE_HD, 2131624345));
                    fragments.add(new HdFragment());
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // Keeping every page offscreen means no fragment is recreated when switching. Swiping is
        // disabled, so pages change only through selectMode.
        ModePagerAdapter modeAdapter = new ModePagerAdapter(getSupportFragmentManager());
        vp.setAdapter(modeAdapter);
        vp.setOffscreenPageLimit(fragments.size());
        vp.disableSwipe();
        vp.setCurrentItem(currentIndex);
        // The selection is set before the list contents are replaced, and notifyDataSetChanged
        // redraws with both in place.
        this.modeAdapter.setSelected(currentIndex);
        this.modeAdapter.replaceAll(modes);
        this.modeAdapter.notifyDataSetChanged();
        // When the preference flag is set, no stats session is opened for the initial mode.
        if (modes != null && modes.size() > currentIndex && !PrefsHelper.getFlag()) {
            recordModeSession(modes.get(currentIndex).getValue());
            statsTracker.postAction(decodeString(decodeString(decodeString(""))) + modes.get(currentIndex).getValue()
                    + decodeString(decodeString(decodeString(""))));
        }
        if (modes != null && modes.size() > currentIndex) {
            tvModeName.setText(modes.get(currentIndex).getKey());
        }
        updateMenuVisibility();
        applyModeTheme(false);
        refreshIcons();
        Logger2.logEvent(decodeString(decodeString(decodeString(""))));
    }

    /**
     * True only when the current mode's value equals one fixed string; false when currentIndex is
     * out of range.
     */
    public final boolean hasCurrentMode() {
        return modes != null && modes.size() > currentIndex && modes.get(currentIndex).value.equals(decodeString(decodeString(decodeString(""))));
    }

    /**
     * Posts a stats item for the mode value, followed by the session tag when one is held, or by a
     * fixed suffix otherwise.
     */
    public final void recordModeSession(String modevalue) {
        String strCore = decodeString(decodeString(decodeString("")));
        String suffix = !TextUtils.isEmpty(sessionTag) ? decodeString(decodeString(decodeString(""))) + sessionTag : strCore;
        statsTracker.fetchItem(decodeString(decodeString(decodeString(""))) + modevalue + suffix);
    }

    @Override
    public final void onResult(Object obj) {
        if (obj != null && obj instanceof FrequencyResponse) {
            FrequencyResponse response = (FrequencyResponse) obj;
            if (response.getFrequencyInfo() != null) {
                // saveInt takes the value first and the key second. This increments a per-user
                // counter, so a stored 4 becomes 5; a missing key counts as 0.
                PrefsHelper.saveInt(PrefsHelper.getInt(decodeString(decodeString(decodeString(""))) + currentUser.getUserId(), 0) + 1,
                        decodeString(decodeString(decodeString(""))) + currentUser.getUserId());
                if (shareToDynamic) {
                    Bundle bundle1;
                    Class<?> cls;
                    if (shareToExplore) {
                        bundle1 = new Bundle();
                        bundle1.putSerializable(decodeString(decodeString(decodeString(""))), response.getFrequencyInfo());
                        bundle1.putString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
                        cls = ShareExploreActivity.class;
                    } else {
                        bundle1 = new Bundle();
                        bundle1.putSerializable(decodeString(decodeString(decodeString(""))), response.getFrequencyInfo());
                        bundle1.putString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
                        cls = ShareDynamicActivity.class;
                    }
                    Logger2.startActivityWithExtras(this, cls, bundle1);
                } else {
                    ToastUtils.showLongToast(response.getFrequencyInfo().getName());
                }
            }
        } else if (obj != null && obj instanceof ReportListResponse) {
            ReportListResponse response = (ReportListResponse) obj;
            if (response.getReportId() > 0) {
                // Only a positive report id replaces the tag; 0 or a negative id leaves it
                // unchanged.
                sessionTag = String.valueOf(response.getReportId());
            }
        } else if (obj != null && obj instanceof UserResponse) {
            UserResponse response = (UserResponse) obj;
            // On a matching tag with pop set, the banner appears, its auto-hide is queued 30
            // seconds later, and today's date is stored under a per-token key; otherwise the
            // banner is hidden.
            if (response.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                if (response.isPop()) {
                    if (llHdTip != null) {
                        llHdTip.setVisibility(View.VISIBLE);
                    }
                    statsTracker.postAction(decodeString(decodeString(decodeString(""))));
                    if (timerHandler != null) {
                        timerHandler.sendEmptyMessageDelayed(2, 30000L);
                    }
                    PrefsHelper.saveString(decodeString(decodeString(decodeString(""))) + token,
                            CommonUtils.formatDate(WindowUtils.currentTimeMillis(), decodeString(decodeString(decodeString("")))));
                } else {
                    if (llHdTip != null) {
                        llHdTip.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public final void onFailure(String result) {
        ToastUtils.showLongToast(result);
    }

    @Override
    public final void initOthers() {
    }

    public final void selectMode(int position) {
        // Closes the stats session of the mode being left. currentIndex still points at the old
        // mode here because it is updated only further down.
        if (!TextUtils.isEmpty(modes.get(currentIndex).value) && !TextUtils.isEmpty(sessionTag)) {
            recordModeSession(modes.get(currentIndex).value);
        }
        // When the preference flag is off, the tag is reset and a new session opened for the
        // chosen mode.
        if (!PrefsHelper.getFlag()) {
            sessionTag = decodeString(decodeString(decodeString("")));
            recordModeSession(modes.get(position).value);
            statsTracker.postAction(decodeString(decodeString(decodeString(""))) + modes.get(position).value
                    + decodeString(decodeString(decodeString(""))));
        }
        modeAdapter.selected = position;
        vp.setCurrentItem(position);
        modeAdapter.notifyDataSetChanged();
        tvModeName.setText(modes.get(position).key);
        tvModeName2.setText(modes.get(position).key);
        currentIndex = position;
        updateMenuVisibility();
        refreshIcons();
        rlMode.setVisibility(View.VISIBLE);
        rlMode2.setVisibility(View.GONE);
        // For the first special mode, a new timer holder is created and the guide is shown until
        // its stored flag says it has been stepped through.
        if (!TextUtils.isEmpty(modes.get(currentIndex).value) && modes.get(currentIndex).value.equals(decodeString(decodeString(decodeString(""))))) {
            statsTracker.postAction(decodeString(decodeString(decodeString(""))));
            timerHolder = androidx.activity.n_2.M();
            // the guide is shown until it has been stepped through once
            if (!EditTextUtils.isRecorded(new StringBuilder().append(decodeString(decodeString(decodeString("")))), token, false)) {
                rlRd.setVisibility(View.VISIBLE);
                rdStep = 1;
            } else {
                rlRd.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(modes.get(currentIndex).value) && modes.get(currentIndex).value.equals(decodeString(decodeString(decodeString(""))))) {
            statsTracker.postAction(decodeString(decodeString(decodeString(""))));
            rlMode.setVisibility(View.GONE);
            rlMode2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the strength panel and the recording panel mutually exclusive. Showing one hides the
     * other, and each change slides over 400 ms along Y by the view's own height: in from +1 to 0,
     * and out from 0 to +1, or to -1 when pushed aside by the other panel.
     */
    public final void animatePanel(ImageView v) {
        if (v.getId() == 2131296981) {
            if (slLzTime.getVisibility() == View.VISIBLE) {
                slLzTime.setVisibility(View.GONE);
                Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                animation.setDuration(400L);
                slLzTime.setAnimation(animation);
            }
            if (slQHt.getVisibility() != View.VISIBLE) {
                slQHt.setVisibility(View.VISIBLE);
                Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                animation.setDuration(400L);
                slQHt.setAnimation(animation);
            } else {
                slQHt.setVisibility(View.GONE);
                Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                animation.setDuration(400L);
                slQHt.setAnimation(animation);
            }
        } else if (v.getId() == 2131296948) {
            if (slQHt.getVisibility() == View.VISIBLE) {
                slQHt.setVisibility(View.GONE);
                Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                animation.setDuration(400L);
                slQHt.setAnimation(animation);
            }
            if (slLzTime.getVisibility() != View.VISIBLE) {
                slLzTime.setVisibility(View.VISIBLE);
                Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                animation.setDuration(400L);
                slLzTime.setAnimation(animation);
                // When the recording panel opens, its icon shows the current mode, looked up by
                // mode value.
                ivModeTb.setImageResource(CommonUtils.getResForKey(modes.get(currentIndex).value));
            } else {
                slLzTime.setVisibility(View.GONE);
                Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                animation.setDuration(400L);
                slLzTime.setAnimation(animation);
            }
        } else {
            // Any other view id leaves without refreshing the icons.
            return;
        }
        refreshIcons();
    }

    /**
     * Hides the menu and both panels, then shows each icon whose OptionItem flag is set; the menu
     * reappears if at least one flag is set. For a mode whose extended flag is false, the menu
     * stays hidden and the icons keep their previous visibility.
     */
    public final void updateMenuVisibility() {
        if (modes != null && modes.size() > currentIndex) {
            rlBottomMenu.setVisibility(View.GONE);
            slLzTime.setVisibility(View.GONE);
            slQHt.setVisibility(View.GONE);
            OptionItem curMode = modes.get(currentIndex);
            if (curMode.extended) {
                if (curMode.selected) {
                    ivJr.setVisibility(View.VISIBLE);
                    rlBottomMenu.setVisibility(View.VISIBLE);
                } else {
                    ivJr.setVisibility(View.GONE);
                }
                if (curMode.locked) {
                    ivDj.setVisibility(View.VISIBLE);
                    rlBottomMenu.setVisibility(View.VISIBLE);
                } else {
                    ivDj.setVisibility(View.GONE);
                }
                if (curMode.hidden) {
                    ivBj.setVisibility(View.VISIBLE);
                    rlBottomMenu.setVisibility(View.VISIBLE);
                } else {
                    ivBj.setVisibility(View.GONE);
                }
                if (curMode.enabled) {
                    ivSy.setVisibility(View.VISIBLE);
                    rlBottomMenu.setVisibility(View.VISIBLE);
                } else {
                    ivSy.setVisibility(View.GONE);
                }
                if (curMode.highlighted) {
                    ivQd.setVisibility(View.VISIBLE);
                    rlBottomMenu.setVisibility(View.VISIBLE);
                } else {
                    ivQd.setVisibility(View.GONE);
                }
                if (curMode.pinned) {
                    ivLz.setVisibility(View.VISIBLE);
                    rlBottomMenu.setVisibility(View.VISIBLE);
                } else {
                    ivLz.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * With isSliding true, the pane gets a fixed background and a light status bar first, and each
     * mode then paints only ivContentBg. With it false, each mode also sets the status bar font
     * and the pane background. Modes not listed fall to the last branch, which uses the lighted
     * text theme.
     */
    public final void applyModeTheme(boolean isSliding) {
        if (isSliding) {
            slidingPaneLayout.setBackgroundResource(2131624440);
            ImmersionBar.with(this).statusBarDarkFont(false).init();
        }
        if (modes != null && modes.size() > currentIndex) {
            if (modes.get(currentIndex) != null) {
                String modeCode = modes.get(currentIndex).value;
                if (modeCode.equals(DeviceInfoHelper.MODE_WEB_VIEW) || modeCode.equals(DeviceInfoHelper.MODE_DELIMIT)
                        || modeCode.equals(DeviceInfoHelper.MODE_SHAKE) || modeCode.equals(DeviceInfoHelper.MODE_SOUND_INTERACTION)
                        || modeCode.equals(DeviceInfoHelper.MODE_VIDEO_INTERACTIVE) || modeCode.equals(DeviceInfoHelper.MODE_MUSE)) {
                    setTextTheme(false);
                    ivContentBg.setImageDrawable(null);
                    if (isSliding) {
                        ivContentBg.setBackgroundResource(2131230899);
                    } else {
                        ImmersionBar.with(this).statusBarDarkFont(false).init();
                        ivContentBg.setBackgroundResource(com.valtazo.library.R.color.black);
                        slidingPaneLayout.setBackgroundResource(com.valtazo.library.R.color.black);
                    }
                } else if (modeCode.equals(DeviceInfoHelper.MODE_MUSICAL)) {
                    setTextTheme(false);
                    ivContentBg.setBackgroundResource(2131100462);
                    if (isSliding) {
                        ivContentBg.setImageResource(2131624539);
                    } else {
                        ImmersionBar.with(this).statusBarDarkFont(false).init();
                        ivContentBg.setImageDrawable(null);
                        slidingPaneLayout.setBackgroundResource(2131624539);
                    }
                } else if (modeCode.equals(decodeString(decodeString(decodeString(""))))) {
                    loadBackground(decodeString(decodeString(decodeString(""))), isSliding);
                } else if (modeCode.equals(decodeString(decodeString(decodeString(""))))) {
                    setTextTheme(false);
                    ivContentBg.setBackgroundResource(2131100462);
                    if (isSliding) {
                        ivContentBg.setImageResource(2131624440);
                    } else {
                        ImmersionBar.with(this).statusBarDarkFont(false).init();
                        ivContentBg.setImageDrawable(null);
                        slidingPaneLayout.setBackgroundResource(2131624440);
                    }
                } else if (modeCode.equals(DeviceInfoHelper.MODE_WEB_VIEW2)) {
                    // The second web mode sets the title colour and drawable directly instead of
                    // calling setTextTheme, and uses dark status bar text.
                    tvModeName.setTextColor(getColor(2131099696));
                    Drawable drawable = CommonUtils.getScaledDrawable(this, 2131624283);
                    tvModeName.setCompoundDrawables(drawable, null, null, null);
                    ivPlList.setImageResource(2131624321);
                    ivContentBg.setImageDrawable(null);
                    if (isSliding) {
                        ivContentBg.setBackgroundResource(2131230901);
                    } else {
                        ImmersionBar.with(this).statusBarDarkFont(true).init();
                        ivContentBg.setBackgroundResource(2131100487);
                        slidingPaneLayout.setBackgroundResource(2131100487);
                    }
                } else if (modeCode.equals(DeviceInfoHelper.MODE_REAL_TIME_DYNAMIC)) {
                    setTextTheme(false);
                    ivContentBg.setBackgroundResource(2131100462);
                    if (isSliding) {
                        ivContentBg.setImageResource(2131624444);
                    } else {
                        ImmersionBar.with(this).statusBarDarkFont(false).init();
                        ivContentBg.setImageDrawable(null);
                        slidingPaneLayout.setBackgroundResource(2131624444);
                    }
                } else if (modeCode.equals(DeviceInfoHelper.MODE_CLASSIC) || modeCode.equals(DeviceInfoHelper.MODE_HD)) {
                    setTextTheme(false);
                    ivContentBg.setBackgroundResource(2131100462);
                    if (isSliding) {
                        ivContentBg.setImageResource(2131624440);
                    } else {
                        ImmersionBar.with(this).statusBarDarkFont(false).init();
                        ivContentBg.setImageDrawable(null);
                        slidingPaneLayout.setBackgroundResource(2131624440);
                    }
                } else if (modeCode.equals(DeviceInfoHelper.MODE_VIDEO_SHOCK) || modeCode.equals(DeviceInfoHelper.MODE_VIDEO_SHOCK2)) {
                    setTextTheme(false);
                    ivContentBg.setImageDrawable(null);
                    if (isSliding) {
                        ivContentBg.setBackgroundResource(com.valtazo.library.R.color.black);
                    } else {
                        ImmersionBar.with(this).statusBarDarkFont(false).init();
                        ivContentBg.setBackgroundResource(com.valtazo.library.R.color.black);
                        slidingPaneLayout.setBackgroundResource(com.valtazo.library.R.color.black);
                    }
                } else {
                    setTextTheme(true);
                    ivContentBg.setImageDrawable(null);
                    if (isSliding) {
                        ivContentBg.setBackgroundResource(2131230900);
                    } else {
                        ImmersionBar.with(this).statusBarDarkFont(true).init();
                        ivContentBg.setBackgroundResource(2131100329);
                        slidingPaneLayout.setBackgroundResource(2131100329);
                    }
                }
            }
        }
    }

    /**
     * Sets the title text colour, the drawable to its left, and the list icon for both headers
     * from one flag. With lighted false, both titles are white.
     */
    public final void setTextTheme(boolean lighted) {
        Drawable drawable;
        int iconRes;
        int strokedRes;
        int listRes;
        if (lighted) {
            tvModeName.setTextColor(getColor(2131099696));
            drawable = CommonUtils.getScaledDrawable(this, 2131624283);
            tvModeName.setCompoundDrawables(drawable, null, null, null);
            listRes = 2131624322;
            iconRes = 2131099696;
            strokedRes = 2131624283;
        } else {
            tvModeName.setTextColor(getColor(com.valtazo.library.R.color.white));
            drawable = CommonUtils.getScaledDrawable(this, 2131624282);
            tvModeName.setCompoundDrawables(drawable, null, null, null);
            listRes = 2131624321;
            iconRes = com.valtazo.library.R.color.white;
            strokedRes = 2131624282;
        }
        ivPlList.setImageResource(listRes);
        tvModeName2.setTextColor(getColor(iconRes));
        drawable = CommonUtils.getScaledDrawable(this, strokedRes);
        tvModeName2.setCompoundDrawables(drawable, null, null, null);
        ivPlList2.setImageResource(listRes);
    }

    /**
     * Does nothing for a mode whose extended flag is false. The strength icon counts as active
     * when either the level badge or the strength panel is visible. While recording, the red dot
     * shows only when the recording panel is hidden.
     */
    public final void refreshIcons() {
        if (modes != null && modes.size() > currentIndex) {
            OptionItem curMode = modes.get(currentIndex);
            if (curMode == null || !curMode.extended) {
                return;
            }
            ivJr.setImageResource(jrEnabled ? 2131624016 : 2131624017);
            ivDj.setImageResource(djEnabled ? 2131624014 : 2131624015);
            ivBj.setImageResource(bjEnabled ? 2131624011 : 2131624012);
            ivSy.setImageResource(syEnabled ? 2131624024 : 2131624025);
            ivQd.setImageResource(tvDdCount.getVisibility() == View.VISIBLE || slQHt.getVisibility() == View.VISIBLE
                    ? 2131624020 : 2131624021);
            if (TypingRecorder.getInstance().recording) {
                if (slLzTime.getVisibility() == View.VISIBLE) {
                    viewLzRed.setVisibility(View.GONE);
                } else {
                    viewLzRed.setVisibility(View.VISIBLE);
                }
                ivLz.setImageResource(2131624018);
            } else {
                viewLzRed.setVisibility(View.GONE);
                ivLz.setImageResource(2131624019);
            }
        }
    }

    /**
     * Dismisses any open dialog and clears the recording panel and its time label; the recorder
     * flags are left unchanged.
     */
    public final void resetRecording() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        slLzTime.setVisibility(View.GONE);
        tvLzTime.setText(decodeString(decodeString(decodeString(""))));
        refreshIcons();
    }

    /**
     * Builds the upload body: a name (or a default when blank after trimming), the device type,
     * the keys and intervals joined with a separator, a random value, a mode type, and the
     * duration. Nothing is sent when no keys were captured.
     */
    public final void uploadRecord(String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(name.trim())) {
                jsonObject.put(decodeString(decodeString(decodeString(""))), name);
            } else {
                jsonObject.put(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
            }
            jsonObject.put(decodeString(decodeString(decodeString(""))), MyApplication.bindInfo.getType());
            if (TypingRecorder.getInstance().keys != null && TypingRecorder.getInstance().keys.size() > 0) {
                StringBuffer buffer = new StringBuffer();
                String key;
                for (String item : TypingRecorder.getInstance().keys) {
                    buffer.append(item);
                    buffer.append(decodeString(decodeString(decodeString(""))));
                }
                key = buffer.toString().trim();
                // substring drops exactly the last character of the trimmed joined text, removing
                // the separator that follows the final item.
                jsonObject.put(decodeString(decodeString(decodeString(""))), key.substring(0, key.length() - 1));
                buffer = new StringBuffer();
                for (String item : TypingRecorder.getInstance().intervals) {
                    buffer.append(item);
                    buffer.append(decodeString(decodeString(decodeString(""))));
                }
                key = buffer.toString().trim();
                jsonObject.put(decodeString(decodeString(decodeString(""))), key.substring(0, key.length() - 1));
                String randomKey = decodeString(decodeString(decodeString("")));
                Random random = new Random();
                int modeType = 5;
                // nextInt(5) yields 0 to 4, so the stored value is 1 to 5.
                jsonObject.put(randomKey, random.nextInt(5) + 1);
                String modeTypeKey = decodeString(decodeString(decodeString("")));
                // The recorded mode maps to a type: classic 1, delimit 2, musical 3, shake 4, and
                // any other mode keeps 5.
                String modeValue = modes.get(recordModeIndex).value;
                if (modeValue.equals(DeviceInfoHelper.MODE_CLASSIC)) {
                    modeType = 1;
                } else if (modeValue.equals(DeviceInfoHelper.MODE_DELIMIT)) {
                    modeType = 2;
                } else if (modeValue.equals(DeviceInfoHelper.MODE_MUSICAL)) {
                    modeType = 3;
                } else if (modeValue.equals(DeviceInfoHelper.MODE_SHAKE)) {
                    modeType = 4;
                }
                jsonObject.put(modeTypeKey, modeType);
                jsonObject.put(decodeString(decodeString(decodeString(""))), lzSeconds);
                ListPresenter listPresenter = new ListPresenter(this);
                GuardedBeanCallbackF bizCallback = new GuardedBeanCallbackF(listPresenter);
                RequestHelper.postJsonRequest(AddressResponseParser.decodeString(AddressResponseParser.decodeString(AddressResponseParser.decodeString(""))),
                        ApiUrls.RECORD_UPLOAD, true, jsonObject, new UserInfoCallback(listPresenter.repository, bizCallback));
            } else {
                ToastUtils.showLongToast(getString(2131821941));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a fixed group of pages: group 1 adds four, group 2 adds one, group 3 adds two, and
     * any other value adds none.
     */
    public final void addModesForGroup(int v) {
        switch (v) {
            case 1:
                modes.add(new OptionItem(getString(2131820956), DeviceInfoHelper.MODE_WEB_VIEW2, 2131624538));
                this.fragments.add(new WebViewFragment2());
                modes.add(new OptionItem(getString(2131822275), DeviceInfoHelper.MODE_VIDEO_SHOCK, 2131624418));
                this.fragments.add(new VideoShockMode());
                modes.add(new OptionItem(getString(2131821453), DeviceInfoHelper.MODE_MUSICAL, 2131624542));
                this.fragments.add(new MusicalPattern());
                modes.add(new OptionItem(getString(2131821277), DeviceInfoHelper.MODE_DELIMIT, 2131624186));
                this.fragments.add(new DelimitFragment());
                break;
            case 2:
                modes.add(new OptionItem(getString(2131821453), DeviceInfoHelper.MODE_MUSICAL, 2131624542));
                this.fragments.add(new MusicalPattern());
                break;
            case 3:
                modes.add(new OptionItem(getString(2131821558), DeviceInfoHelper.MODE_SHAKE, 2131624543));
                this.fragments.add(new ShakePatternFragment());
                modes.add(new OptionItem(getString(2131821387), DeviceInfoHelper.MODE_HD, 2131624345));
                this.fragments.add(new HdFragment());
                break;
            default:
                break;
        }
    }

    // shows a toast for the mode notice broadcast
    public final class ModeReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // A missing extra reads as -1. Only types 1 and 2 produce a toast; any other value
            // returns silently.
            int type = intent.getIntExtra(DeviceInfoHelper.ACTION_MODE_NOTICE, -1);
            String msg;
            if (type == 1) {
                msg = getString(2131821299);
            } else if (type == 2) {
                msg = getString(2131821300);
            } else {
                return;
            }
            ToastUtils.showLongToast(msg);
        }

    }

    /**
     * Reads the outer lists on every call instead of holding copies, so loadModes fills both lists
     * before setting this adapter.
     */
    public final class ModePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public ModePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return modes.get(position).key;
        }

    }

    /**
     * Shows a blurred remote image as the background, but only while the current mode matches one
     * value. An empty URL falls back to the last one used. With isSliding true the image is loaded
     * into ivContentBg; otherwise it becomes the pane background.
     */
    public final void loadBackground(String url, boolean isSliding) {
        boolean showMode = false;
        setTextTheme(false);
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(lastImageUrl)) {
            url = lastImageUrl;
        } else {
            lastImageUrl = url;
        }
        if (!TextUtils.isEmpty(url)) {
            if (modes != null && modes.size() > currentIndex) {
                if (modes.get(currentIndex).value.equals(decodeString(decodeString(decodeString(""))))) {
                    showMode = true;
                }
            }
            if (showMode) {
                if (isSliding) {
                    ImageLoader.getInstance().loadImage(this, ivContentBg, url);
                } else {
                    ivContentBg.setBackgroundResource(2131100462);
                    ivContentBg.setImageDrawable(null);
                    RequestOptions options = new RequestOptions().centerCrop();
                    // A CustomTarget receives the drawable, so the result can be set as the pane
                    // background instead of as an ImageView's content.
                    Glide.with(instance).load(url).apply(options)
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 4)))
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                                    slidingPaneLayout.setBackground(drawable);
                                }

                                @Override
                                public final void onLoadCleared(Drawable drawable) {
                                }
                            });
                }
            }
        }
    }

    /**
     * Builds the bottom save dialog for the recorded mode. Level 2 (the time limit was reached)
     * picks a different icon and title from level 1 (the user stopped). The name hint is a label
     * plus one more than a stored per-user count.
     */
    public final void showRecordDialog(int level) {
        int resId = CommonUtils.getResForKey(modes.get(recordModeIndex).value);
        String time = tvLzTime.getText().toString().trim();
        ControlActivityListener inputListener = new ControlActivityListener(this);
        com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2 clickDispatcher =
                new com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2(this, 20);
        ControlActivityCallback inputCallback = new ControlActivityCallback(this, 0);
        ControlActivityClickListener clickListener = new ControlActivityClickListener(this, 0);
        Dialog dialog = new Dialog(this, 2131886381);
        dialog.setContentView(2131493074);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = WindowUtils.paddingParams(window, 0, 0, 0, 0);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // bottom-aligned dialog
        ImageView ivDialogClose = (ImageView) DialogViewUtils.setupAndFindView(window, 80, params, dialog, 2131297033);
        TextView tvTitle = dialog.findViewById(2131298099);
        EditText etName = dialog.findViewById(2131296655);
        TextView tvTime = dialog.findViewById(2131298224);
        ImageView ivModeIcon = dialog.findViewById(2131296955);
        TextView ivClose = dialog.findViewById(2131296874);
        TextView tvSave = dialog.findViewById(2131297009);
        TextView tvShare = dialog.findViewById(2131296994);
        TextView tvExplore = dialog.findViewById(2131297010);

        ivModeIcon.setImageResource(resId);
        tvTime.setText(time);
        int titleRes;
        if (level == 2) {
            ivDialogClose.setImageResource(2131624244);
            titleRes = 2131821078;
        } else {
            ivDialogClose.setImageResource(2131624243);
            titleRes = 2131821077;
        }
        tvTitle.setText(getString(titleRes));
        UserProfile3 USER = (UserProfile3) JsonCacheHelper.getInstance(this).getObject(UserProfile3.class);
        if (USER != null) {
            int count = PrefsHelper.getInt(DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))) + USER.getUserId(), 0);
            etName.setHint(getString(2131820942) + (count + 1));
        }
        AppConfig appConfig = (AppConfig) JsonCacheHelper.getInstance(this).getObject(AppConfig.class);
        // The explore button shows only when the config's explore entry allows sharing.
        tvExplore.setVisibility(appConfig != null && appConfig.getExploreEntry() != null && appConfig.getExploreEntry().isShowShare() ? View.VISIBLE : View.GONE);
        ivClose.setOnClickListener(clickListener);
        // tvSave becomes INVISIBLE rather than GONE when hidden, so it keeps its place in the
        // layout. It shows when the config shows the community icon and the user's community value
        // is not 1.
        boolean showShare = appConfig != null && appConfig.isCommunityIconVisible() && USER != null && USER.getEnableCommunity() != 1;
        tvSave.setVisibility(showShare ? View.VISIBLE : View.INVISIBLE);
        tvExplore.setOnClickListener(new ConfirmInputListener(etName, inputCallback, 3));
        tvSave.setOnClickListener(new MultiClickListener(etName, 1, clickDispatcher, dialog));
        tvShare.setOnClickListener(new MultiActionClickListener(etName, inputListener, dialog));
        // Not cancelable, so the dialog closes only through its own buttons. It is not shown when
        // the activity is finishing, but is stored either way for resetRecording.
        dialog.setCancelable(false);
        if (!isFinishing())
            dialog.show();
        this.dialog = dialog;
    }

}
