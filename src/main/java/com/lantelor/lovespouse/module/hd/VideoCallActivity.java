/*
 * Runs one side of a video call. initData reads the call id and peer profile from the launching
 * intent, registers CallReceiver, arms a 30-second TimeoutTask and asks the presenters for
 * profile, price and room data; their replies come back through onEventReceived and are routed by
 * their tag. A room reply carrying a token starts the RTC engine at once or after 2.5 seconds, and
 * VideoCallActivity$RtcEventHandler then reports peer joins, drops and errors back onto the UI
 * thread. uiHandler drives the call clock, the gift countdowns, the score stream and the delayed
 * hiding of the message list. Gifts and chart values are sent to the peer through
 * sendBroadcastMsg, while endCall is the shared teardown guarded by the finishing flag.
 */
package com.lantelor.lovespouse.module.hd;

import util.Logger2;
import util.WindowUtils;

import text.EditTextUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.ChatTarget;
import app.base2.BaseActivity;
import app.base2.ClickDispatcher;
import app.base2.DeviceInfoHelper;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import app.chat.CallApi;
import app.chat.ChatMessageInfo;
import app.chat.KeyboardVisibilityListener;
import app.chat.KeyboardUtils;
import app.logging.LogHelper;
import app.presenter.OrderRemote;
import app.presenter.ProfilePresenter2;
import app.presenter.SettingsPresenter;
import app.ui.ClickHandler2;
import app.ui.ImMessageListener;
import app.widget.GiftDialogFragment;
import app.widget.SuitLine;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import contract.BaseView;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.ChatCounts;
import com.lantelor.lovespouse.common.bean.GiftItem;
import com.lantelor.lovespouse.common.bean.GiftListResponse;
import com.lantelor.lovespouse.common.bean.RoomEnterResponse;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.StatusChecker;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.view.SuitLines;
import com.lantelor.lovespouse.module.hd.weight.LiveHdChatLayout;
import com.lantelor.lovespouse.module.home.slide_control.MySurfaceView;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频通话页面（高清/声网引擎）
 */
public class VideoCallActivity extends BaseActivity implements BaseView {
    public static final int callState = 0;
    public static final int initFlag = 0;

    // ========== 成员变量 ==========
    public UserProfile3 friendInfo; // 对方用户信息
    /**
     * Read from the intent in initData. It is passed to joinChannel as the channel, sent by
     * sendCallInfo, attached to gift requests and handed to TalentResultActivity.
     */
    public String callId; // 通话ID

    // 声网视频SDK
    public RtcEngine rtcEngine;
    /**
     * Toggled by the mute button; the icon is switched before the flag flips, so it shows the new
     * state.
     */
    public boolean micOn = true;        // 麦克风开关
    public boolean speakerOn = true;    // 扬声器开关
    /**
     * Filled in processRoomEvent from the response token and passed as the first argument of
     * joinChannel, which is the token parameter in that API.
     */
    public String channelName;

    public String myId; // 自己的用户ID

    public GiftDialogFragment giftDialog;

    public ProfilePresenter2 callApi; // 通话相关API
    public IntentFilter intentFilter; // 广播 Intent 过滤器
    public CallReceiver callReceiver; // 广播接收器
    public SettingsPresenter chatApi;

    /**
     * Only the previous message is remembered, so a repeat is suppressed only when it directly
     * follows the same uuid.
     */
    public ChatMessageInfo lastMessage; // 最后一条消息（避免重复显示）
    public ChatCounts priceInfo;
    /**
     * Flipped by the full-screen button, which shows or hides the overlay through
     * setOverlayVisibility.
     */
    public boolean panelHidden; // 控制面板是否隐藏
    /**
     * Set once by CallReceiver; from then on setOverlayVisibility also shows and hides the price
     * buttons and the touch surface.
     */
    public boolean videoLayoutShown; // 视频布局是否显示
    /**
     * Kept from the gift dialog so that processGiftEvent can play its animation and send it to the
     * peer once the purchase succeeds.
     */
    public GiftItem selectedGift; // 当前选中的礼物
    public Dialog rechargeDialog; // 充值对话框

    public OrderRemote giftApi;  // 礼物相关API
    /**
     * Set at the start of endCall so that repeated calls from the timeout, network check, peer
     * leaving or error paths tear down only once.
     */
    public boolean finishing;    // 是否正在结束通话
    public Dialog dialog;

    public String groupId; // 群组ID
    public ImMessageListener imClient;
    /**
     * Set in onRemoteUserJoined; while it is true, CallReceiver's start action no longer calls
     * startRtcEngine.
     */
    public boolean remoteJoined; // 远程用户是否已加入

    /**
     * Advanced by UIHandler code 0 and reset to 0 when the peer joins; endCall needs it above 1
     * before opening the result screen.
     */
    public int elapsedSeconds; // 通话时长（秒）
    public String userId; // 用户ID

    /**
     * Read from the intent; when true, processRoomEvent starts the engine immediately instead of
     * after 2500 ms.
     */
    public boolean autoStart; // 是否自动启动
    /**
     * Armed in initData for 30 seconds, and cancelled and nulled by onRemoteUserJoined.
     */
    public Timer timeoutTimer; // 通话超时计时器

    /**
     * Shows the formatted elapsedSeconds; UIHandler stops the clock chain if this view is null.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;

    // 头部
    @BindView(R.id.rl_tb)
    RelativeLayout rlTb;

    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom; // 底部按钮

//=========================================视频页面布局开始===========================================

    @BindView(R.id.rl_bj_5)
    RelativeLayout rlBj5;

    @BindView(R.id.tv_bj_jb_10)
    TextView tvBjJb10;

    @BindView(R.id.rl_bj_10)
    RelativeLayout rlBj10;

    @BindView(R.id.tv_bj_jb_20)
    TextView tvBjJb20;

    @BindView(R.id.rl_bj_16)
    RelativeLayout rlBj16;

    @BindView(R.id.tv_bj_jb_32)
    TextView tvBjJb32;

    /**
     * Shows myCountdown, which starts when CallReceiver receives the peer's gift seconds.
     */
    @BindView(R.id.tv_my_djs)
    TextView tvMyDjs; // 我的倒计时

    @BindView(R.id.tv_friend_djs)
    TextView tvFriendDjs; // 朋友倒计时

    @BindView(R.id.ll_my_djs)
    LinearLayout llMyDjs; // 我的倒计时布局

    @BindView(R.id.ll_friend_djs)
    LinearLayout llFriendDjs; // 朋友倒计时布局

    @BindView(R.id.iv_qp_btn)
    LottieAnimationView ivLwBtn;

    @BindView(R.id.iv_mute)
    ImageView ivMute;

    @BindView(R.id.iv_switch)
    ImageView ivSwitch;

    @BindView(R.id.iv_hands_free)
    ImageView ivHandsFree;

