/*
 * Runs a one-to-one chat screen. initOthers binds the views, reads the conversation target and
 * options from the intent extras, registers a receiver and creates the presenters; initEvents
 * depends on all of that, so initOthers must run first. initEvents then sends the opening requests
 * and sets up the ChatLayout message list. Server replies arrive later through onEventReceived,
 * which dispatches on the response type and its tag to fill shared fields such as currentUser2,
 * chatCounts, giftItems and badgeText. Later actions read those fields: showRechargeDialog prices
 * a call from them, and the gift sheet needs giftItems to be loaded.
 */
package com.lantelor.lovespouse.common.im.chat;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.AccountListResponse;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.ChatCounts;
import com.lantelor.lovespouse.common.bean.CountryInfo;
import com.lantelor.lovespouse.common.bean.DriftBottle;
import com.lantelor.lovespouse.common.bean.FrequencyResponse;
import com.lantelor.lovespouse.common.bean.GiftItem;
import com.lantelor.lovespouse.common.bean.GiftListResponse;
import com.lantelor.lovespouse.common.bean.ProductInfo;
import com.lantelor.lovespouse.common.bean.ReportListResponse;
import com.lantelor.lovespouse.common.bean.RoomEnterResponse;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.im.chat.layout.message.MessageLayout;
import com.lantelor.lovespouse.common.im.chat.layout.message.MessageProperties;
import com.lantelor.lovespouse.common.im.chat.layout.message.ChatMessageLayout;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogDismissClickListener;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.KeyboardHeightObserver;
import com.lantelor.lovespouse.common.utils.OptionClickListener;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.SpouseResponseParser;
import com.lantelor.lovespouse.http.model.ChatResponseHandler;
import com.lantelor.lovespouse.http.model.GsonResultParser;
import com.lantelor.lovespouse.http.model.FriendResponseHandler;
import com.lantelor.lovespouse.module.hd.CallAnswerActivity;
import com.lantelor.lovespouse.module.msg.WorldMsgActivity;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;

import app.presenter.OrderRemote;
import app.presenter.SpouseRepository;
import presenter.ImSyncCallback;
import app.presenter.ProfilePresenter2;
import app.presenter.ProfileSyncCallback;
import app.presenter.SettingsRepository;
import app.presenter.SettingsPresenter;

import listener.ChatDialogListener;
import app.ui.ChatResultCallback;
import app.ui.ChatUserInfoCallback;
import app.ui.ChatActionListener;
import app.ui.FriendInfoCallback;
import app.ui.FriendListCallback;

import app.base.ChatTarget;

import app.base2.ApiUrls;
import app.base2.BaseActivity;

