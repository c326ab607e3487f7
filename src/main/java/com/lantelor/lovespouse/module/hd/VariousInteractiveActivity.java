/*
 * Runs a live session that ties together a signalling channel, an NERtc audio or video call and a
 * Bluetooth toy that is reached either over a connection or by BLE advertising. initEvents finds
 * the views and calls init. init quiets the toy, requests permissions, sets up the NERtc engine
 * and its callback, and registers eight receivers. Those receivers turn the partner's broadcasts
 * into toy commands, chat lines, tab pages and call-state changes. The flags isCalling and
 * isRemoteJoined are shared by the click handlers, the NERtc callback, JoinStateReceiver and a
 * one-shot timer task, and they decide which layouts are shown. onDestroy reverses this setup: it
 * reports the session length for talent users, releases the engine, unregisters the same eight
 * receivers and stops or disconnects the toy.
 */
package com.lantelor.lovespouse.module.hd;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.clj.fastble.data.BleDevice;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.NERtcUserJoinExtraInfo;
import com.netease.lava.nertc.sdk.NERtcUserLeaveExtraInfo;
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.tencent.mmkv.MMKV;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.bean.GiftItem;
import com.lantelor.lovespouse.common.bean.GiftListResponse;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.KeyboardVisibilityListener;
import com.lantelor.lovespouse.common.utils.PermissionUtil;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.GroupResponseParser;
import com.lantelor.lovespouse.http.model.ProfileResponseHandler;
import com.lantelor.lovespouse.module.hd.weight.LiveHdChatLayout;
import com.lantelor.lovespouse.module.home.ClassicModeFragment;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.home.slide_control.DelimitFragment;
import com.lantelor.lovespouse.module.home.slide_control.NoScrollViewPager;

import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.base2.ClickDispatcher;
import app.base2.DeviceInfoHelper;
import app.base2.KeyboardLayoutListener;
import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import app.ui.callbacks.VariousInteractiveCallback;
import app.chat.ChatMessageInfo;
import contract.BaseView;
import app.listeners.DialogUtils;
import app.listeners.DispatchListener;
import app.ui.ClickHandler2;
import helpers.Shortcuts;
import app.bridge.ControlFragment;
import app.bridge.HomeFragment;
import app.bridge.TimeModeFragment;
import permission.PermissionLifecycleCallbacks;
import app.permission.PermissionManager;
import app.permission.PermissionRequest;
import app.presenter.SpouseRepository;
import app.presenter.ProfileUpdateCallback;
import app.presenter.OrderRemote;
import app.presenter.SettingsPresenter;
import render.slide.SlideFragment;
import support.Logger;
import support.Utils;
import app.widget.GiftDialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the BaseView for the OrderRemote, SettingsPresenter and SpouseRepository objects built
 * in initEvents, which deliver their results to onEventReceived. Both OnTabSelectListener
 * callbacks have empty bodies.
 */
public class VariousInteractiveActivity extends BaseActivity implements OnTabSelectListener, BaseView {

    public static final int DEFAULT_MODE = 0;

    /**
     * The what value of the message that hides the chat overlay. textChatSend and ChatReceiver
     * both remove any pending copy before posting a new one, so the overlay stays up for 15
     * seconds after the latest line rather than after the first.
     */
    private static final int CLEAR_CHAT = 5;

    /**
     * Toggled only by fullScreenTap. While it is true the toolbar is hidden and fullScreenBtn
     * shows the other icon.
     */
    public boolean isFullScreen = false;

    /**
     * Holds the last heating state sent to the toy. heatingTap sends the opposite state and then
     * flips this flag, so the flag and the button icon change together.
     */
    public boolean isHeating = false;

    /**
     * True for an audio-only call started through callToggleListener, and false in the video
     * session started by startClickListener. The NERtc callback reads it to choose between the
     * audio branch and the video branch when a channel is joined, and to decide whether remote
     * video is bound.
     */
    public boolean isCalling = false;

    /**
     * Set to true only by SignalReceiver when signal 2 arrives with bind info. It is never set
     * back to false here, so connectTap keeps quiet once the first connection is seen.
     */
    public boolean isConnected = false;

    public int pageIndex = 0;

    /**
     * Tracks whether the local microphone is live. startClickListener sets it back to true for
     * each new video session, so the mute icon and the engine state agree after a rejoin.
     */
    public boolean isAudioOn = true;

    /**
     * Set by onUserJoined only in video mode, and cleared by every hang-up, the leave state in
     * JoinStateReceiver and onDestroy. DialogDispatcher reads it to choose between showing
     * callingLayout or callState.
     */
    public boolean isRemoteJoined = false;

    public RelativeLayout contentLayout;

    public RelativeLayout toolBar;

    public RelativeLayout callingLayout;

    public RelativeLayout idleLayout;

    public RelativeLayout videoLayout;

    public RelativeLayout videoCallLayout;

    public RelativeLayout callToggleLayout;

    public RelativeLayout rootLayout;

    public LinearLayout bottomLayout;

    public LinearLayout centerLayout;

    public LinearLayout tabContainer;

    public ImageButton statusIndicator;

    public ImageButton micBtn;

    public ImageButton fullScreenBtn;

    public ImageButton heatingBtn;

    /**
     * Overlay that lists chat lines from both sides. The CLEAR_CHAT message hides it again after
     * 15 seconds with no new line.
     */
    public LiveHdChatLayout liveChat;

    public TextView noDataHint;

    public TextView tipText;

    public TextView stateDesc;

    public TextView stateLabel;

    public TextView callState;

    public EditText inputEdit;

    public ImageView giftIcon;

    /**
     * Canvas for the partner's video. It is bound in onUserJoined and made visible in
     * onUserVideoStart, and both steps happen only when isCalling is false.
     */
    public NERtcVideoView remoteVideoView;

    /**
     * Canvas for the local camera preview. onJoinChannel binds it in video mode and sets it as a
     * media overlay so it draws above the remote surface.
     */
    public NERtcVideoView localVideoView;

    /**
     * Used as the key in chat messages sent by textChatSend. init replaces the decoded starting
     * value with the cached profile nickname when a profile exists.
     */
    public String userKey = decodeString(decodeString(decodeString("")));

    /**
     * Function JSON of the bound device, taken from MyApplication.bindInfo by SignalReceiver and
     * by the TabLoadReceiver success path. A music flag in it adds the MuseMode page.
     */
    public String extraJson;

    /**
     * Parsed form of extraJson. SignalReceiver reads one boolean from it to decide whether the
     * heating button is shown.
     */
    public JSONObject extraInfo;

    /**
     * Last value carried by an IntentCommandReceiver broadcast. It is stored before the action is
     * checked, so it holds the value of the most recent broadcast of either action.
     */
    public String receivedValue;

    /**
     * A random numeric code parsed to an int each time a call or video session starts. Because of
     * this, a new join never reuses the previous uid.
     */
    public int uid;

    /**
     * The channel joined by NERtc, which is also sent to the partner with every ACTION_CALL signal
     * so that both sides can meet in the same channel.
     */
    public String channelName;

    /**
     * Parallel to pageTitles: TabPagerAdapter reads both lists by the same index, so every add to
     * one list must be matched by an add to the other, or getPageTitle will go out of range.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public List<String> pageTitles;

    public TabPagerAdapter pagerAdapter;

    /**
     * Recorded in initEvents. onDestroy subtracts it from the current time to report the session
     * length in whole seconds.
     */
    public long startTime;

    /**
     * The first child of rootLayout. Its layout changes are observed by KeyboardLayoutListener.
     */
    public View contentView;

    public OrderRemote request;

    public SettingsPresenter giftRequest;

    public SpouseRepository chatGiftRequest;

    /**
     * Filled only by a GiftListResponse that has a non-empty gift list. textGiftSend shows the
     * gift sheet only when this list has entries.
     */
    public ArrayList<GiftItem> giftList = new ArrayList<>();

    /**
     * Read when a gift-send confirmation arrives in onEventReceived. Its name picks the SVGA
     * animation and is passed to the partner with ACTION_GIFT_EFFECT.
     */
    public GiftItem currentGift;

    public GiftDialogFragment dialog;

    public NormalDialog exitDialog;

    public Dialog noticeDialog;

    public Dialog guideDialog;

    /**
     * Each filter and receiver pair below is created and registered in init with
     * RECEIVER_NOT_EXPORTED, so the receiver gets only broadcasts from this app. Each is
     * unregistered in onDestroy.
     */
    public IntentFilter msgFilter;

    public MessageReceiver msgReceiver;

    public IntentFilter joinStateFilter;

    public JoinStateReceiver joinStateReceiver;

    public IntentFilter tabLoadFilter;

    public TabLoadReceiver tabLoadReceiver;

    public IntentFilter keyFilter;

    public KeyCommandReceiver keyReceiver;

    /**
     * Carries ACTION_CONTROL_MODE, which is handled by commandReceiver.
     */
    public IntentFilter volumeFilter;

    public CommandReceiver commandReceiver;

    /**
     * Carries ACTION_INTENSITY and ACTION_RAW_COMMAND, which are handled by intentCommandReceiver.
     */
    public IntentFilter intentFilter;

    public IntentCommandReceiver intentCommandReceiver;

    public IntentFilter chatFilter;

    public ChatReceiver chatReceiver;

    public IntentFilter signalFilter;

    public SignalReceiver signalReceiver;