    @BindView(R.id.tv_chat)
    TextView etChat;

    @BindView(R.id.iv_dx_big)
    SVGAImageView ivDxBig; // 礼物动画

    @BindView(R.id.radiusiv_friend_icon)
    RadiusImageView friendIcon; // 朋友头像

    @BindView(R.id.tv_friend_name)
    TextView tvFriendName; // 朋友名字

    //=========================================视频页面布局结束===========================================

    @BindView(R.id.iv_qp)
    ImageView ivQp; // 全屏按钮

    @BindView(R.id.tv_df_camera_is_off)
    TextView tvDfCameraIsOff;

    @BindView(R.id.local_video_view_container)
    FrameLayout localVideoViewContainer; // 本地视频容器

    @BindView(R.id.remote_video_view_container)
    FrameLayout remoteVideoViewContainer; // 远程视频容器

    @BindView(R.id.tv_camera_tip)
    TextView tvCameraTip; // 提示：本机相机不可用，将无法推流

    @BindView(R.id.tv_camera_is_off)
    TextView tvCameraIsOff; // 提示：本机相机已关闭

    @BindView(R.id.rlv_barrage)
    LiveHdChatLayout rlvBarrage;

    @BindView(R.id.iv_device_photo2)
    ImageView ivDevicePhoto2;

    @BindView(R.id.sl_bx)
    SuitLines slBx;

    @BindView(R.id.sl_bx2)
    SuitLines slBx2;

    @BindView(R.id.tv_input_edit)
    EditText mEditText; //输入框

    @BindView(R.id.tv_send)
    ImageView sendBtn; // 发送按钮

    /**
     * Shown when CallReceiver enables the video layout; its size is then set to full screen width
     * and half the screen height.
     */
    @BindView(R.id.rl_big_video)
    MySurfaceView mGLSurfaceView;

    @BindView(R.id.rl_input)
    RelativeLayout rlInput;

    /**
     * Empty until processGiftEvent stores a non-empty list, so the first tap on the gift button
     * requests the list instead of opening the dialog.
     */
    public ArrayList<GiftItem> giftList = new ArrayList<>();

    // ========== 生命周期方法 ==========
    @Override
    public final int getLayoutId() {
        return R.layout.activity_video_call;
    }

    @Override
    public final void initOthers() {
    }

    @Override
    public final void initViewModel() {
    }