import app.widget.GiftDialogFragment;
import app.action.ContactItem;
import androidx.activity.result.contract.ActivityResultContracts;
import app.listeners.DialogUtils;
import app.chat.MessageCallback;
import util.Logger2;
import util.WindowUtils;
import app.permission.PermissionRequest;
import app.capture.ui.AudioPlayer;
import contract.BaseView;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends BaseActivity implements BaseView {

    /**
     * Composite chat view. It holds the message list, its adapter and the input layout that the
     * rest of this class configures and drives.
     */
    @BindView(2131296482)
    ChatLayout mChatLayout;

    @BindView(2131296483)
    RelativeLayout chatLayout;

    @BindView(2131296917)
    ImageView ivGq;

    @BindView(2131296959)
    ImageView ivMoreUserInfo;

    @BindView(2131297007)
    ImageView ivSex;

    @BindView(2131296872)
    ImageView ivCz;

    @BindView(2131296934)
    ImageView ivJb;

    @BindView(2131298313)
    TextView tvTitle;

    @BindView(2131298291)
    TextView tvZd;

    @BindView(2131296894)
    ImageView ivDr;

    @BindView(2131298124)
    TextView tvOnline;

    /**
     * Set by showGiftDialog. ChatActivityDialogCallback dismisses it when a gift is chosen.
     */
    public GiftDialogFragment menuDialog;
    /**
     * The most recent dialog this screen opened; each new dialog overwrites the reference.
     */
    public Dialog dialog;
    /**
     * Owned by ChatActivityDialogCallback.showRetryDialog, which dismisses any visible one before
     * replacing it.
     */
    public Dialog retryDialog;
    public IntentFilter receiverFilter;
    public ChatReceiver receiver;
    /**
     * The gift picked in the bottom sheet. Its name is shown once the matching GiftListResponse
     * (case 1) arrives.
     */
    public GiftItem currentItem;
    /**
     * Starts from the intent extras and is overwritten with currentUser2.getNameState() when the
     * peer profile arrives. A value of zero can lead to the blurred title.
     */
    public int sourceType = 0;
    /**
     * Price table from a UserResponse (case 2). While it is null, the call dialog keeps the
     * layout's own price text.
     */
    public ChatCounts chatCounts;
    public SettingsRepository relationPresenter;
    public SpouseRepository imPresenter;
    /**
     * Bottle data passed in the extras. When present for a friend, it is bound directly instead of
     * being fetched.
     */
    public DriftBottle chatInfo;
    /**
     * Conversation target. Its id must be a decimal integer string, because most requests pass it
     * through Integer.parseInt.
     */
    public ChatTarget userInfo;
    /**
     * Peer profile filled by UserResponse case 1. showRechargeDialog can only price a call once
     * this is set.
     */
    public UserProfile3 currentUser2;
    /**
     * When this extra is present, the screen is read-only and the more-info button is hidden.
     */
    public ProductInfo friendInfo;
    public SettingsPresenter historyLoader;
    public ProfilePresenter2 friendPresenter;
    public OrderRemote chatPresenter;
    public boolean blocked;
    /**
     * Read from preferences in initOthers. It is appended to conversationId to form the preference
     * key under which translation text is stored.
     */
    public String sessionKey;
    public ArrayList<GiftItem> giftItems = new ArrayList<>();
    /**
     * When true, tapping the more-info button opens no settings dialog.
     */
    public boolean readOnly;
    /**
     * Selects the call kind. The value 2 picks video prices and the video dialog layout; any other
     * value uses the interactive price.
     */
    public int callType;
    public HashMap<String, Boolean> flagMap = new HashMap<>();
    public HashMap<String, String> settingsMap = new HashMap<>();
    /**
     * Filled by the IM SDK callbacks. Its remark, or the nickname as fallback, titles the settings
     * dialog, and isBlackList picks the dialog mode.
     */
    public final ContactItem chatSettings = new ContactItem();
    /**
     * Combined with sessionKey to build the translation preference key. Saving a translation is
     * skipped while this is empty.
     */
    public String conversationId;
    public MessageCallback refreshHelper;
    /**
     * Set once initEvents has built the layout and cleared in onStop, so onResume rebuilds the
     * conversation only after the screen was stopped.
     */
    public boolean chatShown;
    /**
     * One-shot flag. sendPendingRequest clears it before posting, so each arming yields at most
     * one bottle reply request.
     */
    public boolean pendingRequest;
    /**
     * When non-empty, it is appended to the unread sync request and triggers a final sync in
     * onDestroy. A positive report id overwrites it.
     */
    public String badgeText = decodeString(decodeString(decodeString("")));
    /**
     * Initial pin state from the extras. It picks the pin label text, and its inverse is sent when
     * toggling.
     */
    public boolean pinned;
    /**
     * Static handle on the live screen. It is set in initOthers and cleared in onDestroy.
     */
    public static ChatActivity instance;
    /**
     * Read from preferences, not from the extras. It gates most of the requests in initEvents.
     */
    public boolean isFriend;
    public int unreadCount;
    /**
     * Registered in initOthers; ChatResultCallback handles the results.
     */
    public ActivityResultLauncher resultLauncher;

    /**
     * Sends the opening requests for the conversation and configures the message list. If userInfo
     * is null, the method skips everything and finishes the activity, because every later step
     * needs the target id.
     */
    @Override
    public final void initEvents() {
        // Without bottle data, it is fetched by target id and ChatUserCallback handles the reply.
        // With bottle data already supplied, it is bound at once and pendingRequest is armed.
        if (this.isFriend && this.chatInfo == null) {
            RequestHelper.postRequest(
                    decodeString(decodeString(decodeString(""))),
                    ApiUrls.BOTTLE_INFO_URL + decodeString(decodeString(decodeString(""))) + this.userInfo.id,
                    true,
                    new ChatUserCallback(this)
            );
        } else if (this.isFriend && this.chatInfo != null) {
            this.pendingRequest = true;
            this.mChatLayout.bindProfile(this.chatInfo);
        }
        // The unread sync runs here only while the world message screen is not open. The badge is
        // reset first, so the request carries no stale report id.
        if (this.isFriend && WorldMsgActivity.current == null) {
            this.badgeText = decodeString(decodeString(decodeString("")));
            syncUnread();
        }
        if (this.friendInfo != null) {
            this.readOnly = true;
            this.ivMoreUserInfo.setVisibility(View.GONE);
        }
        if (this.userInfo != null) {
            fetchChatInfo();
            if (this.isFriend) {
                // Online status is only requested when the current account is a talent.
                if (currentUser != null && currentUser.isTalent()) {
                    RequestHelper.postRequest(
                            decodeString(decodeString(decodeString(""))),
                            ApiUrls.ONLINE_STATUS_URL + decodeString(decodeString(decodeString(""))) + this.userInfo.id,
                            false,
                            new OnlineStatusCallback(this)
                    );
                }
                // submitSettings receives an object whose single field is an array containing just
                // the target id.
                JSONObject jSONObject = new JSONObject();
                JSONArray jSONArray = new JSONArray();
                try {
                    jSONArray.put(this.userInfo.id);
                    jSONObject.put(
                            decodeString(decodeString(decodeString(""))),
                            jSONArray
                    );
                    this.relationPresenter.submitSettings(jSONObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The friend check runs only when the cached config has audit visibility off, the
                // target id is non-empty and the current user is a talent. A known non-talent user
                // gets their own chat limit applied instead. A null current user gets neither.
                AppConfig AppConfig = (AppConfig) JsonCacheHelper.getInstance(this).getObject(AppConfig.class);
                if (AppConfig != null && !AppConfig.isAuditVisible() && !TextUtils.isEmpty(this.userInfo.id) && currentUser != null && currentUser.isTalent()) {
                    JSONObject jSONObject2 = new JSONObject();
                    try {
                        jSONObject2.put(
                                decodeString(decodeString(decodeString(""))),
                                Integer.parseInt(this.userInfo.id)
                        );
                        // The request is wired by hand. ProfileSyncCallback wraps the presenter,
                        // and FriendResponseHandler pairs the presenter's repository parser with
                        // that callback to process the reply.
                        ProfilePresenter2 presenter = this.friendPresenter;
                        ProfileSyncCallback syncCallback = new ProfileSyncCallback(presenter);
                        GsonResultParser model = presenter.repository;
                        RequestHelper.postJson(GsonResultParser.decode(GsonResultParser.decode(GsonResultParser.decode(""))),
                                ApiUrls.FRIEND_CHECK_URL, true, jSONObject2,
                                new FriendResponseHandler(model, syncCallback));
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                } else if (!(currentUser == null || currentUser.isTalent())) {
                    this.mChatLayout.inputLayout.setChatLimit(currentUser.getLimitMessage(), currentUser.getLimitCode());
                }
                JSONObject jSONObject3 = new JSONObject();
                try {
                    jSONObject3.put(
                            decodeString(decodeString(decodeString(""))),
                            Integer.parseInt(this.userInfo.id)
                    );
                    this.chatPresenter.submitRemark(jSONObject3);
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
            } else if (this.friendInfo == null) {
                // For a non-friend opened without product info, a save request is sent with the
                // target id if that id is non-empty. A JSON failure here is rethrown unchecked.
                JSONObject jSONObject4 = new JSONObject();
                try {
                    if (!(this.userInfo == null || TextUtils.isEmpty(this.userInfo.id))) {
                        jSONObject4.put(
                                decodeString(decodeString(decodeString(""))),
                                Integer.parseInt(this.userInfo.id)
                        );
                        this.historyLoader.requestSave(jSONObject4);
                    }
                } catch (JSONException e4) {
                    throw new RuntimeException(e4);
                }
            }
            // Marking the conversation as shown before initView keeps onResume from building it a
            // second time during the same start.
            this.chatShown = true;
            this.mChatLayout.initView();
            this.mChatLayout.setConversation(this.userInfo);
            if (this.isFriend) {
                // The pin label appears only for user type 4. Its text reflects whether the
                // conversation is currently pinned.
                if (currentUser == null || currentUser.getUserType() != 4) {
                    this.tvZd.setVisibility(View.GONE);
                } else {
                    this.tvZd.setVisibility(View.VISIBLE);
                    if (this.pinned) {
                        this.tvZd.setText(getString(2131822029));
                    } else {
                        this.tvZd.setText(getString(2131820702));
                    }
                }
            } else {
                this.ivSex.setVisibility(View.GONE);
                this.tvTitle.setText(this.userInfo.name);
            }
            // One MessageActionHandler serves as both the list's action handler and the long-click
            // listener, so every message popup goes through the same object.
            MessageLayout bVar = this.mChatLayout.messageList;
            MessageActionHandler messagePopwindow = new MessageActionHandler(this);
            bVar.actionHandler = messagePopwindow;
            bVar.messageView.longClickListener = messagePopwindow;
            Drawable drawable = MyApplication.instance.getResources().getDrawable(2131230948);
            MessageProperties.MessageLayoutConfig bubbleStyle = bVar.bubbleStyle;
            bubbleStyle.leftBubble = drawable;
            bubbleStyle.rightBubble = MyApplication.instance.getResources().getDrawable(2131230947);
            // Text colours are ARGB ints. -1 is 0xFFFFFFFF (opaque white), and -1447447 is
            // 0xFFE9E9E9 (opaque light grey).
            bubbleStyle.leftTextColor = -1;
            bubbleStyle.rightTextColor = -1447447;
            // The SDK user-info query takes a list, here holding only the target id. isBlackList
            // starts from false before the blacklist reply is handled.
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(this.userInfo.id);
            this.chatSettings.isBlackList = false;
            V2TIMManager.getInstance().getUsersInfo(arrayList, new ChatUserInfoCallback(this));
            V2TIMManager.getFriendshipManager().getBlackList(new FriendListCallback(this));
            V2TIMManager.getFriendshipManager().getFriendList(new FriendInfoCallback(this));
            // A null adapter counts as zero items. An empty or single-message conversation
            // triggers the extra action post.
            int i = 0;
            ChatMessageLayout adapter = this.mChatLayout.messageAdapter;
            if (adapter != null) {
                i = adapter.getItemCount();
            }
            if (i <= 1) {
                this.imPresenter.postAction(
                        decodeString(decodeString(decodeString("")))
                );
            }
            return;
        }
        // Reached only when userInfo is null.
        finish();
    }

    @Override
    public final void initViewModel() {
    }

    /**
     * Sends one last unread sync if a report id is pending, releases the chat layout and drops the
     * static handle. The receiver is null when initOthers returned early on missing extras, so it
     * is only unregistered when it was registered.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(this.badgeText)) {
            syncUnread();
        }
        if (this.mChatLayout != null) {
            this.mChatLayout.release();
        }
        if (this.receiver != null) {
            unregisterReceiver(this.receiver);
        }
        instance = null;
    }

    /**
     * Stops shared audio playback only when the permission is held and a player exists, then marks
     * the chat layout inactive.
     */
    @Override
    public final void onPause() {
        super.onPause();
        PermissionRequest permissionRequest = new PermissionRequest();
        String[] strArr = {decodeString(decodeString(decodeString("")))};
        if (permissionRequest.hasPermissions(strArr) && AudioPlayer.instance != null) {
            AudioPlayer.instance.stop();
        }
        this.mChatLayout.lifecycleState.active = false;
    }

    /**
     * Rebuilds the conversation if onStop cleared chatShown, and marks the layout active again.
     * Talent accounts, or an unknown current user, refresh the peer profile; other users refresh
     * the list instead. A stored bar code is sent each time, and a JSON failure is rethrown
     * unchecked.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.userInfo != null && !this.chatShown) {
            this.mChatLayout.initView();
            this.mChatLayout.setConversation(this.userInfo);
        }
        this.mChatLayout.lifecycleState.active = true;
        if (currentUser == null || currentUser.isTalent()) {
            fetchChatInfo();
        } else {
            this.chatPresenter.fetchList();
        }
        if (MyApplication.bindInfo != null && !TextUtils.isEmpty(MyApplication.bindInfo.getBarCode())) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(
                        decodeString(decodeString(decodeString(""))),
                        MyApplication.bindInfo.getBarCode()
                );
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            this.chatPresenter.submitSetting(jSONObject);
        }
    }

    /**
     * Clearing chatShown makes the next onResume call initView and setConversation again.
     */
    @Override
    public final void onStop() {
        super.onStop();
        this.chatShown = false;
    }

    /**
     * Binds the views, publishes the static instance and reports status 2. With no extras, it
     * finishes before registering the receiver or creating the presenters. RECEIVER_NOT_EXPORTED
     * limits the receiver to broadcasts sent from within this app. The presenters created at the
     * end must exist before initEvents runs.
     */
    @Override
    public final void initOthers() {
        ButterKnife.bind(this);
        instance = this;
        reportStatus(2);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        this.sessionKey = PrefsHelper.getString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
        this.receiverFilter = new IntentFilter();
        this.receiverFilter.addAction(decodeString(decodeString(decodeString(""))));
        this.receiverFilter.addAction(decodeString(decodeString(decodeString(""))));
        this.receiver = new ChatReceiver();
        registerReceiver(this.receiver, this.receiverFilter, Context.RECEIVER_NOT_EXPORTED);
        this.friendInfo = (ProductInfo) extras.getSerializable(decodeString(decodeString(decodeString(""))));
        this.userInfo = (ChatTarget) extras.getSerializable(decodeString(decodeString(decodeString(""))));
        this.chatInfo = (DriftBottle) extras.getSerializable(decodeString(decodeString(decodeString(""))));
        this.sourceType = extras.getInt(decodeString(decodeString(decodeString(""))));
        this.pinned = extras.getBoolean(decodeString(decodeString(decodeString(""))));
        this.isFriend = PrefsHelper.getBoolean(decodeString(decodeString(decodeString(""))), false);
        new KeyboardHeightObserver(this);
        this.relationPresenter = new SettingsRepository(this);
        this.imPresenter = new SpouseRepository(this);
        this.chatPresenter = new OrderRemote(this);
        this.historyLoader = new SettingsPresenter(this);
        this.friendPresenter = new ProfilePresenter2(this);
        this.settingsMap = CommonUtils.getStringMap();
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChatResultCallback(this));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final int getLayoutId() {
        return 2131492912;
    }

    /**
     * Builds the request suffix: the base value, or the prefix plus badgeText when a report id is
     * pending. The result is sent through imPresenter.
     */
    public final void syncUnread() {
        String decodeString = decodeString(decodeString(decodeString("")));
        if (!TextUtils.isEmpty(this.badgeText)) {
            decodeString = decodeString(decodeString(decodeString(""))) + this.badgeText;
        }
        this.imPresenter.sendRequest(decodeString(decodeString(decodeString(""))) + decodeString);
    }

    /**
     * Posts the bottle reply request only when pendingRequest is armed and the target id is
     * non-empty. The flag is cleared before sending, so a failed request is not retried by later
     * calls. JSON errors are only logged.
     */
    public final void sendPendingRequest() {
        if (this.pendingRequest && !TextUtils.isEmpty(this.userInfo.id)) {
            this.pendingRequest = false;
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(
                        decodeString(decodeString(decodeString(""))),
                        Integer.parseInt(this.userInfo.id)
                );
                SpouseRepository bVar = this.imPresenter;
                ImSyncCallback syncCallback = new ImSyncCallback(bVar);
                SpouseResponseParser model = bVar.api;
                RequestHelper.postJson(SpouseResponseParser.decode(SpouseResponseParser.decode(SpouseResponseParser.decode(""))),
                        ApiUrls.BOTTLE_REPLY_URL, true, jSONObject, new ChatResponseHandler(model, syncCallback));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles four views. Back finishes the activity. More-info opens the settings dialog in mode
     * 0 for a blacklisted contact and mode 2 otherwise. The pin label toggles pinning and hands
     * ChatCallback the old state. The title opens the friend home page.
     */
    @OnClick({2131296782, 2131296959, 2131298291, 2131298313})
    public void clickView(View view) {
        UserProfile3 objectCache = (UserProfile3) JsonCacheHelper.getInstance(this).getObject(UserProfile3.class);
        if (view.getId() == 2131296782) {
            finish();
        } else if (view.getId() == 2131296959) {
            if (!this.readOnly) {
                ContactItem userItem = this.chatSettings;
                this.dialog = DialogHelper.showSettingsDialog(this, TextUtils.isEmpty(userItem.remark) ? userItem.nickname : userItem.remark, userItem.isBlackList ? 0 : 2, new ChatActionListener(this, userItem, 0));
            }
        } else if (view.getId() == 2131298291) {
            // The SDK conversation id is a fixed prefix followed by the target id. The requested
            // state is the inverse of pinned; for example, false becomes true.
            String str = decodeString(decodeString(decodeString(""))) + this.userInfo.id;
            boolean z = this.pinned;
            V2TIMManager.getConversationManager().pinConversation(str, !z, new ChatCallback(this, z));
        } else if (view.getId() == 2131298313) {
            // 进入个人主页
            if (objectCache != null && objectCache.getLevel() <= 1) {
                Bundle bundle = new Bundle();
                bundle.putInt(
                        decodeString(decodeString(decodeString(""))),
                        Integer.parseInt(this.userInfo.id)
                );
                Logger2.startActivity(this, FriendHomeActivity.class, bundle);
            }
        }
    }

    @Override
    public final void showToast(String str) {
        ToastUtils.showShortToast(str);
    }

    /**
     * Every status value leads to the same call pricing dialog; the argument is ignored.
     */
    @Override
    public final void onStatusChanged(int i) {
        showRechargeDialog();
    }

    /**
     * isDuplicateCall is given 1500 and a fixed key. When it reports a repeat, no sheet is shown.
     */
    public final void showGiftDialog() {
        if (!CommonUtils.isDuplicateCall(1500, decodeString(decodeString(decodeString("")))))
            this.menuDialog = DialogHelper.showBottomSheet(this, this.giftItems, new ChatActivityDialogCallback(this));
    }

    /**
     * callType is stored before the permission check, because showRechargeDialog and the
     * room-enter handler read it later. When checkPermissions returns false, nothing else happens
     * here.
     */
    public final void requestCallPermission(int i) {
        this.callType = i;
        String[] permissions = {decodeString(decodeString(decodeString("")))};
        if (!checkPermissions(getString(2131821721), permissions, 10012)) {
            return;
        }
        SpouseRepository bVar;
        String str;
        if (i == 1) {
            bVar = this.imPresenter;
            str = "";
        } else {
            bVar = this.imPresenter;
            str = "";
        }
        bVar.postAction(decodeString(decodeString(decodeString(str))));
        showRechargeDialog();
    }

    /**
     * Requests the peer profile by target id. The reply arrives as a UserResponse and sets
     * currentUser2. A JSON failure is rethrown unchecked.
     */
    public final void fetchChatInfo() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(
                    decodeString(decodeString(decodeString(""))),
                    Integer.parseInt(this.userInfo.id)
            );
            this.chatPresenter.submitProfile(jSONObject);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Marks the target in preferences first, then reloads the current user from cache. A talent
     * calling a non-talent is charged their own price, which is zero if the peer has the matching
     * free flag, and skips the balance check. Otherwise the peer's price applies, dropping to zero
     * for a talent peer when the caller holds the free flag. Example: callType 2, peer video price
     * 30, no free flag and 20 coins gives 20 < 30, so the insufficient-balance dialog opens; with
     * 50 coins the call dialog shows 30.
     */
    public final void showRechargeDialog() {
        PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))) + this.userInfo.id, true);
        if ((currentUser = (UserProfile3) JsonCacheHelper.getInstance(this).getObject(UserProfile3.class)) != null) {
            UserProfile3 otherUser = this.currentUser2;
            if (otherUser != null) {
                int price = otherUser.getInteractivePrice();
                if (this.callType == 2) {
                    price = this.currentUser2.getVideoPrice();
                }
                if (!this.currentUser2.isTalent() && currentUser.isTalent()) {
                    if (this.callType == 2) {
                        price = currentUser.getVideoPrice();
                        if (this.currentUser2.isFreeVideo()) {
                            price = 0;
                        }
                    } else {
                        price = currentUser.getInteractivePrice();
                        if (this.currentUser2.isFreeAudio()) {
                            price = 0;
                        }
                    }
                } else {
                    if (this.currentUser2.isTalent() && (this.callType == 2 && currentUser.isFreeVideo() || this.callType == 1 && currentUser.isFreeAudio())) {
                        price = 0;
                    }
                    if (currentUser.getGoldCoin() < price) {
                        this.dialog = DialogHelper.createSimpleMessageDialog(this, getString(2131822191), getString(2131822192), new ChatDialogListener(this, 0));
                        return;
                    }
                }
                ChatCounts counts = this.chatCounts;
                int type = this.callType;
                com.google.android.exoplayer2.offline.MultiListener confirmAction = new com.google.android.exoplayer2.offline.MultiListener(this, 4);
                Dialog callDialog = new Dialog(this, 2131886381);
                callDialog.setContentView(type == 2 ? 2131493084 : 2131493045);
                Window window = callDialog.getWindow();
                WindowManager.LayoutParams params = WindowUtils.clearPadding(window, 0, 0, 0, 0);
                // -1 is MATCH_PARENT for both sizes, and gravity 48 is Gravity.TOP, so the dialog
                // fills the window from the top.
                params.width = -1;
                params.height = -1;
                params.gravity = 48;
                View confirmLayout = (RelativeLayout) DialogUtils.applyWindowAndFind(window, 48, params, callDialog, 2131297487);
                TextView tipView = (TextView) callDialog.findViewById(2131298251);
                View cancelView = (TextView) callDialog.findViewById(2131297938);
                TextView tvTextPrice = (TextView) callDialog.findViewById(2131298297);
                TextView tvVoicePrice = (TextView) callDialog.findViewById(2131298298);
                TextView tvVideoPrice = (TextView) callDialog.findViewById(2131298299);
                // Without a price table, the three price fields keep the layout's own text.
                if (counts != null) {
                    tvTextPrice.setText(String.valueOf(counts.getTenMinutePrice()));
                    tvVoicePrice.setText(String.valueOf(counts.getThirtyMinutePrice()));
                    tvVideoPrice.setText(String.valueOf(counts.getSixtyMinutePrice()));
                }
                confirmLayout.setOnClickListener(new OptionClickListener(confirmAction, 0));
                // A positive price is formatted into the tip text; a zero price shows the free
                // text instead.
                tipView.setText(price > 0 ? String.format(getString(2131821045), DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))) + price)
                        : getString(2131820941));
                cancelView.setOnClickListener(new DialogDismissClickListener(callDialog, 1));
                callDialog.setCancelable(true);
                // The dialog is only shown while the activity is not finishing, but the reference
                // is stored either way.
                if (!isFinishing()) {
                    callDialog.show();
                }
                this.dialog = callDialog;
                return;
            }
        }
        // Reached when the cached user or the peer profile is missing. Only a missing peer profile
        // triggers a fetch, and the user must act again after it arrives.
        if (this.currentUser2 == null) {
            fetchChatInfo();
        }
    }

    /**
     * Base64-decodes the input, XORs every byte with 0x6f, and builds a String with the platform
     * default charset. Callers nest it three times. Input that is not valid Base64 makes the
     * decoder throw IllegalArgumentException.
     */
    public static String decodeString(String str) {
        byte[] decode = Base64.getDecoder().decode(str);
        for (int i = 0; i < decode.length; i++) {
            decode[i] = (byte) (decode[i] ^ 0x6f);
        }
        return new String(decode);
    }

    /**
     * Handles two broadcast actions. The first opens the gift sheet. The second shows a message,
     * but only while this screen is on top.
     */
    public final class ChatReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            Logger2.logInfo(decodeString(decodeString(decodeString(""))) + intent.getAction());
            if (intent.getAction().equals(decodeString(decodeString(decodeString(""))))) {
                // With no gifts loaded, the list is requested instead. The GiftListResponse reply
                // (case 0) then opens the sheet itself.
                if (ChatActivity.this.giftItems == null || ChatActivity.this.giftItems.size() <= 0) {
                    ChatActivity.this.historyLoader.requestList();
                } else {
                    ChatActivity.this.showGiftDialog();
                }
            } else if (intent.getAction().equals(decodeString(decodeString(decodeString(""))))) {
                String tag = CommonUtils.lastKey;
                String name = ChatActivity.this.getClass().getName();
                boolean empty = TextUtils.isEmpty(name);
                int isTop = 0;
                // The message is shown only when the top activity of the first running task has
                // this class's name. The text extra must also be non-empty.
                if (!empty) {
                    // Only react while this screen is the top activity of the task
                    List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) ChatActivity.this.getSystemService(CommonUtils.decodeString(CommonUtils.decodeString(CommonUtils.decodeString("")))))
                            .getRunningTasks(1);
                    if (runningTasks != null && runningTasks.size() > 0
                            && name.equals(runningTasks.get(0).topActivity.getClassName())) {
                        isTop = 1;
                    }
                }
                if (isTop != 0) {
                    String stringExtra = intent.getStringExtra(decodeString(decodeString(decodeString(""))));
                    if (!TextUtils.isEmpty(stringExtra)) {
                        ChatActivity.this.dialog = DialogHelper.showMessageDialog(ChatActivity.this, stringExtra);
                    }
                }
            }
        }
    }

    /**
     * Routes asynchronous server replies by type, then by tag. A RoomEnterResponse either starts
     * the call screen, applies a chat limit or stores a translation. GiftListResponse,
     * ReportListResponse, AccountListResponse and FrequencyResponse update gifts, the badge, the
     * flag icon or close the screen. A UserResponse updates one of four profile or count fields.
     */
    @Override
    public final void onEventReceived(Object obj) {
        if (obj instanceof RoomEnterResponse) {
            RoomEnterResponse roomEnterResponse = (RoomEnterResponse) obj;
            if (roomEnterResponse != null && roomEnterResponse.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                // Any call screen already open is closed before a new one starts. The room id is
                // also kept globally for later use.
                if (CallAnswerActivity.instance != null) {
                    CallAnswerActivity.instance.finish();
                }
                Bundle bundle = new Bundle();
                bundle.putString(
                        decodeString(decodeString(decodeString(""))),
                        this.userInfo.id
                );
                bundle.putString(
                        decodeString(decodeString(decodeString(""))),
                        roomEnterResponse.getRoomId()
                );
                MyApplication.defaultKey = roomEnterResponse.getRoomId();
                // The boolean written here depends on callType: 1 writes false and 2 writes true.
                // Any other type omits the key.
                if (this.callType == 1) {
                    bundle.putBoolean(
                            decodeString(decodeString(decodeString(""))),
                            false
                    );
                } else if (this.callType == 2) {
                    bundle.putBoolean(
                            decodeString(decodeString(decodeString(""))),
                            true
                    );
                }
                bundle.putBoolean(
                        decodeString(decodeString(decodeString(""))),
                        true
                );
                Logger2.startActivity(this, CallAnswerActivity.class, bundle);
            } else if (roomEnterResponse != null && roomEnterResponse.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                this.mChatLayout.inputLayout.setChatLimit(roomEnterResponse.getMsg(), roomEnterResponse.getCode());
            } else if (roomEnterResponse != null && roomEnterResponse.getTag().equals(decodeString(decodeString(decodeString("")))) && !TextUtils.isEmpty(this.conversationId) && roomEnterResponse.getRoomInfo() != null) {
                PrefsHelper.saveString(this.conversationId + this.sessionKey, roomEnterResponse.getRoomInfo().getTranslation());
                if (this.mChatLayout != null && this.mChatLayout.messageAdapter != null) {
                    this.mChatLayout.messageAdapter.notifyDataSetChanged();
                }
            }
        } else if (obj == null || !(obj instanceof UserResponse)) {
            if (obj != null && (obj instanceof GiftListResponse)) {
                GiftListResponse giftListResponse = (GiftListResponse) obj;
                String action = giftListResponse.getTag();
                char c = 65535;
                // The hash narrows the tag to one candidate and equals confirms it, mapping the
                // tag to cases 0 to 2. An unmatched tag leaves c at 65535, and nothing is done.
                int hashCode = action.hashCode();
                if (hashCode != -2040498343) {
                    if (hashCode != -1367952540) {
                        if (hashCode == -122263401 && action.equals(decodeString(decodeString(decodeString(""))))) {
                            c = 2;
                        }
                    } else if (action.equals(decodeString(decodeString(decodeString("")))))
                        c = 0;
                } else if (action.equals(decodeString(decodeString(decodeString("")))))
                    c = 1;
                if (c == 0) {
                    // An empty or null gift list keeps the previous list and opens no sheet.
                    if (giftListResponse.getGifts() != null && giftListResponse.getGifts().size() > 0) {
                        this.giftItems = giftListResponse.getGifts();
                        showGiftDialog();
                    }
                } else if (c == 1) {
                    this.chatPresenter.fetchList();
                    if (this.currentItem != null) {
                        this.dialog = DialogHelper.showMessageDialog(this, this.currentItem.getName());
                    }
                } else if (c == 2) {
                    this.blocked = giftListResponse.isShow();
                }
            } else if (obj != null && (obj instanceof ReportListResponse)) {
                ReportListResponse ReportListResponse = (ReportListResponse) obj;
                // Only a positive report id replaces badgeText.
                if (ReportListResponse.getReportId() > 0) {
                    this.badgeText = String.valueOf(ReportListResponse.getReportId());
                }
            } else if (obj != null && (obj instanceof AccountListResponse)) {
                AccountListResponse AccountListResponse = (AccountListResponse) obj;
                // The flag icon is shown only when the first account has a non-blank flag value.
                if (AccountListResponse.getAccounts() != null && AccountListResponse.getAccounts().size() > 0 && !TextUtils.isEmpty(((CountryInfo) AccountListResponse.getAccounts().get(0)).getFlag().trim())) {
                    this.ivGq.setVisibility(View.VISIBLE);
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    String flag = ((CountryInfo) AccountListResponse.getAccounts().get(0)).getFlag();
                    ImageView ivGq = this.ivGq;
                    imageLoader.load(this, ivGq, flag);
                }
            } else if (obj != null && (obj instanceof FrequencyResponse) && ((FrequencyResponse) obj).getResponse().getErrorCode() == 10000) {
                finish();
            }
        } else {
            UserResponse UserResponse = (UserResponse) obj;
            String tag = UserResponse.getTag();
            char c2 = 65535;
            // The same hash-then-equals mapping turns the tag into cases 0 to 3. An unknown tag
            // changes nothing.
            int hashCode2 = tag.hashCode();
            if (hashCode2 != -721018679) {
                if (hashCode2 != 1811096719) {
                    if (hashCode2 != 1852402208) {
                        if (hashCode2 == 2096985747 && tag.equals(decodeString(decodeString(decodeString(""))))) {
                            c2 = 1;
                        }
                    } else if (tag.equals(decodeString(decodeString(decodeString("")))))
                        c2 = 3;
                } else if (tag.equals(decodeString(decodeString(decodeString("")))))
                    c2 = 0;
            } else if (tag.equals(decodeString(decodeString(decodeString("")))))
                c2 = 2;
            if (c2 == 0) {
                if (UserResponse.getData() != null) {
                    // Case 0 replaces the current user and writes it to the JSON cache, so later
                    // cache reads see the update.
                    currentUser = UserResponse.getData();
                    JsonCacheHelper.getInstance(this).saveObject(UserResponse.getData());
                }
            } else if (c2 == 1 && UserResponse.getData() != null) {
                this.currentUser2 = UserResponse.getData();
                // The two tag icons are only updated when a talent views a non-talent.
                if (currentUser != null && currentUser.isTalent() && !this.currentUser2.isTalent()) {
                    if (this.currentUser2.hasJbTag()) {
                        this.ivJb.setVisibility(View.VISIBLE);
                    } else {
                        this.ivJb.setVisibility(View.GONE);
                    }
                    if (this.currentUser2.hasCzTag()) {
                        this.ivCz.setVisibility(View.VISIBLE);
                    } else {
                        this.ivCz.setVisibility(View.GONE);
                    }
                }
                // The highlight title colour applies only for user type 4 when the peer has the cz
                // or highlight tag; otherwise the title is white.
                if (currentUser == null || currentUser.getUserType() != 4 || (!this.currentUser2.hasCzTag() && !this.currentUser2.hasHighlightTag())) {
                    this.tvTitle.setTextColor(getColor(com.valtazo.library.R.color.white));
                } else {
                    this.tvTitle.setTextColor(getColor(2131099726));
                }
                this.ivDr.setVisibility(View.GONE);
                this.sourceType = this.currentUser2.getNameState();
                // Layer type 1 is LAYER_TYPE_SOFTWARE, which BlurMaskFilter needs to render. The
                // name is blurred with radius 15 across its full length, and span flag 17 is
                // SPAN_INCLUSIVE_INCLUSIVE. The blur is skipped when nameState is non-zero, the
                // app flag is set or the peer is a talent.
                this.tvTitle.setLayerType(1, (Paint) null);
                if (this.sourceType != 0 || MyApplication.instance.checkUserFlag() || this.currentUser2.isTalent()) {
                    this.ivSex.setVisibility(View.GONE);
                    this.tvTitle.setText(this.userInfo.name);
                } else {
                    SpannableString spannableString = new SpannableString(this.userInfo.name);
                    spannableString.setSpan(new MaskFilterSpan(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL)), 0, spannableString.length(), 17);
                    this.tvTitle.setText(spannableString);
                }
                if (!TextUtils.isEmpty(this.currentUser2.getSex())) {
                    this.ivSex.setVisibility(View.VISIBLE);
                    String P = this.currentUser2.getSex();
                    char c3 = 65535;
                    // The hash-then-equals check matches the sex value to case 0 or 1. Each case
                    // picks its own icon, and any other non-empty value gets a third icon.
                    int hashCode3 = P.hashCode();
                    if (hashCode3 != 49) {
                        if (hashCode3 == 50 && P.equals(decodeString(decodeString(decodeString(""))))) {
                            c3 = 1;
                        }
                    } else if (P.equals(decodeString(decodeString(decodeString(""))))) {
                        c3 = 0;
                    }
                    if (c3 != 0) {
                        this.ivSex.setImageResource(c3 != 1 ? 2131624399 : 2131624396);
                    } else {
                        this.ivSex.setImageResource(2131624393);
                    }
                }
            } else if (c2 == 2) {
                if (UserResponse.getPriceConfig() != null) {
                    this.chatCounts = UserResponse.getPriceConfig();
                }
            } else if (c2 == 3) {
                this.unreadCount = UserResponse.getNeedCheck();
            }
        }
    }
}