    /**
     * Bound to the main looper so that handleMessage may change views. Delayed CLEAR_CHAT messages
     * are queued here.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            // Any message other than CLEAR_CHAT is ignored.
            if (msg.what == CLEAR_CHAT) {
                liveChat.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Registered with KeyboardVisibilityListener in init. It moves contentLayout so that the input
     * row is not covered while the soft keyboard is open.
     */
    public final KeyboardVisibilityListener.KeyboardVisibilityCallback keyboardCallback = new KeyboardVisibilityListener.KeyboardVisibilityCallback() {
        @Override
        public final void onKeyboardHidden() {
            //键盘隐藏
            centerLayout.bringToFront();
            // Each call builds new LayoutParams, so the margin left by onKeyboardShown is
            // replaced. Setting a zero margin returns the content to its normal place, and
            // centerLayout is raised above the input row.
            ViewGroup.MarginLayoutParams params4 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    //使高度为包裹内容
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params4.setMargins(0, 0, 0, 0);
            contentLayout.setLayoutParams(params4);
        }

        @Override
        public final void onKeyboardShown(int keyboardHeight) {
            // Raises the input row above the other children so the keyboard margin below does not
            // place it behind them.
            bottomLayout.bringToFront();
            ViewGroup.MarginLayoutParams params3 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    //使高度为包裹内容
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // keep the content above the keyboard
            params3.setMargins(0, 0, 0, keyboardHeight);
            // Worked example: for a keyboard height of 800 px, contentLayout gets an 800 px bottom
            // margin, which lifts it by exactly the keyboard height. onKeyboardHidden clears it
            // back to zero.
            contentLayout.setLayoutParams(params3);
        }
    };

    /**
     * Toggles an audio-only call. A tap while isCalling is true leaves the channel and restores
     * the idle layout. Any other tap joins a fresh channel with isCalling set, so onJoinChannel
     * takes its audio branch.
     */
    public final View.OnClickListener callToggleListener = new View.OnClickListener() {
        // Base64-decodes the text and XORs each byte with 0x6F, the same steps as decodeString. It
        // throws IllegalArgumentException for input that is not valid Base64.
        public static String decode(String str) {
            byte[] decoded = Base64.getDecoder().decode(str);
            for (int i = 0; i < decoded.length; i++) {
                decoded[i] ^= 0x6F;
            }
            return new String(decoded);
        }

        @Override
        public final void onClick(View v) {
            tipText.setVisibility(View.GONE);

            // The hang-up branch resets the flags and every call view to the idle state in the
            // same order as didHangup. It then tells the partner through an ACTION_CALL signal
            // keyed by channelName.
            if (isCalling) {
                isCalling = false;
                NERtcEx.getInstance().leaveChannel();
                isRemoteJoined = false;

                callToggleLayout.setVisibility(View.VISIBLE);
                callState.setText(getString(2131821395));
                videoCallLayout.setVisibility(View.VISIBLE);
                stateLabel.setText(getString(2131821615));
                stateDesc.setVisibility(View.GONE);

                idleLayout.setVisibility(View.VISIBLE);
                localVideoView.setVisibility(View.GONE);
                remoteVideoView.setVisibility(View.GONE);
                callingLayout.setVisibility(View.GONE);
                sendMessage(decode(decode(decode(""))), channelName, DeviceInfoHelper.ACTION_CALL, decode(decode(decode(""))));
            } else {
                // The progress dialog opened here is closed in onJoinChannel once the engine
                // reports the join.
                showProgress(getString(2131821239));
                videoCallLayout.setVisibility(View.GONE);

                // CommonUtils.randomNumericCode must return digits that fit in an int, or parseInt
                // throws NumberFormatException.
                uid = Integer.parseInt(CommonUtils.randomNumericCode());
                // Worked example: with a defaultKey of "12345678", trim gives eight characters, so
                // that key is the channel. A defaultKey of " 1234567" trims to seven characters,
                // so a random code is used. The length test runs on the trimmed text, but the
                // untrimmed key is the one used.
                channelName = !TextUtils.isEmpty(MyApplication.defaultKey) && MyApplication.defaultKey.trim().length() == 8 ? MyApplication.defaultKey : CommonUtils.randomNumericCode();

                // The flag must be set before joinChannel, because onJoinChannel reads it to pick
                // the audio branch.
                isCalling = true;
                NERtcEx.getInstance().joinChannel(null, channelName, uid);
            }
        }
    };

    /**
     * Starts a video session: it switches from the idle layout to the calling layout, generates a
     * uid and channel the same way as callToggleListener, and joins with isCalling false so the
     * callback sets up the local and remote canvases.
     */
    public final View.OnClickListener startClickListener = v -> {
        tipText.setVisibility(View.GONE);
        showProgress(getString(2131821240));

        idleLayout.setVisibility(View.GONE);
        callingLayout.setVisibility(View.VISIBLE);

        uid = Integer.parseInt(CommonUtils.randomNumericCode());
        channelName = !TextUtils.isEmpty(MyApplication.defaultKey) && MyApplication.defaultKey.trim().length() == 8 ? MyApplication.defaultKey : CommonUtils.randomNumericCode();

        videoLayout.setVisibility(View.VISIBLE);

        // Resets the microphone to live and shows the matching icon, since the engine is joined
        // again with local audio unmuted.
        isAudioOn = true;
        micBtn.setBackground(getResources().getDrawable(2131624455));
        isCalling = false;
        NERtcEx.getInstance().joinChannel(null, channelName, uid);
    };