    /**
     * ButterKnife binding has to happen before any bound view is used, so the binding and window
     * flags come before the requests and listeners that touch views.
     */
    @Override
    public final void initData() {
        // 关闭来电接听页面
        Activity answerActivity = CallAnswerActivity.instance;
        // A still-open answer screen is closed so that it does not stay behind this call screen.
        if (answerActivity != null) {
            answerActivity.finish();
        }
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // Binds every @BindView field and the @OnClick handler.
        ButterKnife.bind(this);
        //设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //禁止屏幕录制
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        Logger2.logDebug(decodeString(decodeString(decodeString(""))));
        // The same preference key is set to true again on remote join and to false in endCall.
        PrefsHelper.saveBoolean(DeviceInfoHelper.textString09, true);

        // 接收上个页面传来的数据
        friendInfo = (UserProfile3) getIntent().getSerializableExtra(decodeString(decodeString(decodeString(""))));
        callId = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));
        autoStart = getIntent().getBooleanExtra(decodeString(decodeString(decodeString(""))), false);

        // Their replies arrive through onEventReceived or handleStringEvent, since this activity
        // is their BaseView.
        giftApi = new OrderRemote(this);
        callApi = new ProfilePresenter2(this);
        chatApi = new SettingsPresenter(this);

        // 注册广播接收器
        intentFilter = new IntentFilter();
        intentFilter.addAction(DeviceInfoHelper.textString11);
        intentFilter.addAction(DeviceInfoHelper.textString20);
        intentFilter.addAction(DeviceInfoHelper.textString18);
        intentFilter.addAction(DeviceInfoHelper.textString24);
        intentFilter.addAction(DeviceInfoHelper.textString34);
        intentFilter.addAction(DeviceInfoHelper.textString35);
        intentFilter.addAction(DeviceInfoHelper.textString26);
        intentFilter.addAction(DeviceInfoHelper.textString36);
        intentFilter.addAction(DeviceInfoHelper.textString10);
        intentFilter.addAction(decodeString(decodeString(decodeString(""))));
        callReceiver = new CallReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; onDestroy unregisters
        // the receiver.
        registerReceiver(callReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);

        timeoutTimer = new Timer();
        // If no remote user joins within 30000 ms, TimeoutTask fires; onRemoteUserJoined cancels
        // it.
        timeoutTimer.schedule(new VideoCallActivity$TimeoutTask(this), 30000L); // 30秒超时

        // With a peer profile in the intent the screen renders it at once; otherwise a profile
        // request is sent, and its reply reaches processUserEvent.
        if (friendInfo != null) {
            loadFriendInfo(); // 加载朋友信息
        } else {
            myId = PrefsHelper.getString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));

            if (!TextUtils.isEmpty(myId)) {
                JSONObject obj = new JSONObject();
                try {
                    // Integer.parseInt needs a numeric id; only JSONException is caught around it.
                    obj.put(decodeString(decodeString(decodeString(""))), Integer.parseInt(myId));
                    giftApi.submitProfile(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // A fresh Timer runs DelayTask once, 2000 ms from now.
        new Timer().schedule(new VideoCallActivity$DelayTask(this), 2000L);

        slBx.setColor(getResources().getColor(R.color.colorYJT)); // 分数
        slBx2.setColor(getResources().getColor(R.color.colorFS)); // 礼物

        // Sends callId once now; onStatusChanged sends it again when code 30 arrives.
        sendCallInfo();

        // Also needs a numeric peer id, since it is parsed with Integer.parseInt.
        if (friendInfo != null && !TextUtils.isEmpty(friendInfo.getId())) {
            JSONObject obj = new JSONObject();
            try {
                obj.put(decodeString(decodeString(decodeString(""))), Integer.parseInt(friendInfo.getId()));
                giftApi.submitRemark(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ivLwBtn.playAnimation();

        // Filled from CommonUtils.getStringMap, replacing the empty map created with the field.
        emojiMap = CommonUtils.getStringMap();
        userId = PrefsHelper.getString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));

        // 设置回调接口
        rlvBarrage.dispatcher = new com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher(this, 16);

        mEditText.setOnFocusChangeListener(new RlInputFocusListener(this));
        sendBtn.setOnClickListener(new ClickHandler2(this, 15));

        // 给EditText添加监听器
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 当EditText有内容时，显示Button；当EditText为空时，隐藏Button
                boolean isEmpty = EditTextUtils.isEmpty(mEditText);
                // The send button is visible only while the input holds text, and it hides again
                // after the text is cleared.
                sendBtn.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            }
        });

        mEditText.setOnFocusChangeListener(new BarrageFocusListener(this));

        mEditText.setOnEditorActionListener(new EditorActionListener(this));

        // The content root is observed for layout changes, and KeyboardVisibilityListener turns
        // them into the shown and hidden callbacks below.
        final View rootView = findViewById(android.R.id.content);
        KeyboardUtils.KeyboardCallback keyboardCallback = new KeyboardUtils.KeyboardCallback() {
            @Override
            public void onKeyboardShown() {
                // 键盘弹出时展示输入框和消息列表
                if (rlInput != null && rlInput.getVisibility() == View.GONE) {
                    // The visible frame ends above the keyboard, so the decor height minus its
                    // bottom gives the keyboard height. For example, 2000 - 1200 = 800 px.
                    Rect r = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    int screenHeight = getWindow().getDecorView().getHeight();
                    int keypadHeight = screenHeight - r.bottom;

                    Logger2.logDebug(decodeString(decodeString(decodeString(""))) + keypadHeight + decodeString(decodeString(decodeString(""))) + screenHeight);
                    // 如果键盘高度大于屏幕高度的15%，则认为键盘弹出，执行显示EditText的逻辑
                    if (keypadHeight > screenHeight * 0.15) {
                        // Reached only when the keyboard covers more than 15% of the decor height.
                        // With a decor height of 2000, 800 px passes and 200 px does not.
                        rlvBarrage.setVisibility(View.VISIBLE);
                        rlInput.setVisibility(View.VISIBLE);
                        mEditText.requestFocus();
                        mEditText.setSelection(mEditText.getText().toString().trim().length());

                        // 调整 rlInput 的底部边距以适应键盘高度
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlInput.getLayoutParams();
                        // The bottom margin equals the keyboard height, which lifts the input row
                        // to sit directly above the keyboard.
                        layoutParams.setMargins(0, 0, layoutParams.rightMargin, keypadHeight);
                        rlInput.setLayoutParams(layoutParams);
                    }
                }
            }

            @Override
            public void onKeyboardHidden() {
                // 键盘收起时隐藏输入框，15秒后隐藏消息列表
                if (rlInput != null && rlInput.getVisibility() == View.VISIBLE) {
                    // Only acts when the input row is showing, so repeated hidden callbacks do
                    // nothing.
                    rlInput.setVisibility(View.GONE);
                    if (uiHandler != null) {
                        uiHandler.removeMessages(5);
                        // The message list stays up for hdChat (15000 ms) after typing ends, then
                        // UIHandler code 5 hides it.
                        uiHandler.sendEmptyMessageDelayed(5, hdChat);
                    }
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(rootView, keyboardCallback));
    }

    @Override
    public final void initEvents() {
    }

    /**
     * Every listed view id is routed into the switch below by view id.
     */
    @OnClick({R.id.iv_qp, R.id.tv_chat, 2131296857, 2131296855, R.id.iv_qp_btn, R.id.iv_mute, R.id.iv_hands_free, R.id.iv_switch, R.id.rl_bj_5, R.id.rl_bj_10, R.id.rl_bj_16, R.id.tv_camera_is_off})
    public void onClickView(View view) {
        // prices and sort are filled by the three price buttons and passed to sendGift as price
        // and seconds.
        int prices = 0;
        int sort = 0;
        switch (view.getId()) {
            case R.id.tv_camera_is_off_2:
                // 相机已关闭
                if (rtcEngine != null) {
                    // The local container is shown again together with enabling local video, which
                    // reverses the non-talent setup in startRtcEngine.
                    localVideoViewContainer.setVisibility(View.VISIBLE);
                    rtcEngine.enableLocalVideo(true);
                }
                tvCameraTip.setVisibility(View.GONE);
                tvCameraIsOff.setVisibility(View.GONE);

                // Tells the peer that this camera is on; the peer's CallReceiver hides its
                // camera-off notice on the same action.
                sendBroadcastMsg(decodeString(decodeString(decodeString(""))), DeviceInfoHelper.textString11, decodeString(decodeString(decodeString(""))));
                break;
            case R.id.et_chat:
                rlInput.setVisibility(View.VISIBLE);
                mEditText.requestFocus();
                // The service name is decoded at runtime and the result is cast to
                // InputMethodManager.
                InputMethodManager imm = (InputMethodManager) getSystemService(decodeString(decodeString(decodeString(""))));
                imm.showSoftInput(mEditText, 0);// 显示键盘
                break;
            case 2131296855:
                DialogHelper.showStatsDialog(this, priceInfo, 2);
                break;
            case 2131296857:
                // Taps within 1000 ms of the previous one under this key are ignored.
                if (CommonUtils.isDuplicateCall(1000, decodeString(decodeString(decodeString(""))))) {
                    return;
                }
                dialog = DialogHelper.showSingleButtonDialog(this, getString(2131821057), new ClickDispatcher(this, 14));
                break;
            case R.id.iv_lw_btn:
                // 礼物
                if (giftList != null && giftList.size() > 0) {
                    // 展示礼物列表
                    showGiftDialog();
                } else {
                    // The list reply goes through processGiftEvent, which stores the list and
                    // opens the dialog.
                    chatApi.requestList();
                }
                break;
            case R.id.iv_mute_2:
                // 静音
                if (micOn) {
                    if (rtcEngine != null) rtcEngine.muteLocalAudioStream(true);
                    ivMute.setImageResource(R.mipmap.bk_icon2);
                } else {
                    if (rtcEngine != null) rtcEngine.muteLocalAudioStream(false);
                    ivMute.setImageResource(R.mipmap.bk_icon);
                }
                // The flag flips after the engine call, so the branch taken always reflects the
                // state before the tap.
                micOn = !micOn;
                break;
            case R.id.iv_hands_free_2:
                // 扬声器
                if (speakerOn) {
                    if (rtcEngine != null) rtcEngine.setEnableSpeakerphone(false);
                    ivHandsFree.setImageResource(R.mipmap.bk_icon3);
                } else {
                    if (rtcEngine != null) rtcEngine.setEnableSpeakerphone(true);
                    ivHandsFree.setImageResource(R.mipmap.bk_icon4);
                }
                // Speaker state follows the same pattern: the engine call and icon use the old
                // value, and then the flag flips.
                speakerOn = !speakerOn;
                break;
            case R.id.iv_switch_2:
                // 切换摄像头
                if (cameraBlocked) {
                    // Camera switching is skipped while the camera is blocked.
                    return;
                }
                if (rtcEngine != null) rtcEngine.switchCamera();
                break;
            case R.id.iv_qp_2:
                // 全屏/取消全屏
                if (panelHidden) {
                    ivQp.setImageResource(R.mipmap.bk_icon5);
                    setOverlayVisibility(View.VISIBLE);
                } else {
                    ivQp.setImageResource(R.mipmap.bk_icon6);
                    setOverlayVisibility(View.GONE);
                }
                // panelHidden true means the overlay is currently hidden, so the first tap hides
                // it and the second restores it.
                panelHidden = !panelHidden;
                break;
            case R.id.rl_bj5_2:
                // 10秒
                if (priceInfo != null) {
                    // Server prices from the price reply are used when loaded; otherwise 10, 20
                    // and 32 are the fallback prices for 10, 30 and 60 seconds.
                    prices = priceInfo.getTenMinutePrice();
                    sort = 10;
                } else {
                    prices = 10;
                    sort = 10;
                }

                // sort is the countdown length in seconds that sendGift stores in friendCountdown.
                sendGift(sort, prices);
                break;
            case R.id.rl_bj10_2:
                // 30秒
                if (priceInfo != null) {
                    prices = priceInfo.getThirtyMinutePrice();
                    sort = 30;
                } else {
                    prices = 20;
                    sort = 30;
                }

                sendGift(sort, prices);
                break;
            case R.id.rl_bj16_2:
                // 60秒
                if (priceInfo != null) {
                    prices = priceInfo.getSixtyMinutePrice();
                    sort = 60;
                } else {
                    prices = 32;
                    sort = 60;
                }

                sendGift(sort, prices);
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // The receiver registered in initData is removed here so that it stops getting broadcasts
        // after the screen is gone.
        if (callReceiver != null) unregisterReceiver(callReceiver);
        // Passing 0 for both animations suppresses the transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the screen can only be left through the call-ending paths.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a one-field JSON object holding callId and submits it through callApi.
     */
    public final void sendCallInfo() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(decodeString(decodeString(decodeString(""))), callId);
            callApi.saveProfile(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Base64 decode, then XOR every byte with 0x6F; the same XOR applied twice restores the
     * original bytes. The result uses the platform default charset.
     */
    public static String decodeString(String encryptedText) {
        // 先 Base64 解码回字节数组
        byte[] raw = Base64.getDecoder().decode(encryptedText);

        // 再执行 XOR 解密（与加密时相同）
        for (int i = 0; i < raw.length; i++) {
            raw[i] ^= (byte) 0x6F;
        }

        return new String(raw);

    }

    /**
     * Seconds left on the gift this side sent; set by sendGift and counted down by UIHandler code
     * 2.
     */
    public int friendCountdown; // 朋友赠送礼物倒计时
    /**
     * Seconds left on a gift received from the peer; set by CallReceiver and counted down by
     * UIHandler code 1.
     */
    public int myCountdown;
    public boolean friendGiftActive; // 朋友赠送礼物是否激活;
    public boolean myGiftActive;
    /**
     * Set when a non-negative value from the input broadcast is sent to the peer, so that a later
     * -1 sends exactly one reset.
     */
    public boolean giftSent;

    /**
     * 加载朋友信息
     */
    public final void loadFriendInfo() {
        // Shows the avatar only when a URL is present; the name is shown as given.
        if (friendInfo != null) {
            // 渲染对方头像
            if (!TextUtils.isEmpty(friendInfo.getAvatar())) {
                ImageLoader.getInstance().loadImage(VideoCallActivity.this, friendIcon, friendInfo.getAvatar());
            }

            tvFriendName.setText(friendInfo.getNickname());

            // Points the IM listener at the peer as a type 1 target so that messages to and from
            // this peer are handled.
            imClient = ImMessageListener.getInstance();
            ChatTarget tar = new ChatTarget();
            tar.type = 1;
            decodeString(decodeString(decodeString("")));
            tar.id = friendInfo.getId();
            imClient.setCallback(tar);
        }
    }

    /**
     * scoreList and scoreHistory each hold at most 15 values and back the two charts; chartData
     * and chartPoints are rebuilt from them on every update.
     */
    public final ArrayList scoreList = new ArrayList();
    public ArrayList chartData = new ArrayList();
    public final ArrayList scoreHistory = new ArrayList();
    public ArrayList chartPoints = new ArrayList();

    /**
     * Appends newScore to a 15-value sliding window and redraws slBx2 from it. For example, with
     * 15 stored values, the oldest is dropped and the list stays at 15.
     */
    public final void updateScoreChart(int newScore) {
        chartPoints = new ArrayList();
        ArrayList arrayList = scoreHistory;
        if (arrayList.size() >= 15) {
            arrayList.remove(0);
        }
        arrayList.add(newScore);
        for (int i = 0; i < arrayList.size(); i++) {
            // Every point gets the same decoded label and takes its value from the history in
            // order, oldest first.
            chartPoints.add(new SuitLine(decodeString(decodeString(decodeString(""))), ((Integer) arrayList.get(i)).intValue()));
        }
        if (slBx2 != null) {
            slBx2.setData(chartPoints);
        }
    }

    /**
     * Created with the activity and passed to the engine config, so RTC callbacks reach this
     * screen.
     */
    public final VideoCallActivity$RtcEventHandler eventHandler = new VideoCallActivity$RtcEventHandler(this);
    /**
     * While true, startRtcEngine, the delayed start timer and camera switching all do nothing.
     */
    public boolean cameraBlocked; // 相机是否被阻止
    /**
     * Set only after the channel join is issued, so a second start request returns early; an
     * exception during creation leaves it false.
     */
    public boolean engineStarted;  // 是否已启动引擎

    // 启动声网引擎
    public final void startRtcEngine() {
        // 确保 SDK 之前没有被初始化 才初始化
        if (cameraBlocked || engineStarted) {
            return;
        }
        // The engine is created with this activity's event handler and an area code taken from a
        // StatusChecker that is created on first use.
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getBaseContext();
            config.mAppId = DeviceInfoHelper.getVersionLabel(this);
            config.mEventHandler = eventHandler;
            MyApplication app = MyApplication.instance;
            if (app.dialogHolder == null) {
                app.dialogHolder = new StatusChecker();
            }
            config.mAreaCode = app.dialogHolder.getStatusCode();
            this.rtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            // Any failure during creation is rethrown as an unchecked RuntimeException, so no code
            // below runs without an engine.
            throw new RuntimeException(decodeString(decodeString(decodeString(""))));
        }

        // 设置视频参数
        localVideoViewContainer.setVisibility(View.VISIBLE);
        // Video is enabled and the preview started before the local canvas is bound, so the local
        // surface shows the camera right away.
        rtcEngine.enableVideo(); // 启动视频采集
        rtcEngine.startPreview();

        // 创建本地视频视图
        SurfaceView localSurface = new SurfaceView(getBaseContext());
        // The local surface stays above the remote one, whose surface is created with
        // setZOrderOnTop(false).
        localSurface.setZOrderOnTop(true);
        localVideoViewContainer.addView(localSurface);
        // The uid comes from Integer.parseInt(token), so the token must be numeric; the same uid
        // is used for joinChannel.
        rtcEngine.setupLocalVideo(new VideoCanvas(localSurface, VideoCanvas.RENDER_MODE_HIDDEN, Integer.parseInt(token)));

        // 加入房间
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION; // 通信模式
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER; // 主播角色

        // Joins as a broadcaster in communication mode, using channelName in the token position
        // and callId as the channel.
        rtcEngine.joinChannel(channelName, callId, Integer.parseInt(token), options);
        // Under poor network conditions the remote stream falls back to audio only; the return
        // code is only logged.
        int renewConnectionState = rtcEngine.setRemoteSubscribeFallbackOption(Constants.STREAM_FALLBACK_OPTION_AUDIO_ONLY);
        Logger2.logInfo(decodeString(decodeString(decodeString(""))) + renewConnectionState);
        engineStarted = true;

        if (!currentUser.isTalent()) {
            // 显示，本机相机不可用，将无法推流
            tvCameraTip.setVisibility(View.VISIBLE);
            tvCameraIsOff.setVisibility(View.VISIBLE);
            localVideoViewContainer.setVisibility(View.GONE);
            // A non-talent user only receives video: local capture is disabled and the camera tips
            // are shown, and tapping the camera-off notice turns it back on.
            rtcEngine.enableLocalVideo(false);
        } else {
            tvCameraTip.setVisibility(View.GONE);
            tvCameraIsOff.setVisibility(View.GONE);
        }
    }

    public final void endCall() {
        // The early return makes endCall idempotent, since the timeout, the network check, a peer
        // dropping out, errors and broadcasts can all call it.
        if (finishing) return;
        finishing = true;

        // Announces the end of the call to other parts of the app through an app-wide broadcast.
        sendBroadcast(new Intent(DeviceInfoHelper.textString40));

        // After the gift view is cleared and nulled, playGiftAnimation returns early for the rest
        // of the screen's life.
        SVGAImageView svgaImageView = ivDxBig;
        if (svgaImageView != null) {
            svgaImageView.stopAnimation();
            svgaImageView.clear();
            ivDxBig = null;
        }

        // 关闭定时任务
        Handler handler = uiHandler;
        // Removes every message code UIHandler uses and nulls the field, so any chain that still
        // runs sees null and does not re-post.
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
            handler.removeMessages(5);
            uiHandler = null;
        }

        // In broadcast mode a command is advertised over BLE; otherwise, if a device is connected,
        // two zero bytes are sent to it.
        if (MyApplication.broadcastMode) {
            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildCommand(decodeString(decodeString(decodeString("")))));
        } else if (MyApplication.connectedDevice != null) {
            DeviceCommands.sendBleCommand(DeviceInfoHelper.textString04, new byte[]{0x00, 0x00});
        }

        dismissProgress();

        Logger2.logDebug(decodeString(decodeString(decodeString(""))));
        PrefsHelper.saveBoolean(DeviceInfoHelper.textString09, false);
        // Preview is stopped and the channel left before the static RtcEngine.destroy releases the
        // engine.
        if (rtcEngine != null) {
            rtcEngine.stopPreview();
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
        }

        // The result screen opens only for a talent user calling a non-talent peer after more than
        // 1 second of call time; the bundle carries callId and the peer profile.
        if (currentUser != null && currentUser.isTalent() && friendInfo != null && !friendInfo.isTalent() && elapsedSeconds > 1) {
            // 我是主播，给陌生人的评价页面
            Bundle bundle = new Bundle();
            bundle.putString(decodeString(decodeString(decodeString(""))), callId);
            bundle.putSerializable(decodeString(decodeString(decodeString(""))), friendInfo);

            Logger2.startActivity(this, TalentResultActivity.class, bundle);
        }

        // The activity finishes on every path through endCall.
        VideoCallActivity.this.finish();
    }

    public final void sendBroadcastMsg(String header, String eventName, String content) {
        // Nothing is sent without a peer profile, since its id is the signaling target.
        if (friendInfo != null && MyApplication.instance != null) {
            String argsPrefix = decodeString(decodeString(decodeString("")));
            MyApplication.sendSignalingInvite(header, eventName, argsPrefix, content, friendInfo.getId());
        }
    }

    /**
     * 设置覆盖层可见性
     */
    public final void setOverlayVisibility(int visibility) {
        // The top bar and bottom controls always follow visibility; the price buttons and touch
        // surface do so only once videoLayoutShown is set.
        rlTb.setVisibility(visibility);

        if (videoLayoutShown) {
            mGLSurfaceView.setVisibility(visibility);
            rlBj5.setVisibility(visibility);
            rlBj10.setVisibility(visibility);
            rlBj16.setVisibility(visibility);
        }

        // 底部按钮
        ivLwBtn.setVisibility(visibility);
        ivMute.setVisibility(visibility);
        ivSwitch.setVisibility(visibility);
        ivHandsFree.setVisibility(visibility);

        etChat.setVisibility(visibility);

        // The gift button animation runs only while it is visible and is paused while it is
        // hidden.
        if (visibility == View.VISIBLE) {
            ivLwBtn.playAnimation();
        } else {
            ivLwBtn.pauseAnimation();
        }
    }

    /**
     * 显示礼物对话框
     */
    public final void showGiftDialog() {
        //防止双击点击多次弹窗
        if (CommonUtils.isDuplicateCall(1500, decodeString(decodeString(decodeString(""))))) {
            // Opening again within 1500 ms under this key is ignored, so a double tap opens only
            // one sheet.
            return;
        }

        // 弹窗，选择礼物页面
        giftDialog = DialogHelper.showBottomSheet(this, giftList, new DialogHelper.ItemCallback() {

            // Picks within 800 ms of each other are ignored; otherwise the sheet closes and the
            // purchase request is sent.
            @Override
            public void onGiftSelected(GiftItem item, int index) {
                // 防止极速点击
                if (CommonUtils.isDuplicateCall(800, decodeString(decodeString(decodeString(""))))) {
                    return;
                }
                giftDialog.dismiss();

                // Stored before the request so that the success reply in processGiftEvent knows
                // which animation to play.
                selectedGift = item;
                JSONObject obj = new JSONObject();
                try {
                    // The request carries the numeric peer id, the gift id, the list index and
                    // callId.
                    obj.put(decodeString(decodeString(decodeString(""))), Integer.parseInt(friendInfo.getId()));
                    obj.put(decodeString(decodeString(decodeString(""))), item.getGiftId());
                    obj.put(decodeString(decodeString(decodeString(""))), index);
                    obj.put(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
                    obj.put(decodeString(decodeString(decodeString(""))), callId);
                    chatApi.requestProfile(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRecharge() {
                showRechargeDialog(decodeString(decodeString(decodeString(""))));
            }
        });
    }

    /**
     * 播放礼物动画
     */
    public final void playGiftAnimation() {
        // Null once endCall has cleared the view, so a late gift does nothing.
        if (ivDxBig == null) return;
        // A running animation is stopped first so that the new one starts from the beginning.
        if (ivDxBig.isAnimating()) {
            ivDxBig.stopAnimation();
        }

        ivDxBig.setVisibility(View.VISIBLE);
        ivDxBig.startAnimation();
        // The callback is replaced on every play; only onFinished acts, hiding the view when
        // playback ends.
        ivDxBig.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onFinished() {
                ivDxBig.stopAnimation();
                ivDxBig.setVisibility(View.GONE);
            }

            @Override
            public void onStep(int i, double v) {
            }
        });
    }

    /**
     * 显示充值对话框
     */
    public final void showRechargeDialog(String tag) {
        // Any dialog still showing is dismissed before a new one replaces the field, so at most
        // one recharge dialog is kept open.
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.dismiss();
        }
        rechargeDialog = DialogHelper.createSimpleMessageDialog(
                this, getString(R.string.coins_insufficient), getString(R.string.recharge_immediately),
                new com.google.android.material.snackbar.a_2(this, tag, 4));
    }

    /**
     * Delay in milliseconds before UIHandler code 5 hides the message list.
     */
    private static final int hdChat = 15000;

    //表情列表
    public HashMap<String, String> emojiMap = new HashMap<>();
    /**
     * Built with the activity on the main looper; endCall sets it to null, and every re-posting
     * path checks for that.
     */
    public VideoCallActivity$UIHandler uiHandler = new VideoCallActivity$UIHandler(this, Looper.getMainLooper());

    /**
     * 广播接收器
     */
    public final class CallReceiver extends BroadcastReceiver {

        /**
         * Runs on the main thread and branches on the intent action; each branch handles one event
         * from the peer or from the app.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Enables the video layout. The duplicate check ignores repeats within 1000 ms, so
            // views and sizes are set only once per burst.
            if (intent.getAction().equals(DeviceInfoHelper.textString24)) {
                // 防止重复触发
                if (CommonUtils.isDuplicateCall(1000, decodeString(decodeString(decodeString(""))))) {
                    return;
                }

                videoLayoutShown = true;
                rlBj5.setVisibility(View.VISIBLE);
                rlBj10.setVisibility(View.VISIBLE);
                rlBj16.setVisibility(View.VISIBLE);
                mGLSurfaceView.setVisibility(View.VISIBLE);

                ivDevicePhoto2.setImageResource(R.mipmap.zk_icon3);

                DisplayMetrics dm = getResources().getDisplayMetrics();
                int w_screen = dm.widthPixels;
                // The touch surface is sized to the full width and half the height of the screen.
                // For example, 1080x2340 gives 1080x1170.
                int h_screen = dm.heightPixels / 2;

                // 宽度是全屏宽度，高度是总高度的1/2
                mGLSurfaceView.viewWidth = w_screen;
                mGLSurfaceView.viewHeight = h_screen;
            } else if (intent.getAction().equals(DeviceInfoHelper.textString10)) {
                // Starting is skipped once the peer has joined; startRtcEngine also ignores
                // repeats through engineStarted.
                if (!remoteJoined) startRtcEngine();

            } else if (intent.getAction().equals(DeviceInfoHelper.textString20)) {
                // Both hang-up actions show a toast and end the call through the single guarded
                // teardown.
                ToastUtils.showLongToast(getString(R.string.video_call_end));
                endCall();
            } else if (intent.getAction().equals(DeviceInfoHelper.textString18)) {
                ToastUtils.showLongToast(getString(R.string.call_hang_up));
                endCall();
            } else if (intent.getAction().equals(DeviceInfoHelper.textString34)) {
                // 收到赠送礼物信息
                String stringExtra = intent.getStringExtra(decodeString(decodeString(decodeString(""))));
                // A non-empty animation reference replaces any running in-view animation with the
                // dialog version.
                if (!TextUtils.isEmpty(stringExtra)) {
                    ivDxBig.stopAnimation();
                    ivDxBig.setVisibility(View.GONE);

                    dialog = DialogHelper.showSvgaDialog(VideoCallActivity.this, stringExtra);
                }

            } else if (intent.getAction().equals(DeviceInfoHelper.textString35)) {
                // 获取我自己这边，赠送倒计时秒数
                String stringExtra = intent.getStringExtra(decodeString(decodeString(decodeString(""))));
                if (!TextUtils.isEmpty(stringExtra)) {
                    // The peer's gift seconds are debounced for 1000 ms before being parsed;
                    // Integer.parseInt needs a numeric value after trimming.
                    if (CommonUtils.isDuplicateCall(1000, decodeString(decodeString(decodeString(""))))) {
                        return;
                    }

                    myCountdown = Integer.parseInt(stringExtra.trim());
                    myGiftActive = true;
                    playGiftAnimation();

                    llMyDjs.setVisibility(View.VISIBLE);
                    tvMyDjs.setText(myCountdown + decodeString(decodeString(decodeString(""))));
                    if (uiHandler != null) {
                        uiHandler.removeMessages(1);
                        // The first tick is posted after 100 ms and shows the full count; after
                        // that, UIHandler code 1 ticks once a second.
                        uiHandler.sendEmptyMessageDelayed(1, 100); // 发送，发送间隔
                    }
                }
            } else if (intent.getAction().equals(DeviceInfoHelper.textString26)) {
                String stringExtra = intent.getStringExtra(decodeString(decodeString(decodeString(""))));
                Logger2.logDebug(decodeString(decodeString(decodeString(""))) + stringExtra);
                if (!TextUtils.isEmpty(stringExtra)) {
                    // The trimmed value must be numeric. It enters a 15-value window for slBx and
                    // is also forwarded to the device by DeviceCommands.sendScore.
                    int value = Integer.parseInt(stringExtra.trim());

                    // 将数值转换成曲线图数据
                    chartData = new ArrayList<SuitLine>();
                    ArrayList<Integer> arrayList = scoreList;
                    if (arrayList.size() >= 15) {
                        arrayList.remove(0);
                    }
                    arrayList.add(value);
                    for (int i = 0; i < arrayList.size(); i++) {
                        chartData.add(new SuitLine(decodeString(decodeString(decodeString(""))), ((Integer) arrayList.get(i)).intValue()));
                    }

                    if (slBx != null) slBx.setData(chartData);
                    DeviceCommands.sendScore(stringExtra.trim());
                }
            } else if (intent.getAction().equals(DeviceInfoHelper.textString36)) {
                // Defaults to -2 when the extra is missing, which matches neither branch below, so
                // only positive values hide the input and keyboard.
                int stringExtra = intent.getIntExtra(decodeString(decodeString(decodeString(""))), -2);
                if (stringExtra > 0) {
                    rlInput.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(decodeString(decodeString(decodeString(""))));
                    imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);  // 隐藏键盘
                }

                // 朋友正在送礼物时不处理
                if (!friendGiftActive) {
                    // While a sent gift is running, its own 100 ms stream owns the chart, so these
                    // values are ignored.
                    if (stringExtra == -1) {
                        // -1 sends one reset to the peer and a 0 to the chart, but only if a value
                        // was sent since the last reset.
                        if (giftSent) {
                            giftSent = false;
                            sendBroadcastMsg(decodeString(decodeString(decodeString(""))), DeviceInfoHelper.textString26, decodeString(decodeString(decodeString(""))));
                            updateScoreChart(0);
                        }
                    } else if (stringExtra >= 0) {
                        giftSent = true;
                        // 数值最大取5
                        sendBroadcastMsg(WindowUtils.buildCountPrefix(Math.min(stringExtra, 5)).append(decodeString(decodeString(decodeString("")))).toString(), DeviceInfoHelper.textString26, decodeString(decodeString(decodeString(""))));
                        updateScoreChart(Math.min(stringExtra, 5));
                    }
                }
            } else if (intent.getAction().equals(DeviceInfoHelper.textString11)) {
                // 摄像头打开
                tvDfCameraIsOff.setVisibility(View.GONE);
            } else if (intent.getAction().equals(decodeString(decodeString(decodeString(""))))) {
                // 接到文本消息
                Logger2.logDebug(decodeString(decodeString(decodeString(""))));
                V2TIMMessage intentExtra = (V2TIMMessage) intent.getSerializableExtra(decodeString(decodeString(decodeString(""))));
                // The message extra must be a V2TIMMessage, and a peer profile must exist to check
                // the sender.
                if (intentExtra == null || friendInfo == null) return;
                ChatMessageInfo message = CallApi.parseMessage(intentExtra);
                // Messages without a non-empty extra are dropped before the sender check.
                if (message == null || message.extra == null || TextUtils.isEmpty(message.extra.toString())) {
                    return;
                }

                // Only type 0 messages whose sender equals the decoded prefix plus the peer id are
                // shown.
                if (message != null && message.sender.equals(decodeString(decodeString(decodeString(""))) + friendInfo.getId()) && message.msgType == 0) {
                    LogHelper.appendAndLog(new StringBuilder().append(decodeString(decodeString(decodeString("")))), message.uuid);

                    rlvBarrage.setVisibility(View.VISIBLE);

                    // 避免重复显示
                    if (lastMessage != null && lastMessage.uuid.equals(message.uuid)) {
                        // The list is made visible before this check, so a repeated uuid still
                        // shows the list without adding a duplicate.
                        return;
                    }
                    lastMessage = message;

                    if (currentUser != null) {
                        // The flag is set from whether the current user is a talent before the
                        // message is added.
                        message.isDownloaded = currentUser.isTalent();
                    }

                    // 添加到adapter
                    rlvBarrage.addMessage(message);

                    // Each new message restarts the 15000 ms countdown to hiding the list.
                    if (uiHandler != null) {
                        uiHandler.removeMessages(5);
                        uiHandler.sendEmptyMessageDelayed(5, hdChat);
                    }
                }
            }
        }
    }

    @Override
    public final void onEventReceived(Object eventData) {
        // Replies are routed by their class; each class then dispatches further on its tag.
        if (eventData instanceof UserResponse) {
            UserResponse response = (UserResponse) eventData;
            UserProfile3 userInfo = response.getData();
            processUserEvent(userInfo, response);

        } else if (eventData instanceof GiftListResponse) {
            GiftListResponse response = (GiftListResponse) eventData;
            if (response == null) return;
            processGiftEvent(response);

        } else if (eventData instanceof RoomEnterResponse) {
            RoomEnterResponse response = (RoomEnterResponse) eventData;
            processRoomEvent(response);
        }
    }

    @Override
    public final void handleStringEvent(String eventData) {
        // Strings with the decoded prefix end the call: the prefix is stripped for the toast, the
        // peer is sent a hang-up action, and the activity finishes. Other strings are only shown
        // as a toast.
        if (eventData.startsWith(decodeString(decodeString(decodeString(""))))) {
            ToastUtils.showLongToast(eventData.replace(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString("")))));

            sendBroadcastMsg(decodeString(decodeString(decodeString(""))), DeviceInfoHelper.textString18, decodeString(decodeString(decodeString(""))));

            finish();
        } else {
            ToastUtils.showLongToast(eventData);
        }
    }

    @Override
    public final void onStatusChanged(int code) {
        // Only status code 30 triggers a new sendCallInfo; any other code is ignored.
        if (code == 30) {
            sendCallInfo();
        }
    }

    /**
     * Called through the RTC handler for connection reason 3; it tells the peer to hang up and
     * then ends the call locally.
     */
    @Override
    public final void onRetry() {
        ToastUtils.showLongToast(getString(R.string.network_retry));
        sendBroadcastMsg(decodeString(decodeString(decodeString(""))), DeviceInfoHelper.textString18, decodeString(decodeString(decodeString(""))));
        endCall();
    }

    // 处理用户事件
    private void processUserEvent(UserProfile3 userInfo, UserResponse response) {
        String tag = response.getTag();
        int index = -1;
        // The tag's hashCode picks a candidate and equals confirms it, so a hash collision cannot
        // select a wrong case; an unknown tag leaves index at -1 and nothing runs.
        switch (tag.hashCode()) {
            case -977510984:
                if (tag.equals(decodeString(decodeString(decodeString(""))))) {
                    index = 2;
                }
                break;
            case -721018679:
                if (tag.equals(decodeString(decodeString(decodeString(""))))) {
                    index = 4;
                }
                break;
            case 1440832608:
                if (tag.equals(decodeString(decodeString(decodeString(""))))) {
                    index = 3;
                }
                break;
            case 1811096719:
                if (tag.equals(decodeString(decodeString(decodeString(""))))) {
                    index = 0;
                }
                break;
            case 2096985747:
                if (tag.equals(decodeString(decodeString(decodeString(""))))) {
                    index = 1;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                // The profile is kept and cached only when its id matches token; it becomes the
                // currentUser that sendGift later reads from the cache.
                if (userInfo != null && userInfo.getId().equals(token)) {
                    currentUser = userInfo;
                    JsonCacheHelper.getInstance(this).saveObject(userInfo);
                }
                break;
            case 3:
                // 好友礼物展示赠送，以及播放动画
                sendBroadcastMsg(friendCountdown + decodeString(decodeString(decodeString(""))), DeviceInfoHelper.textString35, decodeString(decodeString(decodeString(""))));

                // The purchase is confirmed: the peer receives friendCountdown on the action that
                // starts its own countdown, while this side shows the same count and plays the
                // animation.
                friendGiftActive = true;
                llFriendDjs.setVisibility(View.VISIBLE);
                tvFriendDjs.setText(friendCountdown + decodeString(decodeString(decodeString(""))));
                playGiftAnimation(); // 显示大的礼物动画

                // Code 2 starts its countdown after 100 ms and code 3 starts streaming chart
                // values after 200 ms; both are cleared first so that each runs as a single chain.
                if (uiHandler != null) {
                    uiHandler.removeMessages(2);
                    uiHandler.sendEmptyMessageDelayed(2, 100); // 发送，发送间隔

                    uiHandler.removeMessages(3);
                    uiHandler.sendEmptyMessageDelayed(3, 200); // 发送，发送间隔
                }

                // Requests the list again after the gift goes through.
                giftApi.fetchList();
                break;
            case 2:
                if (!TextUtils.isEmpty(response.getReason())) {
                    ToastUtils.showLongToast(response.getReason());
                }
                // A rejection shows the server reason when one is given and then ends the call.
                endCall();
                break;
            case 1:
                // 对方信息
                if (userInfo != null) friendInfo = userInfo;
                // Runs even when userInfo is null, rendering whatever peer profile is already
                // held.
                loadFriendInfo();
                break;
            case 4:
                // Prices are replaced only when the reply carries them; onClickView falls back to
                // 10, 20 and 32 until then.
                if (response.getPriceConfig() != null) {
                    priceInfo = response.getPriceConfig();
                    tvBjJb10.setText(String.valueOf(priceInfo.getTenMinutePrice()));
                    tvBjJb20.setText(String.valueOf(priceInfo.getThirtyMinutePrice()));
                    tvBjJb32.setText(String.valueOf(priceInfo.getSixtyMinutePrice()));
                }
                break;
        }
    }

    // 处理礼物事件
    private void processGiftEvent(GiftListResponse response) {
        String tag = response.getTag();
        int index = -1;
        // Uses the same hash-then-equals dispatch as processUserEvent, with two known tags.
        switch (tag.hashCode()) {
            case -2040498343:
                if (tag.equals(decodeString(decodeString(decodeString(""))))) {
                    index = 0;
                }
                break;
            case -1367952540:
                if (tag.equals(decodeString(decodeString(decodeString(""))))) {
                    index = 1;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                // The list is refreshed before the selectedGift check, so the refresh happens even
                // when no gift was picked.
                giftApi.fetchList();

                // 赠送成功，播放svg动画，通知另一端播放
                if (selectedGift == null) return;

                // 停止正在播放的动画
                if (ivDxBig.isAnimating()) {
                    ivDxBig.stopAnimation();
                    ivDxBig.setVisibility(View.GONE);
                }

                // The success animation plays locally, and the same reference is sent to the peer,
                // whose CallReceiver shows it on that action.
                dialog = DialogHelper.showSvgaDialog(VideoCallActivity.this, selectedGift.getGif());

                // 广播发送，赠送礼物，让对方，播放动画
                sendBroadcastMsg(selectedGift.getGif(), DeviceInfoHelper.textString34, decodeString(decodeString(decodeString(""))));
                break;
            case 1:
                // An empty or missing list changes nothing and opens no dialog.
                ArrayList<GiftItem> newArrayList = response.getGifts();
                if (newArrayList != null && newArrayList.size() > 0) {
                    giftList = newArrayList;
                    showGiftDialog(); // 展示礼物列表
                }
                break;
        }
    }

    // 处理房间事件
    private void processRoomEvent(RoomEnterResponse response) {
        if (response == null) return;

        // One tag stores a translation setting for this group and user, and redraws the message
        // list when the adapter exists.
        if (response.getTag().equals(decodeString(decodeString(decodeString(""))))) {
            if (TextUtils.isEmpty(groupId) || response.getRoomInfo() == null) return;
            // The translation is saved under groupId followed by userId; a second flag key puts a
            // decoded separator between them.
            String key = groupId + userId;
            PrefsHelper.saveString(key, response.getRoomInfo().getTranslation());

            key = groupId + decodeString(decodeString(decodeString(""))) + userId;
            PrefsHelper.saveBoolean(key, true);
            if (rlvBarrage != null && rlvBarrage.recycleView != null && rlvBarrage.recycleView.adapter != null) {
                rlvBarrage.recycleView.adapter.notifyDataSetChanged();
            }

        } else if (!TextUtils.isEmpty(response.getToken())) {
            // Any other reply with a non-empty token provides what joinChannel needs, so the
            // engine can start from here.
            channelName = response.getToken();
            if (autoStart) {
                startRtcEngine();
            } else {
                // 延迟2.5秒后再启动
                Timer t = new Timer();
                // The delayed start runs on a Timer thread; it checks cameraBlocked and then moves
                // startRtcEngine onto the UI thread.
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (cameraBlocked) return;
                        runOnUiThread(VideoCallActivity.this::startRtcEngine);
                    }
                }, 2500L);
            }

        } else {
            // Without a token the call cannot proceed: the user is told, the peer is sent a
            // hang-up action, and the activity finishes.
            ToastUtils.showLongToast(getString(R.string.get_token_failed));

            sendBroadcastMsg(decodeString(decodeString(decodeString(""))), DeviceInfoHelper.textString18, decodeString(decodeString(decodeString(""))));

            finish();
        }
    }

    /*
        发送聊天消息（弹幕）
     */
    public static void sendChatMessage(VideoCallActivity activity) {
        String content = activity.mEditText.getText().toString();
        // Static helper used by the send button and editor action; it does nothing for empty text
        // or when loadFriendInfo has not yet set the IM client.
        if (TextUtils.isEmpty(content) || activity.imClient == null) return;

        // 构造文本消息
        ChatMessageInfo info = CallApi.createTextMessage(content);

        // The callback receives the activity and the built message, and handles the result of the
        // send.
        BarrageSendCallback callback = new BarrageSendCallback(activity, info);
        activity.imClient.sendMessage(info, false, callback);
    }

    /**
     * 赠送礼物，余额不足时提示充值
     */
    public final void sendGift(int seconds, int price) {
        // A new gift is accepted only after the previous sent gift's countdown has finished and
        // cleared friendGiftActive.
        if (!friendGiftActive) {
            // The user is reloaded from the cache on each attempt so that the coin balance is
            // current; without a cached user nothing happens.
            currentUser = (UserProfile3) JsonCacheHelper.getInstance(this).getObject(UserProfile3.class);
            if (currentUser == null) {
                return;
            }
            // Talent users skip the balance check. For example, a non-talent user with 15 coins is
            // shown the recharge dialog for a price of 20.
            if (currentUser.getGoldCoin() < price && !currentUser.isTalent()) {
                showRechargeDialog(decodeString(decodeString(decodeString(""))));
            } else {
                // The seconds are stored before the request, so that processUserEvent can use
                // friendCountdown once the purchase reply arrives.
                friendCountdown = seconds;
                JSONObject obj = new JSONObject();
                try {
                    obj.put(decodeString(decodeString(decodeString(""))), friendCountdown);
                    obj.put(decodeString(decodeString(decodeString(""))), callId);
                    giftApi.submitUpdate(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
