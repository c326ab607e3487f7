/*
 * Runs one side of a one-to-one voice call. initViewModel binds views, registers CallReceiver for
 * the call's broadcasts, arms a 30 second DelayedUiTask and, once checkPermissions passes, sends
 * the invite. Server replies arrive in onDataLoaded, where the room token leads to joinRtcChannel
 * and other tags drive gifts, prices and paid countdowns. The clock, the countdowns and the
 * repeating level sender run as numbered messages on timerHandler, while local and remote voice
 * levels feed two 15-value waveforms and are relayed to the peer. endCall nulls timerHandler and
 * ivDxBig, leaves the channel and finishes, so later callbacks must check those fields.
 */
package com.lantelor.lovespouse.module.hd;

import app.action.ClickDispatcher;
import app.base.ChatTarget;
import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.base2.DeviceInfoHelper;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import app.chat.CallApi;
import app.chat.ChatMessageInfo;
import util.Logger2;
import util.WindowUtils;
import app.logging.LogHelper;
import app.presenter.OrderRemote;
import app.presenter.ProfilePresenter2;
import app.presenter.SettingsPresenter;
import app.ui.ClickHandler2;
import app.ui.ImMessageListener;
import text.EditTextUtils;
import contract.BaseView;
import app.widget.GiftDialogFragment;
import app.widget.SuitLine;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BlurMaskFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.MaskFilterSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.ChatCounts;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.bean.GiftItem;
import com.lantelor.lovespouse.common.bean.GiftListResponse;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.bean.RoomEnterResponse;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.AppNetworkUtils;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.view.SuitLines;
import com.lantelor.lovespouse.module.hd.weight.LiveHdChatLayout;
import com.lantelor.lovespouse.module.home.slide_control.MySurfaceView;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceCallActivity extends BaseActivity implements BaseView {

    /**
     * One-element array passed to checkPermissions with request code 30; onStatusChanged reacts to
     * that same code by sending the invite.
     */
    public static final String[] placeholderTags = {decodeString(decodeString(decodeString("")))};
    @BindView(R.id.chat_message_input)
    EditText chatMessageInput;
    @BindView(R.id.sendBtn)
    ImageView sendBtn;
    @BindView(R.id.rlv_barrage)
    LiveHdChatLayout rlvBarrage;

    @BindView(R.id.slBx)
    SuitLines slBx;
    @BindView(R.id.slBx2)
    SuitLines slBx2;
    @BindView(R.id.tvJb)
    TextView tvJb;

    @BindView(R.id.tvJb10)
    TextView tvJb10;
    @BindView(R.id.tvJb16)
    TextView tvJb16;

    @BindView(R.id.tvDjs)
    TextView tvDjs;
    @BindView(R.id.tvDjs2)
    TextView tvDjs2;

    @BindView(R.id.myIcon)
    RadiusImageView myIcon;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.mGLSurfaceView)
    MySurfaceView mGLSurfaceView;

    @BindView(R.id.rl_bj5)
    RelativeLayout rlBj5;
    @BindView(R.id.rl_bj10)
    RelativeLayout rlBj10;
    @BindView(R.id.rl_bj16)
    RelativeLayout rlBj16;
    @BindView(R.id.rl_tb)
    RelativeLayout rlTb;
    /**
     * Sends the call invite in sendCallInvite, calling saveProfile with friendId.
     */
    public ProfilePresenter2 messageSender;
    public HashMap<String, String> sessionParams = new HashMap<>();
    /**
     * Server price configuration; tvJb, tvJb10 and tvJb16 show its three prices, and while it is
     * null the paid options fall back to 10, 20 and 32 coins.
     */
    public ChatCounts chatCounts;

    /**
     * Current mic and speaker states. Each click applies the opposite setting to the engine, swaps
     * the icon and then flips the flag, so the icon follows the state even before the engine
     * exists.
     */
    public boolean micEnabled = true, speakerEnabled = true;
    /**
     * Loads the gift list with requestList and sends a chosen gift with requestProfile.
     */
    public SettingsPresenter chatPresenter;
    /**
     * Submits the remark at setup, refreshes through fetchList and starts paid sessions through
     * submitUpdate.
     */
    public OrderRemote callPresenter;
    public GiftDialogFragment giftDialog;
    /**
     * Gift picked in the dialog; it is kept until the send reply arrives so its animation can be
     * shown locally and passed to the peer.
     */
    public GiftItem selectedItem;
    /**
     * Together with cachePrefix it forms the preference key for a room translation; while
     * cachePrefix is empty the translation is not cached.
     */
    public String cacheSuffix;
    public String cachePrefix;

    /**
     * Id read from the launch intent. Despite its name, it is passed to joinChannel as the channel
     * id. It is also sent with the invite, paid and gift requests and to the result screen.
     */
    public String friendId;
    /**
     * An incoming call joins the channel as soon as the token arrives; an outgoing one waits 2.5
     * seconds first.
     */
    public boolean isIncoming;

    public CallReceiver callReceiver;
    public IntentFilter receiverFilter;

    /**
     * joinRequested is set once joinChannel has been issued; together with channelJoined it turns
     * later joinRtcChannel calls from the delayed timer or the textString10 broadcast into no-ops.
     */
    public boolean joinRequested;
    /**
     * Set by endCall so the periodic network check in message 0 does not end the call a second
     * time.
     */
    public boolean hasEnded;
    public boolean channelJoined;
    /**
     * When true, onDestroy sends a last textString20 message and the textString10 broadcast no
     * longer joins the channel.
     */
    public boolean callFinished;
    /**
     * Holds the server token from RoomEnterResponse; joinRtcChannel passes it as the engine's
     * token argument, not as a channel id.
     */
    public String channelName;
    public RtcEngine rtcEngine;
    /**
     * Call duration in seconds, advanced by message 0; endCall also uses it to decide whether the
     * result screen opens, which needs more than 1 second.
     */
    public int elapsedSeconds;
    /**
     * Peer-started paid countdown: it is set from a textString35 broadcast and counted down by
     * message 1 while endCountdownActive is true.
     */
    public int endCountdown;
    public boolean endCountdownActive;
    /**
     * Own paid countdown: set in startPaidCall and counted down by message 2. While it is active,
     * message 3 keeps sending a fixed level and incoming local levels are ignored.
     */
    public int connectCountdown;
    public boolean connectCountdownActive;
    /**
     * True after a non-negative local level is sent, so a following -1 sends exactly one zero
     * level instead of one per broadcast.
     */
    public boolean speakingStarted;

    @BindView(R.id.ivDxBig)
    SVGAImageView ivDxBig;

    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;

    @BindView(R.id.ivDevicePhoto)
    RadiusImageView ivDevicePhoto;

    @BindView(R.id.ivDevicePhoto2)
    RadiusImageView ivDevicePhoto2;

    @BindView(R.id.friendIcon)
    RadiusImageView friendIcon;
    @BindView(R.id.tvFriendName)
    TextView tvFriendName;

    @BindView(R.id.rl_end)
    RelativeLayout rlEnd;

    @BindView(R.id.ivMute)
    ImageView ivMute;

    @BindView(R.id.ivHandsFree)
    ImageView ivHandsFree;

    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Last dialog shown by this screen, either a gift animation or the end-call confirmation.
     */
    public Dialog currentDialog;
    /**
     * Cached gifts; the gift button opens the dialog from this list and asks the server only while
     * it is empty.
     */
    public ArrayList<GiftItem> giftList = new ArrayList<>();

    /**
     * Fires DelayedUiTask 30 seconds after setup, which ends the call on the UI thread unless the
     * timer is cancelled first.
     */
    public Timer timeoutTimer;
    /**
     * Main-thread scheduler keyed by msg.what: 0 runs the call clock, 1 the peer countdown, 2 the
     * own countdown, 3 the repeating level while the own countdown runs, and 5 hides the barrage.
     * endCall removes these messages and sets the field to null, so every re-post checks it first.
     */
    public Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Every tenth second (e.g. at 10, 20, 30) the network type is compared with a
                    // fixed value. A match ends the call with tips_18, and because of the return
                    // the clock is not re-posted.
                    if (elapsedSeconds > 0 && elapsedSeconds % 10 == 0 && AppNetworkUtils.getNetworkType(VoiceCallActivity.this).equals(decodeString(decodeString(decodeString(""))))) {
                        if (!isFinishing() && !hasEnded) {
                            ToastUtils.showLongToast(getString(R.string.tips_18));
                            endCall();
                        }
                        return;
                    }
                    // Otherwise the counter advances and the clock re-posts itself one second
                    // later, so it runs until endCall or the check above stops it.
                    elapsedSeconds++;
                    tvTime.setText(CommonUtils.formatTime(elapsedSeconds));
                    if (timerHandler != null && tvTime != null) {
                        timerHandler.sendEmptyMessageDelayed(0, 1000); // 每秒执行一次
                    }
                    break;
                case 1:
                    // The value is shown before the decrement: starting at 3 the label reads 3, 2,
                    // 1, 0, and the tick that shows 0 clears the flag and hides rlEnd.
                    tvDjs.setText(endCountdown + decodeString(decodeString(decodeString(""))));
                    if (endCountdownActive && endCountdown > 0) {
                        endCountdown--;
                        if (timerHandler != null) {
                            timerHandler.sendEmptyMessageDelayed(1, 1000);
                        }
                    } else {
                        endCountdownActive = false;
                        rlEnd.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 2:
                    // Same pattern as message 1, for the own countdown. The final tick also stops
                    // message 3, sends one last level message to the peer and drops the local
                    // waveform to 0.
                    tvDjs2.setText(connectCountdown + decodeString(decodeString(decodeString(""))));
                    if (connectCountdownActive && connectCountdown > 0) {
                        connectCountdown--;
                        if (timerHandler != null) {
                            timerHandler.sendEmptyMessageDelayed(2, 1000);
                        }
                    } else {
                        connectCountdownActive = false;
                        rlLeft.setVisibility(View.INVISIBLE);
                        if (timerHandler != null) {
                            timerHandler.removeMessages(3);
                        }
                        String vb2 = decodeString(decodeString(decodeString("")));
                        sendCallMessage(vb2, DeviceInfoHelper.textString26);
                        pushLocalVolume(0);
                    }
                    break;


                case 3:
                    // While the own countdown runs, this repeats every 100 ms, sending a fixed
                    // level to the peer and pushing 10 into the local waveform. It stops once the
                    // countdown is inactive or at 0.
                    String vb4 = decodeString(decodeString(decodeString("")));
                    sendCallMessage(vb4, DeviceInfoHelper.textString26);
                    pushLocalVolume(10);
                    if (connectCountdownActive && connectCountdown > 0) {
                        if (timerHandler != null) {
                            timerHandler.sendEmptyMessageDelayed(3, 100);
                        }
                    }
                    break;

                case 5:
                    // Posted 15 seconds after the latest barrage message, so the barrage hides
                    // after 15 quiet seconds.
                    rlvBarrage.setVisibility(View.GONE);
                    break;
            }
        }
    };
    public UserProfile3 friendUser;

    /**
     * Base64-decodes the text, XORs every byte with 0x6F and builds a string with the platform
     * default charset; invalid Base64 throws IllegalArgumentException. Calls in this class nest it
     * three times, so each intermediate result must itself be valid Base64.
     */
    public static String decodeString(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_call_hd;
    }

    @Override
    public final void initViewModel() {
        // Closes the answer screen if it is still open, since this screen now carries the call.
        if (CallAnswerActivity.instance != null) CallAnswerActivity.instance.finish();
        reportStatus(2);
        String vb6 = decodeString(decodeString(decodeString("")));
        Logger2.log(vb6);
        // Set to true here and to false in endCall, so it marks a call in progress.
        PrefsHelper.saveBoolean(DeviceInfoHelper.textString09, true);
        // Binding must come before any @BindView field is used below.
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings; both flags are
        // cleared in onDestroy.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        ImmersionBar.with(this)
                .statusBarDarkFont(false) // 状态栏文字颜色
                .navigationBarColor(com.valtazo.library.R.color.white) // 导航栏颜色
                .navigationBarDarkIcon(true) // 导航栏文字颜色
                .init();

        // Peer profile, id and call direction come from the launch intent; friendUser may be null,
        // and the peer avatar, name and remark setup below is skipped then.
        friendUser = (UserProfile3) getIntent().getSerializableExtra(decodeString(decodeString(decodeString(""))));
        friendId = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));
        isIncoming = getIntent().getBooleanExtra(decodeString(decodeString(decodeString(""))), false);

        ivDxBig.setClearsAfterDetached(true);

        mGLSurfaceView.requestFocus();
        mGLSurfaceView.setFocusableInTouchMode(true);

        messageSender = new ProfilePresenter2(this);
        chatPresenter = new SettingsPresenter(this);
        callPresenter = new OrderRemote(this);

        // Actions this screen handles in CallReceiver. The receiver is registered as not exported,
        // so broadcasts from other apps are not delivered, and it is unregistered in onDestroy.
        receiverFilter = new IntentFilter();
        receiverFilter.addAction(DeviceInfoHelper.textString20);
        receiverFilter.addAction(DeviceInfoHelper.textString18);
        receiverFilter.addAction(DeviceInfoHelper.textString24);
        receiverFilter.addAction(DeviceInfoHelper.textString34);
        receiverFilter.addAction(DeviceInfoHelper.textString35);
        receiverFilter.addAction(DeviceInfoHelper.textString26);
        receiverFilter.addAction(DeviceInfoHelper.textString36);
        receiverFilter.addAction(DeviceInfoHelper.textString10);
        receiverFilter.addAction(decodeString(decodeString(decodeString(""))));
        callReceiver = new CallReceiver();
        registerReceiver(callReceiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED);

        timeoutTimer = new Timer();
        timeoutTimer.schedule(new DelayedUiTask(this), 30_000);

        if (friendUser != null) {
            // The avatar is blurred when the peer has one, anonymous status is 0 and the app flag
            // is off. Otherwise the plain avatar loads, or the default drawable when none is set.
            if (!TextUtils.isEmpty(friendUser.getAvatar()) && friendUser.getAnonymousStatus() == 0 && !MyApplication.instance.checkUserFlag()) {
                ImageLoader.getInstance().loadBlurImage(this, friendIcon, friendUser.getAvatar());
            } else if (!TextUtils.isEmpty(friendUser.getAvatar())) {
                ImageLoader.getInstance().loadImage(this, friendIcon, friendUser.getAvatar());
            } else {
                friendIcon.setImageResource(R.drawable.default_onmic_avatar);
            }

            if (friendUser.getAnonymousStatus() == 0 && !MyApplication.instance.checkUserFlag()) {
                // BlurMaskFilter does not draw under hardware acceleration, so the view switches
                // to a software layer before a 15 px blur span covers the whole nickname.
                tvFriendName.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                SpannableString span = new SpannableString(friendUser.getNickname());
                float radius = 15.0F;
                BlurMaskFilter.Blur style = BlurMaskFilter.Blur.NORMAL;
                span.setSpan(new MaskFilterSpan(new BlurMaskFilter(radius, style)), 0, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvFriendName.setText(span);
            } else {
                tvFriendName.setText(friendUser.getNickname());
            }
            // Points the IM listener at the peer as a type-1 target; imManager is later used to
            // send barrage text.
            imManager = ImMessageListener.getInstance();

            ChatTarget vb8 = new ChatTarget();
            vb8.type = 1;
            String vb7 = decodeString(decodeString(decodeString("")));
            vb8.id = friendUser.getUserId();
            imManager.setCallback(vb8);
        }

        if (currentUser != null) {
            if (!TextUtils.isEmpty(currentUser.getAvatar()))
                ImageLoader.getInstance().loadImage(this, myIcon, currentUser.getAvatar());
            else myIcon.setImageResource(R.drawable.default_onmic_avatar);

            tvName.setText(currentUser.getNickname());
        }

        String params = getString(R.string.CallPermissionHint_txt);
        // The invite goes out now only if the check passes; otherwise onStatusChanged calls
        // sendCallInvite when status 30 is reported.
        if (checkPermissions(params, placeholderTags, 30)) {
            sendCallInvite();
        }

        // Runs StartupDelayTask two seconds after setup on a separate Timer.
        new Timer().schedule(new StartupDelayTask(this), 2_000);

        // slBx draws the peer's levels and slBx2 the local ones.
        slBx.setLineColor(getResources().getColor(com.valtazo.library.R.color.color_AD3B3B));
        slBx2.setLineColor(getResources().getColor(com.valtazo.library.R.color.color_156AF0));
        chatMessageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is visible only while the input holds text.
                boolean isEmpty = EditTextUtils.isEmpty(chatMessageInput);
                sendBtn.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            }
        });
        chatMessageInput.setOnFocusChangeListener(new FocusChangeHandler(this, 1));
        chatMessageInput.setOnEditorActionListener(new EditorActionHandler(this, 1));

        if (friendUser != null) {
            // Sends the peer's numeric user id in a remark request. Integer.parseInt runs before
            // the put, so the id must be numeric.
            JSONObject object = new JSONObject();
            try {
                object.put(decodeString(decodeString(decodeString(""))), Integer.parseInt(friendUser.getUserId()));
                callPresenter.submitRemark(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        rlvBarrage.listener = new com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2(this, 12);

        sessionParams = CommonUtils.getStringMap();

        // Suffix for the translation cache keys, read from preferences with a fixed default.
        cacheSuffix = PrefsHelper.getString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString("")))
        );
    }

    @Override
    public final void initEvents() {

    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initOthers() {
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Passing 0, 0 disables the exit transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onDataLoaded(Object data) {
        // Replies are routed first by class and then by tag; each tag is compared with a fixed
        // string.
        if (data != null && data instanceof GiftListResponse) {
            GiftListResponse list1 = (GiftListResponse) data;
            String info = list1.getTag();

            // Gift-sent reply: it refreshes through fetchList and replaces any running SVGA
            // animation with the gift dialog. It then sends the gift's animation to the peer as
            // textString34, the same action CallReceiver turns into that dialog.
            if (info.equals(decodeString(decodeString(decodeString(""))))) {
                callPresenter.fetchList();
                if (selectedItem != null) {
                    if (ivDxBig.isAnimating()) {
                        ivDxBig.stopAnimation();
                        ivDxBig.setVisibility(View.GONE);
                    }

                    currentDialog = DialogHelper.showSvgaDialog(this, selectedItem.getGif());

                    sendCallMessage(selectedItem.getGif(), DeviceInfoHelper.textString34);
                }
            } else if (info.equals(decodeString(decodeString(decodeString(""))))) {
                // Gift list reply: cached and shown only when it holds at least one gift.
                if (list1.getGifts() != null && list1.getGifts().size() > 0) {
                    giftList = list1.getGifts();

                    showGiftDialog();
                }
            }

        } else if (data != null && data instanceof UserResponse) {

            UserResponse info = (UserResponse) data;
            String code = info.getTag();

            if (code.equals(decodeString(decodeString(decodeString(""))))) {
                if (info.getData() != null) {
                    // The refreshed own profile is kept in memory and in the JSON cache that
                    // onClickView and startPaidCall read.
                    currentUser = info.getData();

                    JsonCacheHelper.getInstance(this).saveObject(currentUser);
                }
            } else if (code.equals(decodeString(decodeString(decodeString(""))))) {
                // Failure reply: the server message, if any, is shown and the call ends.
                if (!TextUtils.isEmpty(info.getResponse().getMessage())) {
                    ToastUtils.showLongToast(info.getResponse().getMessage());
                }

                endCall();
            } else if (code.equals(decodeString(decodeString(decodeString(""))))) {
                // Paid session started: the countdown value goes to the peer as textString35,
                // which CallReceiver turns into endCountdown. Message 2 then starts after 100 ms
                // and message 3 after 200 ms, and removing pending copies first keeps only one
                // loop of each. With the 10-minute option connectCountdown is 10, so message 2
                // shows 10 down to 0 over 11 one-second ticks.
                String vb17 = connectCountdown + decodeString(decodeString(decodeString("")));
                sendCallMessage(vb17, DeviceInfoHelper.textString35);
                connectCountdownActive = true;
                rlLeft.setVisibility(View.VISIBLE);

                playDxAnimation();
                if (timerHandler != null) {
                    timerHandler.removeMessages(2);
                    timerHandler.sendEmptyMessageDelayed(2, 100);

                    timerHandler.removeMessages(3);
                    timerHandler.sendEmptyMessageDelayed(3, 200);
                }

                callPresenter.fetchList();
            } else if (code.equals(decodeString(decodeString(decodeString(""))))) {
                if (info.getPriceConfig() != null) {
                    // Price reply: stores the config used by startPaidCall and shows its three
                    // prices.
                    chatCounts = info.getPriceConfig();

                    tvJb.setText(String.valueOf(chatCounts.getTenMinutePrice()));

                    tvJb10.setText(String.valueOf(chatCounts.getThirtyMinutePrice()));

                    tvJb16.setText(String.valueOf(chatCounts.getSixtyMinutePrice()));
                }
            }
        } else if (data instanceof RoomEnterResponse) {
            RoomEnterResponse info = (RoomEnterResponse) data;

            // Translation reply: the text is cached under cachePrefix + cacheSuffix with a done
            // flag, then the barrage list is redrawn.
            if (info != null && info.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                if (!TextUtils.isEmpty(cachePrefix) && info.getRoomInfo() != null) {
                    PrefsHelper.saveString(cachePrefix + cacheSuffix, info.getRoomInfo().getTranslation());
                    PrefsHelper.saveBoolean(cachePrefix + decodeString(decodeString(decodeString(""))) + cacheSuffix, true);

                    if (rlvBarrage != null && rlvBarrage.recycleView != null && rlvBarrage.recycleView.adapter != null) {
                        rlvBarrage.recycleView.adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Any other RoomEnterResponse carries the call token; it is stored in channelName
                // and the join follows.
                if (!TextUtils.isEmpty(info.getToken())) {
                    channelName = info.getToken();
                    if (isIncoming) {
                        joinRtcChannel();
                    } else {
                        // The outgoing side waits 2.5 s on a Timer thread, skips the join if the
                        // channel was joined meanwhile, and moves to the UI thread to call
                        // joinRtcChannel.
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (channelJoined) return;
                                // 在UI线程中执行
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        joinRtcChannel();
                                    }
                                });
                            }
                        }, 2_500); // 延迟2.5秒
                    }
                } else {
                    // With no token the call cannot start. The peer gets a textString18 report and
                    // this screen finishes without going through endCall.
                    ToastUtils.showLongToast(getString(R.string.tips_17));
                    String vb18 = decodeString(decodeString(decodeString("")));
                    String vb19 = decodeString(decodeString(decodeString("")));
                    sendCallReport(vb18, DeviceInfoHelper.textString18, vb19);
                    finish();
                }
            }
        }
    }

    /**
     * 发送通话邀请
     */
    public final void sendCallInvite() {
        // Requires friendUser to be non-null, since its id is logged first; the invite itself
        // carries only friendId.
        String vb14 = decodeString(decodeString(decodeString("")));
        Logger2.log(vb14 + friendUser.getUserId() + decodeString(decodeString(decodeString("")))
                + friendId);

        JSONObject object = new JSONObject();
        try {
            object.put(decodeString(decodeString(decodeString(""))), friendId);
            messageSender.saveProfile(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 本地声波
     */
    public ArrayList<SuitLine> localChartPoints = new ArrayList<>();
    public final ArrayList<Integer> localVolumeValues = new ArrayList<>();
    /**
     * Keeps a sliding window of the last 15 local levels and rebuilds the chart from it on each
     * call. When a 16th value arrives the oldest is dropped, so the chart shows at most 15 points.
     */
    public final void pushLocalVolume(int soundValue) {
        localChartPoints = new ArrayList<>();
        if (localVolumeValues.size() >= 15) {
            localVolumeValues.remove(0);
        }
        localVolumeValues.add(soundValue);
        for (int i = 0; i < localVolumeValues.size(); i++) {
            int value = localVolumeValues.get(i);
            String vb11 = decodeString(decodeString(decodeString("")));
            localChartPoints.add(new SuitLine(vb11, value));
        }
        // The chart update is skipped while slBx2 is null.
        if (slBx2 != null) {
            slBx2.feed(localChartPoints);
        }
    }

    /**
     * 远程声波
     */
    public ArrayList<SuitLine> remoteChartPoints = new ArrayList<>();
    public final ArrayList<Integer> remoteVolumeValues = new ArrayList<>();

    /**
     * 初始化Agora SDK
     */
    public final void joinRtcChannel() {
        // Only the first call does any work; both flags block repeats from the timer and broadcast
        // paths.
        if (channelJoined || joinRequested) return;

        showProgress(getString(R.string.s2));

        // 1. 初始化RtcEngine
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getBaseContext();
            // The engine's app id comes from DeviceInfoHelper.getVersionLabel; a creation failure
            // is logged and rethrown as a RuntimeException.
            config.mAppId = DeviceInfoHelper.getVersionLabel(this);
            config.mEventHandler = rtcEventHandler;
            rtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            String vb14 = decodeString(decodeString(decodeString("")));
            Logger2.log(vb14 + e.getMessage());
            String vb15 = decodeString(decodeString(decodeString("")));
            throw new RuntimeException(vb15);
        }

        // 2. 设置频道配置
        ChannelMediaOptions options = new ChannelMediaOptions();
        // Communication profile with this user as broadcaster, so this side publishes audio.
        options.channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;

        // 3. 加入频道
        int myUid = Integer.parseInt(token);
        rtcEngine.joinChannel(channelName, friendId, myUid, options);
        LogHelper.debug(new StringBuilder().append(decodeString(decodeString(decodeString("")))).append(channelName)
                .append(decodeString(decodeString(decodeString("")))), friendId);

        // Set after the join is issued; the join result arrives through rtcEventHandler.
        joinRequested = true;
    }

    @OnClick({R.id.ll_other, R.id.iv_mute, R.id.iv_hands_free, R.id.start_end_btn, R.id.start_end_btn_bj, R.id.rl_bj5, R.id.rl_bj10, R.id.rl_bj16, R.id.send_btn})
    public void onClickView(View view) {
        // All these buttons share one 1-second debounce key, so a second tap on any of them within
        // 1 s is ignored.
        if (CommonUtils.isDuplicateCall(1_000, decodeString(decodeString(decodeString("")))))
            return;

        JsonCacheHelper.getInstance(this).getClass();
        // Reloads the own profile from the JSON cache before each action, so prices and balance
        // checks use the latest saved values.
        currentUser = JsonCacheHelper.getObject(UserProfile3.class);

        int minutes, price;

        switch (view.getId()) {
            case R.id.send_btn:// 发送弹幕
                boolean isEmpty = EditTextUtils.isEmpty(chatMessageInput);

                if (!isEmpty) {
                    // The trimmed text is sent as a text message through imManager;
                    // BarrageSendCallback receives the outcome.
                    ChatMessageInfo chatInfo = CallApi.createTextMessage(chatMessageInput.getText().toString().trim());
                    imManager.sendMessage(chatInfo, false, new BarrageSendCallback(this, chatInfo));
                }
                break;

            case R.id.rl_bj5:
                // Each option passes its minute count as the countdown, with the server price or,
                // before the price config loads, 10, 20 or 32 coins.
                minutes = 10;
                price = (chatCounts != null) ? chatCounts.getTenMinutePrice() : 10;
                startPaidCall(minutes, price);
                break;

            case R.id.rl_bj10:
                minutes = 30;
                price = (chatCounts != null) ? chatCounts.getThirtyMinutePrice() : 20;
                startPaidCall(minutes, price);
                break;

            case R.id.rl_bj16:
                minutes = 60;
                price = (chatCounts != null) ? chatCounts.getSixtyMinutePrice() : 32;
                startPaidCall(minutes, price);
                break;

            case R.id.ll_other:
                DialogHelper.showStatsDialog(this, chatCounts, 1);
                break;

            case R.id.start_end_btn:
                // Asks for confirmation before ending; ClickHandler2 with code 16 receives the
                // answer.
                currentDialog = DialogHelper.showSingleButtonDialog(this, getString(R.string.s_3), new ClickHandler2(this, 16));
                break;

            case R.id.iv_mute:// 声音
                ImageView view1;
                int drawable;

                // Mute toggle: the engine call is skipped before the engine exists, but the icon
                // and flag still change.
                if (micEnabled) {
                    if (rtcEngine != null) {
                        rtcEngine.muteLocalAudioStream(true);
                    }

                    view1 = ivMute;
                    drawable = R.drawable.s35;
                } else {
                    if (rtcEngine != null) {
                        rtcEngine.muteLocalAudioStream(false);
                    }

                    view1 = ivMute;
                    drawable = R.drawable.s36;
                }

                view1.setImageResource(drawable);

                micEnabled = !micEnabled;
                break;

            case R.id.iv_hands_free:// 免提
                ImageView view2;
                int drawable2;

                // Speaker toggle, same pattern as mute: the speaker turns off when currently on
                // and on otherwise.
                if (speakerEnabled) {
                    if (rtcEngine != null) {
                        rtcEngine.setEnableSpeakerphone(false);
                    }

                    view2 = ivHandsFree;
                    drawable2 = R.drawable.s33;
                } else {
                    if (rtcEngine != null) {
                        rtcEngine.setEnableSpeakerphone(true);
                    }

                    view2 = ivHandsFree;
                    drawable2 = R.drawable.s34;
                }

                view2.setImageResource(drawable2);

                speakerEnabled = !speakerEnabled;
                break;

            case R.id.start_end_btn_bj:// 礼物

                // Opens the cached gift list, or requests it; the list reply opens the dialog in
                // onDataLoaded.
                if (giftList != null && giftList.size() > 0) {
                    showGiftDialog();
                } else {
                    chatPresenter.requestList();
                }
                break;
        }
    }

    public final void startPaidCall(int countdown, int ts) {
        // Ignored while an own countdown is running.
        if (connectCountdownActive) return;

        JsonCacheHelper.getInstance(this).getClass();
        currentUser = JsonCacheHelper.getObject(UserProfile3.class);
        if (currentUser == null) return;

        int coins = currentUser.getGoldCoin();

        // A user with fewer coins than the price, e.g. 15 against 20, gets the recharge dialog
        // unless marked as talent; talent users pass regardless of balance.
        if (coins < ts && !currentUser.isTalent()) {
            String vb17 = decodeString(decodeString(decodeString("")));
            showRechargeDialog(vb17);
        } else {
            // Only records the countdown and asks the server; connectCountdownActive and the
            // timers are started in the countdown branch of onDataLoaded, not here.
            connectCountdown = countdown;

            JSONObject object = new JSONObject();
            try {
                object.put(decodeString(decodeString(decodeString(""))), connectCountdown);
                object.put(decodeString(decodeString(decodeString(""))), friendId);
                callPresenter.submitUpdate(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final void showGiftDialog() {
        // A 1.5-second debounce against opening the sheet twice.
        if (CommonUtils.isDuplicateCall(1_500, decodeString(decodeString(decodeString("")))))
            return;

        giftDialog = DialogHelper.showBottomSheet(this, giftList, new DialogHelper.ItemCallback() {
            @Override
            public void onRecharge() {
                String vb18 = decodeString(decodeString(decodeString("")));
                showRechargeDialog(vb18);
            }

            @Override
            public void onGiftSelected(GiftItem item, int quantity) {
                // A 0.8-second debounce on gift picks; the dialog then closes and the pick is
                // remembered for the reply.
                if (CommonUtils.isDuplicateCall(800, decodeString(decodeString(decodeString("")))))
                    return;
                giftDialog.dismiss();

                selectedItem = item;

                JSONObject object = new JSONObject();
                try {
                    // The gift request carries the peer's numeric id, the gift id, the quantity, a
                    // fixed value and friendId; the peer id must parse as an int.
                    object.put(decodeString(decodeString(decodeString(""))), Integer.parseInt(friendUser.getUserId()));
                    object.put(decodeString(decodeString(decodeString(""))), item.getGiftId());
                    object.put(decodeString(decodeString(decodeString(""))), quantity);
                    object.put(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString("")))
                    );
                    object.put(decodeString(decodeString(decodeString(""))), friendId);
                    chatPresenter.requestProfile(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void endCall() {
        // Broadcasts textString40 before the teardown starts.
        sendBroadcast(new Intent(DeviceInfoHelper.textString40));

        // Stops and clears the animation and drops the view reference; playDxAnimation checks for
        // null afterwards.
        if (ivDxBig != null) {
            ivDxBig.stopAnimation();
            ivDxBig.clear();
            ivDxBig = null;
        }

        // Removes every message type the handler uses and nulls it, so no clock, countdown or
        // level message runs after the call ends.
        if (timerHandler != null) {
            timerHandler.removeMessages(0); // 计时
            timerHandler.removeMessages(1);
            timerHandler.removeMessages(2);
            timerHandler.removeMessages(3); // 本地说话声
            timerHandler.removeMessages(5); // 气泡消息关闭
            timerHandler = null;
        }

        // Stops the device output: with flagV a command is advertised over BLE, otherwise two zero
        // bytes are written to a connected device.
        if (MyApplication.flagV) {
            BleAdvertiser.getInstance().startAdvertising(2,
                    DeviceCommands.buildCommand(decodeString(decodeString(decodeString(""))))
            );
        } else if (MyApplication.connectedDevice != null) {
            DeviceCommands.writeBytes(new byte[]{0, 0});
        }

        dismissProgress();
        // Keeps the network check in message 0 from ending the call again.
        hasEnded = true;

        String vb13 = decodeString(decodeString(decodeString("")));
        Logger2.log(vb13);
        PrefsHelper.saveBoolean(DeviceInfoHelper.textString09, false);

        // Leaves the channel and destroys the engine created in joinRtcChannel; this is skipped if
        // no engine was created.
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
        }

        // A talent user with a non-talent peer sees TalentResultActivity, with the peer's id, mode
        // 2 and profile, when elapsedSeconds is above 1. For example, elapsedSeconds 1 skips it.
        if (currentUser != null && currentUser.isTalent() && friendUser != null && !friendUser.isTalent() && elapsedSeconds > 1) {
            Bundle bundle = new Bundle();
            bundle.putString(decodeString(decodeString(decodeString(""))), friendId);
            bundle.putInt(decodeString(decodeString(decodeString(""))), 2);
            bundle.putSerializable(decodeString(decodeString(decodeString(""))),
                    friendUser
            );
            Logger2.launch(this, TalentResultActivity.class, bundle);
        }

        finish();
    }

    @Override
    public final void onStatusChanged(int status) {
        // 30 is the code passed to checkPermissions in initViewModel, so the invite is sent once
        // permission is reported.
        if (status == 30) {
            sendCallInvite();
        }
    }

    @Override
    public final void onRetry() {
        // Called from RtcEventHandler when the connection changes with reason 3.
        ToastUtils.showLongToast(getString(R.string.tips_2));
        endCall();
    }

    @Override
    public final void showToast(String errorMessage) {
        String vb12 = decodeString(decodeString(decodeString("")));

        // Errors starting with a fixed prefix are fatal: the toast shows the message with that
        // prefix replaced by fixed text, the peer gets a textString18 report, and the screen
        // finishes without endCall. Other messages are only shown.
        if (errorMessage.startsWith(vb12)) {
            ToastUtils.showLongToast(errorMessage.replace(vb12, decodeString(decodeString(decodeString(""))))
            );

            String vb18 = decodeString(decodeString(decodeString("")));
            String vb19 = decodeString(decodeString(decodeString("")));
            sendCallReport(vb18, DeviceInfoHelper.textString18, vb19);

            finish();
        } else {
            ToastUtils.showLongToast(errorMessage);
        }
    }

    public final void showRechargeDialog(String message) {
        // Only one hint dialog exists at a time; the previous one is dismissed before the new one
        // replaces the field.
        if (hintDialog != null && hintDialog.isShowing()) {
            hintDialog.dismiss();
        }
        hintDialog = DialogHelper.createSimpleMessageDialog(this, getString(R.string.tips2), getString(R.string.tips_3),
                new ClickDispatcher(this, message, 5));
    }

    // ==================================== 生命周期 ====================================

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the window flags set in initViewModel and unregisters the receiver registered
        // there.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        if (callReceiver != null) {
            unregisterReceiver(callReceiver);
        }

        if (callFinished) {
            String vb20 = decodeString(decodeString(decodeString("")));
            sendCallMessage(vb20, DeviceInfoHelper.textString20);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press is reported as not handled, without passing it to the base class;
        // repeats and other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void sendCallMessage(String textString, String textString23) {
        // Peer messages need the peer's user id, so nothing is sent while friendUser is null. The
        // second argument is a type constant; the same constants serve as the actions CallReceiver
        // handles.
        if (friendUser != null) {
            MyApplication.instance.sendCallInviteWithType(textString, textString23, friendUser.getUserId());
        }
    }

    public final void sendCallReport(String textString, String textString23, String textString24) {
        if (friendUser != null) {
            // Like sendCallMessage, but passes a fixed value as the third argument; it is also
            // skipped when friendUser is null.
            MyApplication.instance.sendSignalingInvite(textString, textString23, decodeString(decodeString(decodeString(""))), textString24, friendUser.getUserId());
        }
    }

    public final void playDxAnimation() {
        // Does nothing after endCall has cleared ivDxBig.
        if (ivDxBig == null) return;

        // Stops any running playback before starting again.
        if (ivDxBig.isAnimating()) {
            ivDxBig.stopAnimation();
        }

        ivDxBig.setVisibility(View.VISIBLE);
        ivDxBig.startAnimation();

        // Hides the view when playback finishes.
        ivDxBig.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                ivDxBig.stopAnimation();
                ivDxBig.setVisibility(View.GONE);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
    }

    public Dialog hintDialog;
    public ImMessageListener imManager;
    public ChatMessageInfo lastBarrage;

    /**
     * Created with the activity and handed to the engine config in joinRtcChannel.
     */
    public final RtcEventHandler rtcEventHandler = new RtcEventHandler(this);

    /**
     * Handles the actions registered in initViewModel. It is registered without a handler, so
     * onReceive runs on the main thread and can touch views directly.
     */
    public final class CallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DeviceInfoHelper.textString24)) {
                String vb21 = decodeString(decodeString(decodeString("")));
                // Device info: after a 1-second debounce, the paid options and the control surface
                // are shown.
                if (CommonUtils.isDuplicateCall(1_000, vb21)) return;

                rlBj5.setVisibility(View.VISIBLE);
                rlBj10.setVisibility(View.VISIBLE);
                rlBj16.setVisibility(View.VISIBLE);

                mGLSurfaceView.setVisibility(View.VISIBLE);

                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int screenWidthInPixels = displayMetrics.widthPixels;
                int screenHeightInPixels = displayMetrics.heightPixels;
                int screenHeightHalf = screenHeightInPixels / 2;

                // The surface is sized to the full screen width and half the screen height; e.g.
                // 1080 x 2400 gives 1080 x 1200.
                mGLSurfaceView.viewWidth = screenWidthInPixels;
                mGLSurfaceView.viewHeight = screenHeightHalf;

                String vb22 = decodeString(decodeString(decodeString("")));
                // The device type extra picks the photo: three fixed types use the built-in
                // drawable, and any other type is looked up on the server at baseUrl plus a fixed
                // path plus the type.
                String vb23 = intent.getStringExtra(vb22);

                String vb24 = decodeString(decodeString(decodeString("")));
                String vb25 = decodeString(decodeString(decodeString("")));
                String vb26 = decodeString(decodeString(decodeString("")));

                if (vb23.equals(vb24) || vb23.equals(vb25) || vb23.equals(vb26)) {
                    ivDevicePhoto2.setImageResource(R.drawable.device1);
                    ToastUtils.showLongToast(getString(R.string.tips_14));
                } else {
                    String url = ApiUrls.baseUrl
                            + decodeString(decodeString(decodeString("")))
                            + vb23;
                    String vb28 = decodeString(decodeString(decodeString("")));
                    HttpClient.postRequest(vb28, url, true, new HttpClient.ResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            String headerKey = decodeString(decodeString(decodeString("")));
                            // The header's result flag decides: on success the device pictures
                            // load and tips_14 shows, otherwise the server message is shown. A
                            // request failure shows call_TopUp instead.
                            ResponseHeader header = (ResponseHeader) androidx.activity.n_2.E(ResponseHeader.class,
                                    androidx.activity.n_2.s(result, headerKey));

                            String toastMessage;

                            if (header.isResult()) {
                                String dataKey = decodeString(decodeString(decodeString("")));
                                DeviceInfo bean = (DeviceInfo) androidx.activity.n_2.E(DeviceInfo.class,
                                        androidx.activity.n_2.s(result, dataKey)
                                );

                                if (bean != null) {
                                    ImageLoader.getInstance().loadImage(VoiceCallActivity.this, ivDevicePhoto2, bean.getPics());
                                }

                                toastMessage = getString(R.string.tips_14);
                            } else {
                                toastMessage = header.getMessage();
                            }

                            ToastUtils.showLongToast(toastMessage);
                        }

                        @Override
                        public void onFailure(String error) {
                            ToastUtils.showLongToast(getString(R.string.call_TopUp));
                        }
                    });
                }
            } else if (intent.getAction().equals(DeviceInfoHelper.textString10)) {
                // Joins the channel unless the call is already finished; joinRtcChannel ignores
                // repeats.
                if (!callFinished) {
                    joinRtcChannel();
                }
            } else if (intent.getAction().equals(DeviceInfoHelper.textString20)) {
                // The peer ended the call, so this side ends too.
                ToastUtils.showLongToast(getString(R.string.tips_1));
                endCall();
            } else if (intent.getAction().equals(DeviceInfoHelper.textString18)) {
                // Failure notice; this screen sends the same type through sendCallReport when it
                // cannot start.
                ToastUtils.showLongToast(getString(R.string.tips_8));
                endCall();
            } else if (intent.getAction().equals(DeviceInfoHelper.textString34)) {
                // Peer gift: its animation replaces the big animation and plays in a dialog; empty
                // values are ignored.
                String gif = intent.getStringExtra(decodeString(decodeString(decodeString(""))));
                if (TextUtils.isEmpty(gif))
                    return;

                ivDxBig.stopAnimation();
                ivDxBig.setVisibility(View.GONE);

                currentDialog = DialogHelper.showSvgaDialog(VoiceCallActivity.this, gif);
            } else if (intent.getAction().equals(DeviceInfoHelper.textString35)) {
                // Peer's paid countdown: the value, e.g. "10", becomes endCountdown, and message 1
                // starts after 100 ms. A non-numeric value throws NumberFormatException.
                String vb29 = intent.getStringExtra(decodeString(decodeString(decodeString(""))));
                if (TextUtils.isEmpty(vb29)) return;

                String vb32 = decodeString(decodeString(decodeString("")));
                if (CommonUtils.isDuplicateCall(1_000, vb32)) return;

                endCountdown = Integer.parseInt(vb29.trim());
                endCountdownActive = true;

                playDxAnimation();

                rlEnd.setVisibility(View.VISIBLE);

                if (timerHandler != null) {
                    timerHandler.removeMessages(1);
                    timerHandler.sendEmptyMessageDelayed(1, 100);
                }
            } else if (intent.getAction().equals(DeviceInfoHelper.textString26)) {// 对方说话频率
                // Peer's voice level: kept in a 15-value sliding window for slBx, as in
                // pushLocalVolume. The trimmed value is also forwarded to the device with
                // DeviceCommands.sendSoundLevel.
                String vb29 = intent.getStringExtra(decodeString(decodeString(decodeString(""))));
                String vb30 = decodeString(decodeString(decodeString("")));
                Logger2.log(vb30 + vb29);

                if (TextUtils.isEmpty(vb29)) return;

                vb29 = vb29.trim();
                int soundValue1 = Integer.parseInt(vb29);

                remoteChartPoints = new ArrayList<>();
                if (remoteVolumeValues.size() >= 15) {
                    remoteVolumeValues.remove(0);
                }

                remoteVolumeValues.add(soundValue1);
                for (int i = 0; i < remoteVolumeValues.size(); i++) {
                    int value = remoteVolumeValues.get(i);
                    String vb31 = decodeString(decodeString(decodeString("")));
                    remoteChartPoints.add(new SuitLine(vb31, value));
                }

                if (slBx != null) {
                    slBx.feed(remoteChartPoints);
                }

                DeviceCommands.sendSoundLevel(vb29);
            } else if (intent.getAction().equals(DeviceInfoHelper.textString36)) {// 自己说话频率

                // Local levels are dropped while an own countdown runs, because message 3 then
                // sends a fixed level instead.
                if (connectCountdownActive) return;

                // -2 is the default for a missing extra and matches neither branch, so it is
                // ignored.
                int soundValue = intent.getIntExtra(
                        decodeString(decodeString(decodeString(""))), -2);

                if (soundValue >= 0) {
                    speakingStarted = true;
                    // Levels above 5 are clipped; e.g. 8 is sent and charted as 5.
                    if (soundValue > 5) {
                        soundValue = 5;
                    }
                    String apm = WindowUtils.newBuilder(soundValue).append(decodeString(decodeString(decodeString("")))).toString();
                    sendCallMessage(apm, DeviceInfoHelper.textString26);
                    pushLocalVolume(soundValue);
                } else if (soundValue == -1) {
                    // -1 marks silence: only the first -1 after speech sends a zero level, because
                    // speakingStarted is cleared here.
                    if (speakingStarted) {
                        speakingStarted = false;
                        String vb33 = decodeString(decodeString(decodeString("")));
                        sendCallMessage(vb33, DeviceInfoHelper.textString26);
                        pushLocalVolume(0);
                    }
                }
            } else if (intent.getAction().equals(decodeString(decodeString(decodeString(""))))) {// 收到弹幕消息
                Logger2.log(decodeString(decodeString(decodeString(""))));

                // Barrage from the IM layer: it is dropped unless it parses, has extra data, is a
                // type-0 message and its sender equals a fixed prefix plus the peer's id.
                V2TIMMessage vb34 = (V2TIMMessage) intent.getSerializableExtra(decodeString(decodeString(decodeString("")))
                );
                if (vb34 == null || friendUser == null) return;

                ChatMessageInfo barrage = CallApi.parseMessage(vb34);
                if (barrage == null || barrage.extra == null || TextUtils.isEmpty(barrage.extra.toString()) || !barrage.sender.equals(decodeString(decodeString(decodeString("")))
                        + friendUser.getUserId()) || barrage.msgType != 0) return;

                String vb35 = decodeString(decodeString(decodeString("")));
                LogHelper.debug(new StringBuilder().append(vb35), barrage.uuid);

                // The barrage area is made visible before the duplicate check, so even a duplicate
                // shows it.
                rlvBarrage.setVisibility(View.VISIBLE);

                // Only the directly preceding message is compared, so a repeat of an older uuid is
                // shown again.
                if (lastBarrage != null && lastBarrage.uuid.equals(barrage.uuid)) {
                    // 如果是重复消息则直接返回
                    return;
                }

                lastBarrage = barrage;
                // The message's isDownloaded flag copies the own talent flag when a profile is
                // loaded.
                if (currentUser != null) barrage.isDownloaded = currentUser.isTalent();
                rlvBarrage.addMessage(barrage);

                if (timerHandler != null) {
                    // Each new message restarts the 15-second hide timer.
                    timerHandler.removeMessages(5);
                    timerHandler.sendEmptyMessageDelayed(5, 15_000);
                }
            }
        }
    }

    /**
     * Same device-photo rule as the textString24 branch, applied to ivDevicePhoto: three fixed
     * types use the built-in drawable, and others use the pictures of MyApplication.bindInfo.
     */
    public static void showDevicePhoto(VoiceCallActivity activity, String deviceType) {
        if (deviceType.equals(decodeString(decodeString(decodeString(""))))
                || deviceType.equals(decodeString(decodeString(decodeString(""))))
                || deviceType.equals(decodeString(decodeString(decodeString(""))))) {
            activity.ivDevicePhoto.setImageResource(R.drawable.device1);
        } else {
            ImageLoader.getInstance().loadImage(activity, activity.ivDevicePhoto,
                    MyApplication.bindInfo.getPics());
        }
    }
}