    /**
     * Base64-decodes str, XORs every byte with 0x6F and builds a String with the platform default
     * charset. The nested calls apply this three times. Input that is not valid Base64 throws
     * IllegalArgumentException.
     */
    public static String decodeString(String str) {
        byte[] decoded = Base64.getDecoder().decode(str);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] ^= 0x6F;
        }
        return new String(decoded);
    }

    /**
     * Forwards to MyApplication.sendSignalingInvite and reorders the arguments along the way:
     * action goes before key, and a constant fifth argument is appended.
     */
    public static void sendMessage(String text, String key, String action, String code) {
        MyApplication.instance.sendSignalingInvite(text, action, key, code, decodeString(decodeString(decodeString(""))));
    }

    @Override
    public final void onMessageReceived(String message) {
    }

    /**
     * Dispatches on the event type. A UserResponse updates and caches the profile. A
     * GiftListResponse is told apart by its tag: the first tag toggles the gift entry, the second
     * confirms a sent gift, and an untagged or unmatched one carries the gift list.
     */
    @Override
    public final void onEventReceived(Object event) {

        if (null != event && event instanceof UserResponse) {

            UserResponse bean = (UserResponse) event;
            // A response without data leaves currentUser and the cache unchanged.
            if (bean.getData() != null) {
                currentUser = bean.getData();
                JsonCacheHelper.getInstance(this).saveObject(currentUser);
            }
        } else if (null != event && event instanceof GiftListResponse) {

            GiftListResponse bean = (GiftListResponse) event;
            if (bean.getTag() != null && bean.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                if (bean.isShow()) {
                    giftIcon.setVisibility(View.VISIBLE);
                    // The list is fetched only when the gift entry becomes visible, so hidden
                    // gifts cost no request.
                    giftRequest.requestList();
                } else {
                    giftIcon.setVisibility(View.GONE);
                }
            } else if (bean.getTag() != null && bean.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                // After a confirmed gift, the list is refreshed, the animation plays here, and the
                // partner gets the same gift name with ACTION_GIFT_EFFECT, which MessageReceiver
                // turns into the same animation on that side.
                request.fetchList();
                GiftItem gift = this.currentGift;
                // If currentGift is null, only the refresh runs, and neither the animation nor the
                // invite is sent.
                if (gift != null) {
                    DialogHelper.showSvgaDialog(this, gift.getName());
                    MyApplication.instance.sendCallInvite(this.currentGift.getName(), DeviceInfoHelper.ACTION_GIFT_EFFECT);
                }
            } else if (bean.getGifts() != null && bean.getGifts().size() > 0) {
                // The list is replaced only by a non-empty one. An empty or null gift list keeps
                // the previous entries.
                giftList = bean.getGifts();
            }
        }
    }

    /**
     * Shows a hint while no toy connection has been reported. After SignalReceiver sets
     * isConnected, a tap does nothing.
     */
    public void connectTap(View view) {
        if (!isConnected) {
            Toast.makeText(this, 2131821299, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ends the current call: it leaves the NERtc channel, clears the flags, restores the idle
     * layout and notifies the partner with an ACTION_CALL signal on channelName.
     * callToggleListener's hang-up branch follows the same steps.
     */
    public void didHangup(View view) {
        //挂断
        isCalling = false;
        NERtcEx.getInstance().leaveChannel();
        isRemoteJoined = false;

        callToggleLayout.setVisibility(View.VISIBLE);
        callState.setText(getString(2131821395));
        videoCallLayout.setVisibility(View.VISIBLE);
        stateLabel.setText(getString(2131821615));
        stateDesc.setVisibility(View.GONE);

        idleLayout.setVisibility(View.VISIBLE);
        localVideoView.setVisibility(View.GONE);
        remoteVideoView.setVisibility(View.GONE);
        callingLayout.setVisibility(View.GONE);

        sendMessage(decodeString(decodeString(decodeString(""))), channelName, DeviceInfoHelper.ACTION_CALL, decodeString(decodeString(decodeString(""))));
    }

    /**
     * Flips the microphone state, its icon and the engine's local audio mute together, so the
     * three never disagree.
     */
    public void didSwitchAudio(View view) {
        if (isAudioOn) {
            isAudioOn = false;
            micBtn.setBackground(getResources().getDrawable(2131624454));
            NERtcEx.getInstance().muteLocalAudioStream(true);
        } else {
            isAudioOn = true;
            micBtn.setBackground(getResources().getDrawable(2131624455));
            NERtcEx.getInstance().muteLocalAudioStream(false);
        }
    }

    /**
     * Asks the engine to switch between the front and back cameras. Only the engine's current
     * camera state changes, and no field here records it.
     */
    public void didSwitchCamera(View view) {
        NERtcEx.getInstance().switchCamera();
    }

    /**
     * Builds a two-button confirmation dialog, stores it in exitDialog and attaches the two button
     * handlers, created with codes 11 and 18.
     */
    public void exitTap(View view) {
        String exitString = getString(2131821502);
        NormalDialog dialog = new NormalDialog(this);
        dialog.isTitleShow(true)
                .btnNum(2)
                .cornerRadius(10.0F)
                .contentTextColor(getResources().getColor(2131099724))
                .btnTextColor(getResources().getColor(2131099724))
                .dividerColor(getResources().getColor(com.valtazo.library.R.color.white))
                .btnTextColor(getResources().getColor(2131099698), getResources().getColor(2131100197))
                .titleLineColor(getResources().getColor(2131099804))
                .content(exitString)
                .contentGravity(17)
                .btnTextSize(15.5f)
                .widthScale(0.85f)
                .titleTextSize(20f)
                .titleTextColor(getResources().getColor(2131099724))
                .title(getResources().getString(2131821472))
                .btnText(getResources().getString(2131821503), getResources().getString(2131821501))
                .show();
        exitDialog = dialog;
        // Set after show() and still in effect, so taps outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        exitDialog.setOnBtnClickL(new com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2(this, 11),
                new DispatchListener(this, 18));
    }

    /**
     * Toggles the toolbar for a fuller view and swaps the button icon to match the new state.
     */
    public void fullScreenTap(View view) {
        if (isFullScreen) {
            isFullScreen = false;
            fullScreenBtn.setImageResource(2131624118);
            toolBar.setVisibility(View.VISIBLE);
        } else {
            isFullScreen = true;
            fullScreenBtn.setImageResource(2131624119);
            toolBar.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the opposite of the current heating state. In broadcast mode a built command is
     * advertised in mode 2. Otherwise two bytes go to HEATING_TARGET: {0, 1} to turn heating off
     * and {1, 1} to turn it on.
     */
    public void heatingTap(View view) {
        if (isHeating) {
            if (MyApplication.broadcastMode) {
                BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildCommand(decodeString(decodeString(decodeString("")))));
            } else {
                byte[] bytes = {0, 1};
                DeviceCommands.sendTo(DeviceInfoHelper.HEATING_TARGET, bytes);
            }

            isHeating = false;
            heatingBtn.setImageResource(2131624168);
        } else {
            if (MyApplication.broadcastMode) {
                BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildCommand(decodeString(decodeString(decodeString("")))));
            } else {
                byte[] bytes = {1, 1};
                DeviceCommands.sendTo(DeviceInfoHelper.HEATING_TARGET, bytes);
            }
            isHeating = true;
            heatingBtn.setImageResource(2131624166);
        }
    }

    /**
     * Called from initEvents only after the views are found, because the receivers, click
     * listeners and keyboard hooks set up here use those fields.
     */
    public final void init() {
        // Keeps the display awake for the whole session. onDestroy clears the flag.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (MyApplication.connectedDevice != null) {
            // the toy stops, as the advertised command does below; its link stays for the partner's commands
            DeviceCommands.send(new byte[]{0, 0});
        } else if (MyApplication.broadcastMode) {
            // The advertisement is stopped one second later by InitAdvertisingTask, which runs on
            // the Timer's own thread.
            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildCommand(decodeString(decodeString(decodeString("")))));
            new Timer().schedule(new InitAdvertisingTask(), 1000L);
        }
        // A process-wide flag that stays true until onDestroy resets it.
        MyApplication.interactiveMode = true;
        String[] permissive = {decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString("")))};
        // Permissions are requested only when missing. PermissionManager setup runs once per
        // process: it stores the application, initialises MMKV, registers lifecycle callbacks and
        // then sets initialized, so later sessions skip the setup.
        if (!new PermissionRequest().checkPermission(permissive)) {
            PermissionRequest ps = new PermissionRequest();
            ps.activity = this;
            PermissionManager.getInstance();
            if (!PermissionManager.initialized) {
                PermissionManager manager = PermissionManager.getInstance();
                MMKV.initialize((manager.application = getApplication()).getApplicationContext());
                PermissionManager.initialized = true;
                manager.application.registerActivityLifecycleCallbacks(new PermissionLifecycleCallbacks(manager));
            }
            ps.permissions = permissive;
            ps.request();
        }

        // Handles engine events for both kinds of session. The callbacks read isCalling to tell an
        // audio call from a video session, and they change the views directly.
        NERtcCallback callback = new NERtcCallback() {
            public static String decode(String str) {
                byte[] decoded = Base64.getDecoder().decode(str);
                for (int i = 0; i < decoded.length; i++) {
                    decoded[i] ^= 0x6F;
                }
                return new String(decoded);
            }

            @Override
            public void onClientRoleChange(int i, int i1) {

            }

            @Override
            public void onDisconnect(int i) {

            }

            @Override
            public void onJoinChannel(int result, long channelId, long elapsed, long userId) {

                Log.e(decode(decode(decode(""))), decode(decode(decode(""))) + result);
                // In an audio call, the partner is signalled unless callState already shows the
                // text set by the last branch of JoinStateReceiver. In either case the connected
                // text is then shown.
                if (isCalling) {
                    if (!callState.getText().equals(getString(2131821624))) {
                        sendMessage(decode(decode(decode(""))), channelName, DeviceInfoHelper.ACTION_CALL, decode(decode(decode(""))));
                    }

                    callState.setText(getString(2131821319));
                    stateDesc.setVisibility(View.GONE);

                } else {
                    // Video branch: it enables the camera, sets the recording volume to 400, binds
                    // the local preview and places it above the remote surface with
                    // setZOrderMediaOverlay.
                    NERtcEx.getInstance().enableLocalVideo(true);
                    int mVolume = 400;
                    NERtcEx.getInstance().adjustRecordingSignalVolume(mVolume);
                    //设置本地画面预览
                    localVideoView.setScalingType(0);
                    NERtcEx.getInstance().setupLocalVideoCanvas(localVideoView);
                    localVideoView.setVisibility(View.VISIBLE);
                    localVideoView.setZOrderMediaOverlay(true);

                    // The invite is skipped when stateLabel already shows the text set by the
                    // first branch of JoinStateReceiver.
                    if (!stateLabel.getText().equals(getString(2131821616))) {
                        sendMessage(decode(decode(decode(""))), channelName, DeviceInfoHelper.ACTION_CALL, decode(decode(decode(""))));
                    }
                }

                // Closes the progress dialog opened by the tap that started the join, in both
                // branches.
                if (null != progressHud) {
                    progressHud.dismiss();
                }
            }

            @Override
            public void onLeaveChannel(int i) {

                Log.e(decode(decode(decode(""))), decode(decode(decode(""))));
            }

            @Override
            public void onUserAudioStart(long l) {

            }

            @Override
            public void onUserAudioStop(long l) {

            }

            @Override
            public void onUserJoined(long l) {

                Log.e(decode(decode(decode(""))), decode(decode(decode(""))));
                // Remote video is bound only in a video session. In an audio call the partner is
                // heard but isRemoteJoined stays false.
                if (!isCalling) {
                    isRemoteJoined = true;
                    int mVolume = 400;
                    // The playback volume uses the same value of 400 as the recording volume set
                    // in onJoinChannel.
                    NERtcEx.getInstance().adjustPlaybackSignalVolume(mVolume);
                    remoteVideoView.setScalingType(0);
                    NERtcEx.getInstance().setupRemoteVideoCanvas(remoteVideoView, l);
                }
            }

            @Override
            public void onUserJoined(long l, NERtcUserJoinExtraInfo joinExtraInfo) {

            }

            @Override
            public void onUserLeave(long l, int i) {

                Log.e(decode(decode(decode(""))), decode(decode(decode(""))));
            }

            @Override
            public void onUserLeave(long l, int i, NERtcUserLeaveExtraInfo leaveExtraInfo) {

            }

            @Override
            public void onUserVideoStart(long l, int i) {

                Log.e(decode(decode(decode(""))), decode(decode(decode(""))));
                // Only in a video session is the partner's high-quality stream subscribed and its
                // view shown.
                if (!isCalling) {
                    //订阅远端用户的大流视频
                    NERtcEx.getInstance().subscribeRemoteVideoStream(l, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh, true);
                    remoteVideoView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onUserVideoStop(long l) {

            }
        };
        try {
            // An init failure is printed and ignored. The calls that follow still run against the
            // engine instance.
            NERtcEx.getInstance().init(this, getString(2131821830), callback, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The crop mode is set once, before any join, so every later session uses it.
        NERtcVideoConfig configuration = new NERtcVideoConfig();
        configuration.videoCropMode = 1;
        NERtcEx.getInstance().setLocalVideoConfig(configuration);

        JsonCacheHelper jsonCache = JsonCacheHelper.getInstance(this);
        UserProfile3 userInfo = jsonCache.getObject(UserProfile3.class);

        // Without a cached profile, userKey keeps its field initialiser.
        if (userInfo != null) {
            userKey = userInfo.getNickname();
        }

        // Keeps the soft keyboard closed when the window opens. inputEdit opens it only on demand.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        PermissionUtil.checkPermissions(this);

        /**
         * register broadCastReceiver
         */
        msgFilter = new IntentFilter();
        // ACTION_EXIT_ROOM closes this screen, and ACTION_GIFT_EFFECT plays a gift animation.
        // MessageReceiver tells the two apart by action.
        msgFilter.addAction(DeviceInfoHelper.ACTION_EXIT_ROOM);
        msgFilter.addAction(DeviceInfoHelper.ACTION_GIFT_EFFECT);
        msgReceiver = new MessageReceiver();
        registerReceiver(msgReceiver, msgFilter, Context.RECEIVER_NOT_EXPORTED);

        joinStateFilter = new IntentFilter();
        joinStateFilter.addAction(DeviceInfoHelper.ACTION_JOIN_STATE);
        joinStateReceiver = new JoinStateReceiver();
        registerReceiver(joinStateReceiver, joinStateFilter, Context.RECEIVER_NOT_EXPORTED);

        tabLoadFilter = new IntentFilter();
        // Each ACTION_DEVICE_CONNECTED broadcast rebuilds the tab pages, with a one-second
        // debounce in the receiver.
        tabLoadFilter.addAction(DeviceInfoHelper.ACTION_DEVICE_CONNECTED);
        tabLoadReceiver = new TabLoadReceiver();
        registerReceiver(tabLoadReceiver, tabLoadFilter, Context.RECEIVER_NOT_EXPORTED);

        keyFilter = new IntentFilter();
        keyFilter.addAction(DeviceInfoHelper.ACTION_KEY_MODE);
        keyFilter.addAction(DeviceInfoHelper.ACTION_KEY_COMMAND);
        keyReceiver = new KeyCommandReceiver();
        registerReceiver(keyReceiver, keyFilter, Context.RECEIVER_NOT_EXPORTED);

        volumeFilter = new IntentFilter();
        volumeFilter.addAction(DeviceInfoHelper.ACTION_CONTROL_MODE);
        commandReceiver = new CommandReceiver();
        registerReceiver(commandReceiver, volumeFilter, Context.RECEIVER_NOT_EXPORTED);

        intentFilter = new IntentFilter();
        intentFilter.addAction(DeviceInfoHelper.ACTION_INTENSITY);
        intentFilter.addAction(DeviceInfoHelper.ACTION_RAW_COMMAND);
        intentCommandReceiver = new IntentCommandReceiver();
        registerReceiver(intentCommandReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);

        chatFilter = new IntentFilter();
        chatFilter.addAction(DeviceInfoHelper.ACTION_CHAT);
        chatReceiver = new ChatReceiver();
        registerReceiver(chatReceiver, chatFilter, Context.RECEIVER_NOT_EXPORTED);

        signalFilter = new IntentFilter();
        signalFilter.addAction(DeviceInfoHelper.ACTION_SIGNAL);
        signalReceiver = new SignalReceiver();
        registerReceiver(signalReceiver, signalFilter, Context.RECEIVER_NOT_EXPORTED);

        idleLayout = findViewById(2131297638);
        callingLayout = findViewById(2131296463);
        (videoCallLayout = findViewById(2131296516)).setOnClickListener(startClickListener);
        (callToggleLayout = findViewById(2131296517)).setOnClickListener(callToggleListener);
        // callingLayout gets a ClickDispatcher created with code 13.
        callingLayout.setOnClickListener(new ClickDispatcher(this, 13));

        // rootLayout must already be found, which initEvents does before calling init, or
        // getChildAt throws NullPointerException.
        contentView = rootLayout.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, 1));

        /**
         * handle key board
         */
        new KeyboardVisibilityListener(rootLayout).callbacks.add(keyboardCallback);

        // Runs once after one second. UiUpdateTask posts DialogDispatcher to the UI thread, which
        // shows callingLayout or callState according to isRemoteJoined at that moment.
        new Timer().schedule(new UiUpdateTask(this), 1000L);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initEvents() {
        // The start of the session, used by onDestroy to work out the duration it reports.
        startTime = Utils.currentTimeMillis();
        Logger.log(decodeString(decodeString(decodeString(""))));
        // Marks the app as inside an interactive session. onDestroy writes false under the same
        // key.
        PrefsHelper.saveBoolean(DeviceInfoHelper.KEY_IN_INTERACTIVE, true);
        PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))), false);
        reportStatus(2);
        // Stops screenshots and screen recording of this window. onDestroy clears the flag.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        videoLayout = findViewById(2131296454);
        micBtn = findViewById(2131296453);
        stateDesc = findViewById(2131298350);
        stateLabel = findViewById(2131298349);
        callState = findViewById(2131298380);
        fullScreenBtn = findViewById(2131296730);
        toolBar = findViewById(2131296550);
        inputEdit = findViewById(2131297830);
        rootLayout = findViewById(2131297252);
        noDataHint = findViewById(2131297360);
        contentLayout = findViewById(2131296647);
        bottomLayout = findViewById(2131296482);
        centerLayout = findViewById(2131296546);
        statusIndicator = findViewById(2131296596);
        tabContainer = findViewById(2131298345);
        heatingBtn = findViewById(2131296765);
        liveChat = findViewById(2131297636);
        remoteVideoView = findViewById(2131297887);
        localVideoView = findViewById(2131297888);
        giftIcon = findViewById(2131296922);
        tipText = findViewById(2131298228);
        TextView view = findViewById(2131298155);

        // init runs after every findViewById above, since it sets listeners on these fields.
        init();

        pageTitles = new ArrayList<>();

        // The first-run key joins a constant with the saved user id, so the tip shows once per
        // account. For example, a second account on the same device sees it once as well.
        if (!PrefsHelper.getBoolean(decodeString(decodeString(decodeString(""))) + PrefsHelper.getSavedId(), false)) {
            PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))) + PrefsHelper.getSavedId(), true);
            tipText.setVisibility(View.VISIBLE);
        } else {
            tipText.setVisibility(View.GONE);
        }

        request = new OrderRemote(this);
        chatGiftRequest = new SpouseRepository(this);
        giftRequest = new SettingsPresenter(this);

        // When the stored string is non-empty, it is parsed as an int and saved through
        // giftRequest. A stored value that is not numeric throws NumberFormatException, which the
        // JSONException catch does not cover.
        String gifString = PrefsHelper.getString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
        JSONObject body = new JSONObject();
        try {
            if (!TextUtils.isEmpty(gifString)) {
                body.put(decodeString(decodeString(decodeString(""))), Integer.parseInt(gifString));
                giftRequest.requestSave(body);
            }
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchecked and is not swallowed.
            throw new RuntimeException(e);
        }

        // Shows a guide dialog once per account id. The dialog cannot be cancelled, so it closes
        // only through its start button, which is wired to ClickHandler2 with code 14.
        if (!PrefsHelper.getBoolean(decodeString(decodeString(decodeString(""))) + PrefsHelper.getSavedId(), false)) {
            View.OnClickListener click = new ClickHandler2(this, 14);
            final Dialog dialog = new Dialog(this, 2131886381);
            dialog.setContentView(2131493058);
            Window window = dialog.getWindow();
            // Sets the dialog to full width and content height. Gravity 17 is Gravity.CENTER.
            WindowManager.LayoutParams adjustLayout = Utils.createLayoutParams(window, 0, 0, 0, 0);
            adjustLayout.width = WindowManager.LayoutParams.MATCH_PARENT;
            adjustLayout.height = WindowManager.LayoutParams.WRAP_CONTENT;
            TextView startBtn = (TextView) DialogUtils.applyWindowAndFind(window, 17, adjustLayout, dialog, 2131296444);
            startBtn.setOnClickListener(click);
            dialog.setCancelable(false);
            dialog.show();
            guideDialog = dialog;
        }
    }

    /**
     * Hooks inputEdit's focus changes and its keyboard action button. Both handlers are created
     * with code 0.
     */
    @Override
    public final void initViewModel() {
        /**
         * 输入框
         */
        inputEdit.setOnFocusChangeListener(new FocusChangeHandler(this, 0));
        inputEdit.setOnEditorActionListener(new EditorActionHandler(this, 0));
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs first, and the activity fields are still readable for the cleanup
        // below.
        super.onDestroy();

        JsonCacheHelper jsonCache = JsonCacheHelper.getInstance(this);
        UserProfile3 userInfo = jsonCache.getObject(UserProfile3.class);

        // Only talent profiles report a session length. For example, a startTime of 10000 ms and a
        // current time of 95500 ms give 85 seconds, because the integer division drops the
        // remainder.
        if (userInfo != null && userInfo.isTalent()) {
            int duration = (int) ((Utils.currentTimeMillis() - startTime) / 1000L);
            String talentId = PrefsHelper.getSavedId();
            String code = PrefsHelper.getString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
            SpouseRepository presenter = chatGiftRequest;
            // The query joins three constant parts with the saved id, the stored code and the
            // duration, and is appended to ApiUrls.recordDurationUrl.
            String query = decodeString(decodeString(decodeString(""))) + talentId
                    + decodeString(decodeString(decodeString(""))) + code + decodeString(decodeString(decodeString(""))) + duration;
            // The response goes through GroupResponseParser to a ProfileUpdateCallback bound to
            // chatGiftRequest.
            ProfileUpdateCallback updateCallback = new ProfileUpdateCallback(presenter);
            GroupResponseParser model = new GroupResponseParser();
            HttpClient.request(decodeString(decodeString(decodeString(""))),
                    Shortcuts.join(new StringBuilder(), ApiUrls.recordDurationUrl, query), true, new ProfileResponseHandler(model, updateCallback));
        }

        Logger.log(decodeString(decodeString(decodeString(""))));
        PrefsHelper.saveBoolean(DeviceInfoHelper.KEY_IN_INTERACTIVE, false);
        MyApplication.interactiveMode = false;
        // Releases the engine after the process-wide flags are cleared. isRemoteJoined is reset as
        // well, so a late DialogDispatcher run shows the idle state.
        NERtcEx.getInstance().release();
        isRemoteJoined = false;
        // Each of the eight receivers registered in init is unregistered here. unregisterReceiver
        // throws IllegalArgumentException for a receiver that was never registered, so these calls
        // depend on init having run.
        unregisterReceiver(msgReceiver);
        unregisterReceiver(joinStateReceiver);
        unregisterReceiver(tabLoadReceiver);
        unregisterReceiver(keyReceiver);
        unregisterReceiver(chatReceiver);
        unregisterReceiver(signalReceiver);
        unregisterReceiver(commandReceiver);
        unregisterReceiver(intentCommandReceiver);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // In broadcast mode a final command is advertised and StopAdvertisingTask ends advertising
        // after one second. Otherwise the toy connection is dropped.
        if (MyApplication.broadcastMode) {
            BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildCommand(decodeString(decodeString(decodeString("")))));
            new Timer().schedule(new StopAdvertisingTask(), 1000L);
        } else {
            //断开连接
            DeviceCommands.disconnect();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // The first back press returns false without calling super, so the superclass back
        // handling is skipped. Repeats and all other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final void onTabReselect(int i) {
    }

    @Override
    public final void onTabSelect(int i) {
    }

    public void overEditingTap(View view) {
        // The system service name is decoded at runtime. The keyboard is hidden only when a view
        // was given and the input method is active.
        InputMethodManager imm = (InputMethodManager) MyApplication.instance.getSystemService(decodeString(decodeString(decodeString(""))));
        if (view != null && imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public final void initOthers() {
    }

    /**
     * Sends a chat line. Empty input shows a toast. Otherwise the line is shown locally as sent,
     * delivered with ACTION_CHAT keyed by userKey, and the input is cleared.
     */
    public void textChatSend(View v) {

        if (TextUtils.isEmpty(inputEdit.getText().toString())) {
            Toast.makeText(this, 2131821208, Toast.LENGTH_SHORT).show();
        } else {
            tipText.setVisibility(View.GONE);
            liveChat.setVisibility(View.VISIBLE);

            Handler handler = mHandler;
            if (handler != null) {
                handler.removeMessages(CLEAR_CHAT);
                // Worked example: a line sent at 0 s and another at 10 s leave one pending hide at
                // 25 s, because the earlier message is removed first.
                handler.sendEmptyMessageDelayed(CLEAR_CHAT, 15000L);
            }

            ChatMessageInfo message = new ChatMessageInfo();
            message.isSelfSent = true;
            // The text is read twice, for the local echo and for the send, and cleared only after
            // both reads.
            message.extra = inputEdit.getText().toString();
            liveChat.addMessage(message);
            sendMessage(inputEdit.getText().toString(), userKey, DeviceInfoHelper.ACTION_CHAT, decodeString(decodeString(decodeString(""))));
            inputEdit.setText(decodeString(decodeString(decodeString(""))));
        }
    }

    /**
     * 发送礼物
     */
    public void textGiftSend(View v) {
        // With gifts loaded, the bottom sheet opens unless a call with the same key came within
        // 1500 ms. With no gifts, a list request is made and the user must tap again once it
        // arrives.
        ArrayList<GiftItem> gifts = this.giftList;
        if (gifts != null && gifts.size() > 0) {
            if (!CommonUtils.isDuplicateCall(1500, decodeString(decodeString(decodeString(""))))) {
                dialog = DialogHelper.showBottomSheet(this, this.giftList, new VariousInteractiveCallback(this));
            }
        } else {
            giftRequest.requestList();
        }
    }

    @Override
    public final int getLayoutId() {
        return 2131492980;
    }

    /**
     * The adapter reads the outer fragments and pageTitles on each call instead of copying them.
     * TabLoadReceiver replaces both lists and then installs a new adapter, so the pager sees the
     * new pages.
     */
    public final class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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
            return pageTitles.get(position);
        }
    }

    public final class MessageReceiver extends BroadcastReceiver {
        public static String decode(String str) {
            byte[] decoded = Base64.getDecoder().decode(str);
            for (int i = 0; i < decoded.length; i++) {
                decoded[i] ^= 0x6F;
            }
            return new String(decoded);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {

            // A gift broadcast plays the named animation only when its extra is non-empty. Any
            // other action, which here is ACTION_EXIT_ROOM, shows a toast, starts MainActivity in
            // a new task and finishes this screen.
            if (intent.getAction().equals(DeviceInfoHelper.ACTION_GIFT_EFFECT)) {
                String notice = intent.getStringExtra(decode(decode(decode(""))));
                if (!TextUtils.isEmpty(notice)) {
                    DialogHelper.showSvgaDialog(VariousInteractiveActivity.this, notice);
                }
            } else {
                Toast.makeText(context, getString(2131821213), Toast.LENGTH_SHORT).show();
                Intent logoutIntent = new Intent(context, MainActivity.class);
                logoutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(logoutIntent);
                finish();
            }
        }
    }

    /**
     * 连接状态
     */
    public final class JoinStateReceiver extends BroadcastReceiver {
        public static String decode(String str) {
            byte[] decoded = Base64.getDecoder().decode(str);
            for (int i = 0; i < decoded.length; i++) {
                decoded[i] ^= 0x6F;
            }
            return new String(decoded);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Maps the partner's join state to the call views. A missing extra makes stateValue
            // null, and equals then throws NullPointerException.
            String stateValue = intent.getStringExtra(decode(decode(decode(""))));

            // First state: shows the label and description that onJoinChannel's video branch
            // checks before inviting, and hides the audio-call toggle.
            if (stateValue.equals(decode(decode(decode(""))))) {
                stateLabel.setText(getString(2131821616));
                stateDesc.setText(getString(2131821617));
                stateDesc.setVisibility(View.VISIBLE);
                callToggleLayout.setVisibility(View.GONE);
            } else if (stateValue.equals(decode(decode(decode(""))))) {
                // Second state: performs the full idle reset used by didHangup, including leaving
                // the NERtc channel, but sends no signal back, and then shows a toast.
                callToggleLayout.setVisibility(View.VISIBLE);
                callState.setText(getString(2131821395));
                videoCallLayout.setVisibility(View.VISIBLE);
                stateLabel.setText(getString(2131821615));
                stateDesc.setVisibility(View.GONE);
                isCalling = false;

                NERtcEx.getInstance().leaveChannel();
                isRemoteJoined = false;
                idleLayout.setVisibility(View.VISIBLE);
                localVideoView.setVisibility(View.GONE);
                remoteVideoView.setVisibility(View.GONE);
                callingLayout.setVisibility(View.GONE);
                Toast.makeText(VariousInteractiveActivity.this, getString(2131821206), Toast.LENGTH_SHORT).show();
            } else {
                // Any other state sets the callState text that onJoinChannel's audio branch checks
                // before inviting, and hides the video-call entry.
                callState.setText(getString(2131821624));
                stateDesc.setText(getString(2131821625));
                stateDesc.setVisibility(View.VISIBLE);
                videoCallLayout.setVisibility(View.GONE);
            }
        }
    }

    public final class TabLoadReceiver extends BroadcastReceiver {
        public static String decode(String str) {
            byte[] decoded = Base64.getDecoder().decode(str);
            for (int i = 0; i < decoded.length; i++) {
                decoded[i] ^= 0x6F;
            }
            return new String(decoded);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // A broadcast that arrives within 1000 ms of the previous one with the same key is
            // dropped. This keeps the pager from being rebuilt twice in a row.
            if (CommonUtils.isDuplicateCall(1000, decode(decode(decode(""))))) {
                return;
            }
            String mac = intent.getStringExtra(decode(decode(decode(""))));

            // New lists replace the old ones, and a new adapter is installed below. In the server
            // path the lists stay empty until the response arrives.
            pageTitles = new ArrayList<>();
            fragments = new ArrayList<>();

            BleDevice device = MyApplication.connectedDevice;

            // Two known values give a control page first, while a third gives a HomeFragment
            // first. Both local layouts then add a mode-3 ClassicModeFragment, an optional
            // MuseMode, a SlideFragment and a ShakePatternFragment. Any other value is looked up
            // on the server.
            if (mac.equals(decode(decode(decode("")))) || mac.equals(decode(decode(decode(""))))) {
                pageTitles.add(getString(2131821212));
                fragments.add(new ControlFragment());
                pageTitles.add(getString(2131821212));
                ClassicModeFragment classic = new ClassicModeFragment();
                classic.mode = 3;
                fragments.add(classic);
                // MuseMode is added only when the connected device's name contains the first
                // marker or starts with one of the other two. A null device or a null name skips
                // it.
                if (device != null && device.getName() != null && (device.getName().contains(decode(decode(decode(""))))
                        || device.getName().startsWith(decode(decode(decode(""))))
                        || device.getName().startsWith(decode(decode(decode("")))))) {
                    pageTitles.add(getString(2131821102));
                    fragments.add(new MuseMode());
                }
                pageTitles.add(getString(2131821277));
                fragments.add(new SlideFragment());

                pageTitles.add(getString(2131821558));
                fragments.add(new ShakePatternFragment());

                View fragmentView = getWindow().getDecorView();
                NoScrollViewPager viewPager = fragmentView.findViewById(2131298388);
                pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
                viewPager.setAdapter(pagerAdapter);
                // The offscreen limit equals the page count, so every page stays alive. For
                // example, five pages give a limit of five.
                viewPager.setOffscreenPageLimit(fragments.size());
                SlidingTabLayout tabLayout = fragmentView.findViewById(2131297859);
                tabLayout.setViewPager(viewPager);
                viewPager.setCurrentItem(0);
                noDataHint.setVisibility(View.GONE);
            } else if (mac.equals(decode(decode(decode(""))))) {

                pageTitles.add(getString(2131821584));
                fragments.add(new HomeFragment());
                pageTitles.add(getString(2131821212));
                ClassicModeFragment classic3 = new ClassicModeFragment();
                classic3.mode = 3;
                fragments.add(classic3);
                if (device != null && device.getName() != null && (device.getName().contains(decode(decode(decode(""))))
                        || device.getName().startsWith(decode(decode(decode(""))))
                        || device.getName().startsWith(decode(decode(decode("")))))) {
                    pageTitles.add(getString(2131821102));
                    fragments.add(new MuseMode());
                }
                pageTitles.add(getString(2131821277));
                fragments.add(new SlideFragment());

                pageTitles.add(getString(2131821558));
                fragments.add(new ShakePatternFragment());

                View fragmentView3 = getWindow().getDecorView();
                ViewPager viewPager2 = fragmentView3.findViewById(2131298388);
                pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
                viewPager2.setAdapter(pagerAdapter);
                viewPager2.setOffscreenPageLimit(fragments.size());
                SlidingTabLayout tabLayout2 = fragmentView3.findViewById(2131297859);
                tabLayout2.setViewPager(viewPager2);
                viewPager2.setCurrentItem(0);
                noDataHint.setVisibility(View.GONE);
            } else {

                // The value is stored as MyApplication.bleAddress before the request is sent, so
                // it is set even if the request fails.
                String url = ApiUrls.listUrl + decode(decode(decode("")))
                        + mac;
                MyApplication.bleAddress = mac;
                HttpClient.request(decode(decode(decode(""))), url, true, new HttpClient.ConversationListener() {
                    public static String decode(String str) {
                        byte[] decoded = Base64.getDecoder().decode(str);
                        for (int i = 0; i < decoded.length; i++) {
                            decoded[i] ^= 0x6F;
                        }
                        return new String(decoded);
                    }

                    @Override
                    public final void onFailure(String error) {
                        Toast.makeText(VariousInteractiveActivity.this, 2131821455, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public final void onSuccess(String content) {
                        JSONObject resultObj;
                        JSONObject result;
                        String funcKey;
                        boolean hasFunc;
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            ResponseHeader header = (ResponseHeader) androidx.activity.n_2.E(ResponseHeader.class,
                                    androidx.activity.n_2.s(content, decode(decode(decode("")))));
                            // A failed header shows the server message and adds no pages, so the
                            // pager keeps its earlier adapter.
                            if (!header.isResult()) {
                                ToastUtils.showLongToast(header.getMessage());
                                return;
                            }
                            resultObj = jsonObject.getJSONObject(decode(decode(decode(""))));
                            result = resultObj.getJSONObject(decode(decode(decode(""))));
                            String funcString = resultObj.getString(decode(decode(decode(""))));
                            funcKey = DeviceInfoHelper.FUNC_PATTERN;
                            // The function flag is trusted only when its key appears in the
                            // function string. The getBoolean on result is then expected to find
                            // it.
                            hasFunc = funcString.contains(funcKey);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                            // The first table entry picks the pattern page. For example, a value
                            // of 150 (above 100) gives TimeModeFragment, 3 gives a
                            // ClassicModeFragment with mode 3, and 2 gives HomeFragment. An empty
                            // table adds no pattern page.
                            if (hasFunc && result.getBoolean(funcKey)) {
                                JSONArray table = resultObj.getJSONArray(decode(decode(decode(""))));

                                if (table.length() > 0) {
                                    // optInt yields 0 for a missing value, while the getInt calls
                                    // below throw JSONException, which the catch at the end
                                    // prints.
                                    if (table.optJSONObject(0).optInt(decode(decode(decode("")))) > 100) {
                                        getActivity().pageTitles.add(getString(2131821212));
                                        getActivity().fragments.add(new TimeModeFragment());
                                    } else if (table.getJSONObject(0).getInt(decode(decode(decode("")))) != 2) {
                                        ClassicModeFragment classic = new ClassicModeFragment();
                                        classic.mode = table.getJSONObject(0).getInt(decode(decode(decode(""))));
                                        getActivity().pageTitles.add(getString(2131821212));
                                        getActivity().fragments.add(classic);
                                    } else {
                                        getActivity().pageTitles.add(getString(2131821584));
                                        getActivity().fragments.add(new HomeFragment());
                                    }
                                }
                            }
                            DeviceInfo bindInfo = MyApplication.bindInfo;
                            if (null != bindInfo) {
                                // The bound device's function JSON, when present, replaces
                                // extraJson before the music check.
                                getActivity().extraJson = bindInfo.getFunc();
                            }
                            String extra = getActivity().extraJson;
                            if (extra != null) {
                                String musicKey = DeviceInfoHelper.FUNC_MUSIC;
                                // The music page needs both the key in the text and a true flag. A
                                // text that only mentions the key is not enough.
                                if (extra.contains(musicKey) && new JSONObject(getActivity().extraJson).optBoolean(musicKey)) {
                                    getActivity().pageTitles.add(getString(2131821102));
                                    getActivity().fragments.add(new MuseMode());
                                }
                            }
                            // This path adds DelimitFragment, where the local paths add
                            // SlideFragment. ShakePatternFragment is last in all three paths.
                            getActivity().pageTitles.add(getString(2131821277));
                            getActivity().fragments.add(new DelimitFragment());
                            getActivity().pageTitles.add(getString(2131821558));
                            getActivity().fragments.add(new ShakePatternFragment());

                            View fragView = getActivity().getWindow().getDecorView();
                            ViewPager viewPager = fragView.findViewById(2131298388);
                            getActivity().pagerAdapter = new TabPagerAdapter(getActivity().getSupportFragmentManager());
                            viewPager.setAdapter(getActivity().pagerAdapter);
                            viewPager.setOffscreenPageLimit(getActivity().fragments.size());
                            SlidingTabLayout tabLayout = fragView.findViewById(2131297859);
                            tabLayout.setViewPager(viewPager);
                            viewPager.setCurrentItem(0);
                            getActivity().noDataHint.setVisibility(View.GONE);
                            // Unlike the local paths, this success handler shows the tab container
                            // and the toast itself, because the return below skips the shared
                            // code.
                            getActivity().tabContainer.setVisibility(View.VISIBLE);
                            Context activityContext = getActivity();
                            Toast.makeText(activityContext, activityContext.getString(2131821238), Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Returns at once. The request runs asynchronously, and the shared tail below must
                // not run before the pages exist.
                return;
            }
            tabContainer.setVisibility(View.VISIBLE);
            Toast.makeText(VariousInteractiveActivity.this, getString(2131821238), Toast.LENGTH_SHORT).show();
        }

        /**
         * Gives the anonymous response listener a named way to reach the outer activity.
         */
        final VariousInteractiveActivity getActivity() {
            return VariousInteractiveActivity.this;
        }
    }

    public final class KeyCommandReceiver extends BroadcastReceiver {
        public static String decode(String str) {
            byte[] decoded = Base64.getDecoder().decode(str);
            for (int i = 0; i < decoded.length; i++) {
                decoded[i] ^= 0x6F;
            }
            return new String(decoded);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {

            // A key command carries its own command text. It is advertised in mode 0 in broadcast
            // mode, or converted to bytes and written to the connection otherwise.
            if (intent.getAction().equals(DeviceInfoHelper.ACTION_KEY_COMMAND)) {
                String command = intent.getStringExtra(decode(decode(decode(""))));

                if (MyApplication.broadcastMode) {
                    BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildCommand(command));
                } else {
                    DeviceCommands.sendBytes(DeviceCommands.toBytes(command));
                }
                return;
            }

            // In broadcast mode the value is matched against fixed constants. The first nine
            // matches and the last advertise in mode 2, and the five in between in mode 0. A value
            // that matches nothing advertises nothing.
            if (MyApplication.broadcastMode) {
                String value = intent.getStringExtra(decode(decode(decode(""))));
                if (value.equals(decode(decode(decode(""))))) {
                    BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildCommand(decode(decode(decode("")))));
                } else if (value.equals(decode(decode(decode(""))))) {
                    BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildCommand(decode(decode(decode("")))));
                } else if (value.equals(decode(decode(decode(""))))) {
                    BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildCommand(decode(decode(decode("")))));
                } else if (value.equals(decode(decode(decode(""))))) {
                    BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildCommand(decode(decode(decode("")))));
                } else if (value.equals(decode(decode(decode(""))))) {
                    BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildCommand(decode(decode(decode("")))));
                } else if (value.equals(decode(decode(decode(""))))) {
                    BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildCommand(decode(decode(decode("")))));
                } else if (value.equals(decode(decode(decode(""))))) {
                    BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildCommand(decode(decode(decode("")))));
                } else if (value.equals(decode(decode(decode(""))))) {
                    BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildCommand(decode(decode(decode("")))));
                } else if (value.equals(decode(decode(decode(""))))) {
                    BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildCommand(decode(decode(decode("")))));
                } else if (value.equals(decode(decode(decode(""))))) {
                    BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildCommand(decode(decode(decode("")))));
                } else if (value.equals(decode(decode(decode(""))))) {
                    BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildCommand(decode(decode(decode("")))));
                } else if (value.equals(decode(decode(decode(""))))) {
                    BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildCommand(decode(decode(decode("")))));
                } else if (value.equals(decode(decode(decode(""))))) {
                    BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildCommand(decode(decode(decode("")))));
                } else if (value.equals(decode(decode(decode(""))))) {
                    BleAdvertiser.getInstance().startAdvertising(0, DeviceCommands.buildCommand(decode(decode(decode("")))));
                } else if (value.equals(decode(decode(decode(""))))) {
                    BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildCommand(decode(decode(decode("")))));
                }
            } else if (MyApplication.connectedDevice != null) {
                // With a connection, the value is parsed as an int and sent as {key, 0}. Keys 51
                // to 55 are raised by 30, so 53 becomes {83, 0} while 7 stays {7, 0}. A key above
                // 127 wraps in the byte cast, so 200 becomes -56.
                int key = Integer.parseInt(intent.getStringExtra(decode(decode(decode("")))));
                byte[] bytes = {(byte) key, 0};

                switch (key) {
                    case 51:
                        bytes = new byte[]{81, 0};
                        break;
                    case 52:
                        bytes = new byte[]{82, 0};
                        break;
                    case 53:
                        bytes = new byte[]{83, 0};
                        break;
                    case 54:
                        bytes = new byte[]{84, 0};
                        break;
                    case 55:
                        bytes = new byte[]{85, 0};
                        break;
                    default:
                        break;
                }

                DeviceCommands.sendBytes(bytes);
            }
        }
    }

    public final class CommandReceiver extends BroadcastReceiver {
        public static String decode(String str) {
            byte[] decoded = Base64.getDecoder().decode(str);
            for (int i = 0; i < decoded.length; i++) {
                decoded[i] ^= 0x6F;
            }
            return new String(decoded);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (MyApplication.broadcastMode) {
                // keyType is matched in two steps: its hashCode picks a case, then Utils.matches
                // compares the full text. This sets index from 0 to 20, and any key without a
                // match leaves index at -1.
                String keyType = intent.getStringExtra(decode(decode(decode(""))));
                int index = -1;
                String command = "";
                // keys are matched on their hash first, then on the full text
                switch (keyType.hashCode()) {
                    case 48: if (Utils.matches("", keyType)) index = 9; break;
                    case 49: if (Utils.matches("", keyType)) index = 0; break;
                    case 50: if (Utils.matches("", keyType)) index = 1; break;
                    case 51: if (Utils.matches("", keyType)) index = 2; break;
                    case 52: if (Utils.matches("", keyType)) index = 3; break;
                    case 53: if (Utils.matches("", keyType)) index = 4; break;
                    case 54: if (Utils.matches("", keyType)) index = 5; break;
                    case 55: if (Utils.matches("", keyType)) index = 6; break;
                    case 56: if (Utils.matches("", keyType)) index = 7; break;
                    case 57: if (Utils.matches("", keyType)) index = 8; break;
                    case 1568: if (Utils.matches("", keyType)) index = 10; break;
                    case 1569: if (Utils.matches("", keyType)) index = 11; break;
                    case 1570: if (Utils.matches("", keyType)) index = 12; break;
                    case 1571: if (Utils.matches("", keyType)) index = 13; break;
                    case 1572: if (Utils.matches("", keyType)) index = 14; break;
                    case 1573: if (Utils.matches("", keyType)) index = 15; break;
                    case 1574: if (Utils.matches("", keyType)) index = 16; break;
                    case 1575: if (Utils.matches("", keyType)) index = 17; break;
                    case 1576: if (Utils.matches("", keyType)) index = 18; break;
                    case 1598: if (Utils.matches("", keyType)) index = 19; break;
                    case 1629: if (Utils.matches("", keyType)) index = 20; break;
                    default: break;
                }
                BleAdvertiser advertiser;
                int mode;
                switch (index) {
                    // Every index advertises in mode 2 except index 2, which uses mode 3.
                    case 0: mode = 2; advertiser = BleAdvertiser.getInstance(); command = ""; break;
                    case 1: mode = 2; advertiser = BleAdvertiser.getInstance(); command = ""; break;
                    case 2: advertiser = BleAdvertiser.getInstance(); command = ""; mode = 3; break;
                    case 3: mode = 2; advertiser = BleAdvertiser.getInstance(); command = ""; break;
                    case 4: mode = 2; advertiser = BleAdvertiser.getInstance(); command = ""; break;
                    case 5: mode = 2; advertiser = BleAdvertiser.getInstance(); command = ""; break;
                    case 6: mode = 2; advertiser = BleAdvertiser.getInstance(); command = ""; break;
                    case 7: mode = 2; advertiser = BleAdvertiser.getInstance(); command = ""; break;
                    case 8: mode = 2; advertiser = BleAdvertiser.getInstance(); command = ""; break;
                    // Index 9 sets no command, so the value assigned when command was declared is
                    // advertised.
                    case 9: mode = 2; advertiser = BleAdvertiser.getInstance(); break;
                    case 10: mode = 2; advertiser = BleAdvertiser.getInstance(); command = ""; break;
                    case 11: mode = 2; advertiser = BleAdvertiser.getInstance(); command = ""; break;
                    case 12: mode = 2; advertiser = BleAdvertiser.getInstance(); command = ""; break;
                    case 13: mode = 2; advertiser = BleAdvertiser.getInstance(); command = ""; break;
                    case 14: mode = 2; advertiser = BleAdvertiser.getInstance(); command = ""; break;
                    case 15: mode = 2; advertiser = BleAdvertiser.getInstance(); command = ""; break;
                    case 16: mode = 2; advertiser = BleAdvertiser.getInstance(); command = ""; break;
                    case 17: mode = 2; advertiser = BleAdvertiser.getInstance(); command = ""; break;
                    case 18: mode = 2; advertiser = BleAdvertiser.getInstance(); command = ""; break;
                    case 19: mode = 2; advertiser = BleAdvertiser.getInstance(); command = ""; break;
                    case 20: advertiser = BleAdvertiser.getInstance(); command = ""; mode = 2; break;
                    // An unmatched key returns before advertising, so the previous advertisement
                    // is left as it was.
                    default:
                        return;
                }
                // Shortcuts.advertise receives the command, the advertiser and the mode chosen by
                // the index switch.
                Shortcuts.advertise(command, advertiser, mode);
            } else if (MyApplication.connectedDevice != null) {
                String keyType = intent.getStringExtra(decode(decode(decode(""))));
                int index = -1;
                // The same two-step match as the broadcast branch produces the same indices for
                // the same keys.
                switch (keyType.hashCode()) {
                    case 48: if (Utils.matches("", keyType)) index = 9; break;
                    case 49: if (Utils.matches("", keyType)) index = 0; break;
                    case 50: if (Utils.matches("", keyType)) index = 1; break;
                    case 51: if (Utils.matches("", keyType)) index = 2; break;
                    case 52: if (Utils.matches("", keyType)) index = 3; break;
                    case 53: if (Utils.matches("", keyType)) index = 4; break;
                    case 54: if (Utils.matches("", keyType)) index = 5; break;
                    case 55: if (Utils.matches("", keyType)) index = 6; break;
                    case 56: if (Utils.matches("", keyType)) index = 7; break;
                    case 57: if (Utils.matches("", keyType)) index = 8; break;
                    case 1568: if (Utils.matches("", keyType)) index = 10; break;
                    case 1569: if (Utils.matches("", keyType)) index = 11; break;
                    case 1570: if (Utils.matches("", keyType)) index = 12; break;
                    case 1571: if (Utils.matches("", keyType)) index = 13; break;
                    case 1572: if (Utils.matches("", keyType)) index = 14; break;
                    case 1573: if (Utils.matches("", keyType)) index = 15; break;
                    case 1574: if (Utils.matches("", keyType)) index = 16; break;
                    case 1575: if (Utils.matches("", keyType)) index = 17; break;
                    case 1576: if (Utils.matches("", keyType)) index = 18; break;
                    case 1598: if (Utils.matches("", keyType)) index = 19; break;
                    case 1629: if (Utils.matches("", keyType)) index = 20; break;
                    default: break;
                }
                // Each index writes its own byte array over the connection. Index 20 writes {0,
                // 0}, and an unmatched key writes nothing.
                switch (index) {
                    case 0: DeviceCommands.sendBytes(new byte[]{}); break;
                    case 1: DeviceCommands.sendBytes(new byte[]{}); break;
                    case 2: DeviceCommands.sendBytes(new byte[]{}); break;
                    case 3: DeviceCommands.sendBytes(new byte[]{}); break;
                    case 4: DeviceCommands.sendBytes(new byte[]{}); break;
                    case 5: DeviceCommands.sendBytes(new byte[]{}); break;
                    case 6: DeviceCommands.sendBytes(new byte[]{}); break;
                    case 7: DeviceCommands.sendBytes(new byte[]{}); break;
                    case 8: DeviceCommands.sendBytes(new byte[]{}); break;
                    case 9: DeviceCommands.sendBytes(new byte[]{}); break;
                    case 10: DeviceCommands.sendBytes(new byte[]{}); break;
                    case 11: DeviceCommands.sendBytes(new byte[]{}); break;
                    case 12: DeviceCommands.sendBytes(new byte[]{}); break;
                    case 13: DeviceCommands.sendBytes(new byte[]{}); break;
                    case 14: DeviceCommands.sendBytes(new byte[]{}); break;
                    case 15: DeviceCommands.sendBytes(new byte[]{}); break;
                    case 16: DeviceCommands.sendBytes(new byte[]{}); break;
                    case 17: DeviceCommands.sendBytes(new byte[]{}); break;
                    case 18: DeviceCommands.sendBytes(new byte[]{}); break;
                    case 19: DeviceCommands.sendBytes(new byte[]{}); break;
                    case 20: DeviceCommands.sendBytes(new byte[]{0, 0}); break;
                    default: break;
                }
            }
        }
    }

    public final class IntentCommandReceiver extends BroadcastReceiver {
        public static String decode(String str) {
            byte[] decoded = Base64.getDecoder().decode(str);
            for (int i = 0; i < decoded.length; i++) {
                decoded[i] ^= 0x6F;
            }
            return new String(decoded);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            receivedValue = intent.getStringExtra(decode(decode(decode(""))));
            // Raw commands are advertised in mode 2 or written as bytes. This is checked before
            // the other paths, so a raw value is never treated as an intensity.
            if (intent.getAction().equals(DeviceInfoHelper.ACTION_RAW_COMMAND)) {
                if (MyApplication.broadcastMode) {
                    BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.buildCommand(receivedValue));
                } else {
                    DeviceCommands.sendBytes(DeviceCommands.toBytes(receivedValue));
                }
            } else if (!TextUtils.isEmpty(receivedValue) && receivedValue.startsWith(decodeString(decodeString(decodeString(""))))
                    && receivedValue.length() == 10) {
                // A ten-character value with the expected prefix carries four hex pairs at
                // positions 2 to 9. For example, pairs 1A, 2B, 3C and 4D are written as {0xAA,
                // 0x1A, 0x2B, 0x3C, 0x4D}. A pair that is not hex throws NumberFormatException.
                if (MyApplication.broadcastMode) {
                    // Broadcast mode places a fixed separator before each of the four pairs and
                    // advertises the result as a payload built by DeviceCommands.buildPayload.
                    String payloadString = decodeString(decodeString(decodeString(""))) + receivedValue.substring(2, 4)
                            + decodeString(decodeString(decodeString(""))) + receivedValue.substring(4, 6)
                            + decodeString(decodeString(decodeString(""))) + receivedValue.substring(6, 8)
                            + decodeString(decodeString(decodeString(""))) + receivedValue.substring(8, 10);
                    BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands
                            .buildPayload(decodeString(decodeString(decodeString(""))), payloadString));
                } else {
                    String value = receivedValue;
                    byte[] data = {(byte) 0xAA, (byte) Integer.parseInt(value.substring(2, 4), 16),
                            (byte) Integer.parseInt(value.substring(4, 6), 16),
                            (byte) Integer.parseInt(value.substring(6, 8), 16),
                            (byte) Integer.parseInt(value.substring(8, 10), 16)};
                    DeviceCommands.sendBytes(data);
                }
            } else if (MyApplication.broadcastMode) {
                // The value is matched against ten constants to get a level from 0 to 9, or -1
                // when none matches. Every level, including -1 through the default case,
                // advertises a fixed command in mode 0.
                String value = receivedValue;
                int level;
                if (value.equals(decodeString(decodeString(decodeString(""))))) {
                    level = 0;
                } else if (value.equals(decodeString(decodeString(decodeString(""))))) {
                    level = 1;
                } else if (value.equals(decodeString(decodeString(decodeString(""))))) {
                    level = 2;
                } else if (value.equals(decodeString(decodeString(decodeString(""))))) {
                    level = 3;
                } else if (value.equals(decodeString(decodeString(decodeString(""))))) {
                    level = 4;
                } else if (value.equals(decodeString(decodeString(decodeString(""))))) {
                    level = 5;
                } else if (value.equals(decodeString(decodeString(decodeString(""))))) {
                    level = 6;
                } else if (value.equals(decodeString(decodeString(decodeString(""))))) {
                    level = 7;
                } else if (value.equals(decodeString(decodeString(decodeString(""))))) {
                    level = 8;
                } else if (value.equals(decodeString(decodeString(decodeString(""))))) {
                    level = 9;
                } else {
                    level = -1;
                }
                BleAdvertiser advertiser = BleAdvertiser.getInstance();
                switch (level) {
                    case 0:
                        advertiser.startAdvertising(0, DeviceCommands.buildCommand(decodeString(decodeString(decodeString("")))));
                        break;
                    case 1:
                        advertiser.startAdvertising(0, DeviceCommands.buildCommand(decodeString(decodeString(decodeString("")))));
                        break;
                    case 2:
                        advertiser.startAdvertising(0, DeviceCommands.buildCommand(decodeString(decodeString(decodeString("")))));
                        break;
                    case 3:
                        advertiser.startAdvertising(0, DeviceCommands.buildCommand(decodeString(decodeString(decodeString("")))));
                        break;
                    case 4:
                        advertiser.startAdvertising(0, DeviceCommands.buildCommand(decodeString(decodeString(decodeString("")))));
                        break;
                    case 5:
                        advertiser.startAdvertising(0, DeviceCommands.buildCommand(decodeString(decodeString(decodeString("")))));
                        break;
                    case 6:
                        advertiser.startAdvertising(0, DeviceCommands.buildCommand(decodeString(decodeString(decodeString("")))));
                        break;
                    case 7:
                        advertiser.startAdvertising(0, DeviceCommands.buildCommand(decodeString(decodeString(decodeString("")))));
                        break;
                    case 8:
                        advertiser.startAdvertising(0, DeviceCommands.buildCommand(decodeString(decodeString(decodeString("")))));
                        break;
                    case 9:
                        advertiser.startAdvertising(0, DeviceCommands.buildCommand(decodeString(decodeString(decodeString("")))));
                        break;
                    default:
                        advertiser.startAdvertising(0, DeviceCommands.buildCommand(decodeString(decodeString(decodeString("")))));
                        break;
                }
            } else if (MyApplication.connectedDevice != null) {
                // The intensity is capped at 10 and flagged on when positive. For example, 7 gives
                // {7, 1}, 15 gives {10, 1}, 0 gives {0, 0} and -3 gives {-3, 0}. Text that is not
                // a number throws NumberFormatException.
                int intensity = Integer.parseInt(receivedValue);
                Logger.log(decodeString(decodeString(decodeString(""))) + intensity);
                if (intensity > 0) {
                    DeviceCommands.sendBytes(new byte[]{(byte) (intensity <= 10 ? intensity : 10), 1});
                } else {
                    DeviceCommands.sendBytes(new byte[]{(byte) intensity, 0});
                }
            }
        }
    }

    public final class ChatReceiver extends BroadcastReceiver {
        public static String decode(String str) {
            byte[] decoded = Base64.getDecoder().decode(str);
            for (int i = 0; i < decoded.length; i++) {
                decoded[i] ^= 0x6F;
            }
            return new String(decoded);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // An incoming line shows the overlay and restarts the 15-second hide timer, the same
            // way textChatSend does for local lines.
            liveChat.setVisibility(View.VISIBLE);
            Handler handler = mHandler;
            if (handler != null) {
                handler.removeMessages(CLEAR_CHAT);
                handler.sendEmptyMessageDelayed(CLEAR_CHAT, 15000L);
            }
            ChatMessageInfo chatMessageInfo = new ChatMessageInfo();
            chatMessageInfo.isSelfSent = false;
            chatMessageInfo.extra = intent.getStringExtra(decode(decode(decode(""))));
            liveChat.addMessage(chatMessageInfo);
        }
    }

    public final class SignalReceiver extends BroadcastReceiver {
        public static String decode(String str) {
            byte[] decoded = Base64.getDecoder().decode(str);
            for (int i = 0; i < decoded.length; i++) {
                decoded[i] ^= 0x6F;
            }
            return new String(decoded);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // A missing extra reads as -1. Only values 1 and 2 act, and every other value is
            // ignored.
            int signal = intent.getIntExtra(DeviceInfoHelper.ACTION_SIGNAL, -1);

            if (signal == 1) {
                ToastUtils.showLongToast(getString(2131821299));
            } else if (signal == 2) {
                // Signal 2 is ignored until bind info exists. Otherwise the status icon,
                // isConnected and the toast are updated together.
                if (null == MyApplication.bindInfo) {
                    return;
                }
                statusIndicator.setImageResource(2131624048);
                isConnected = true;
                Toast.makeText(VariousInteractiveActivity.this, getString(2131821237), Toast.LENGTH_SHORT).show();
                String barCode = MyApplication.bindInfo.getBarCode();
                // A barcode containing any of the three markers shows the heating button at once.
                // Any other barcode shows it only when the device's function JSON holds a true
                // heating flag. A JSON parse failure leaves the button as it was.
                if (!barCode.contains(decode(decode(decode(""))))
                        && !barCode.contains(decode(decode(decode(""))))
                        && !barCode.contains(decode(decode(decode(""))))) {
                    extraJson = MyApplication.bindInfo.getFunc();

                    try {
                        extraInfo = new JSONObject(extraJson);
                        if (extraJson.contains(decode(decode(decode(""))))
                                && extraInfo.getBoolean(decode(decode(decode(""))))) {
                            heatingBtn.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    heatingBtn.setVisibility(View.VISIBLE);
                }
                // Tells the partner that the device is connected, with a stored key and the
                // barcode as the code.
                sendMessage(decode(decode(decode(""))),
                        PrefsHelper.getString(decode(decode(decode(""))), decode(decode(decode("")))),
                        DeviceInfoHelper.ACTION_DEVICE_CONNECTED, barCode);
            }
        }
    }

    /**
     * Scheduled from init one second after the startup advertisement. It runs on the Timer thread
     * and only stops advertising.
     */
    public static final class InitAdvertisingTask extends TimerTask {
        @Override
        public void run() {
            BleAdvertiser.getInstance().stopAdvertising();
        }
    }

    /**
     * Scheduled from onDestroy one second after the final advertisement, so that advertisement is
     * broadcast briefly and then stopped.
     */
    public static final class StopAdvertisingTask extends TimerTask {
        @Override
        public void run() {
            BleAdvertiser.getInstance().stopAdvertising();
        }
    }

    /**
     * Holds the activity weakly, so a pending timer does not keep a destroyed activity alive. run
     * executes on the Timer thread, so view work is handed to the UI thread.
     */
    public static final class UiUpdateTask extends TimerTask {

        private final WeakReference<VariousInteractiveActivity> reference;

        public UiUpdateTask(VariousInteractiveActivity owner) {
            reference = new WeakReference<>(owner);
        }

        @Override
        public void run() {
            VariousInteractiveActivity activity = reference.get();
            if (null != activity) {
                activity.runOnUiThread(new DialogDispatcher(activity));
            }
        }
    }

    public static final class DialogDispatcher implements Runnable {

        private final WeakReference<VariousInteractiveActivity> reference;

        /**
         * Also weakly held, because the posted runnable may run after the activity has gone.
         */
        public DialogDispatcher(VariousInteractiveActivity owner) {
            reference = new WeakReference<>(owner);
        }

        @Override
        public void run() {
            VariousInteractiveActivity activity = reference.get();
            if (null != activity) {
                // Without a remote video user, the calling layout is hidden and callState is
                // shown. Once the partner has joined in video, the reverse is shown.
                if (!activity.isRemoteJoined) {
                    activity.callingLayout.setVisibility(View.GONE);
                    activity.callState.setVisibility(View.VISIBLE);
                } else {
                    activity.callingLayout.setVisibility(View.VISIBLE);
                    activity.callState.setVisibility(View.GONE);
                }
            }
        }
    }
}
