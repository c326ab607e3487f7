/*
 * Runs a screen where the user throws and collects DriftBottle items while a feed of other users'
 * items scrolls past. initView2 binds views and creates three presenters, initData loads the
 * cached profile and config and starts the first list fetch, and initListeners registers a
 * broadcast receiver. refreshList fills pollUsers, and msgHandler then adds the items one by one
 * to the LiveChatLayout while polling is true, fetching again when the buffer runs out. Click
 * handling checks cached balances and a per-user mode value stored in preferences before sending,
 * claiming or opening WorldFaceActivity. Presenter results come back through onResult, which
 * updates caches, preferences and the panel or opens chat.
 */
package com.lantelor.lovespouse.module.sj;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.n_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.valtazo.library.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.AccountListResponse;
import com.lantelor.lovespouse.common.bean.ApiResult;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.CountryInfo;
import com.lantelor.lovespouse.common.bean.DriftBottle;
import com.lantelor.lovespouse.common.bean.ReportListResponse;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.ExtendedResponseParser;
import com.lantelor.lovespouse.http.model.SimpleResultCallback2;
import com.lantelor.lovespouse.module.hd.weight.LiveChatLayout;
import com.lantelor.lovespouse.module.hd.weight.LiveChatRecycleView;
import com.lantelor.lovespouse.module.mine.ActionClickListener;
import com.lantelor.lovespouse.module.mine.ScanDetailActivity;
import com.lantelor.lovespouse.module.mine.UserFeedbackActivity;

import app.presenter.GuardedBeanCallbackD;
import app.presenter.OrderRemote;
import app.presenter.SettingsRepository;
import app.presenter.SpouseRepository;

import app.spouse.SpouseAdapter;
import app.base2.ApiUrls;
import app.base2.BaseFragment;
import app.base2.DeviceInfoHelper;
import app.mine.callbacks.CallbackDispatcher;
import app.base.ChatTarget;
import dialog.DialogClickListener;
import dialog.DialogDismissListener;
import app.listeners.DialogUtils;
import app.listener.ClickRouter;
import contract.BaseView;
import util.Logger2;
import util.WindowUtils;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.Random;

import org.byteam.superadapter.SuperAdapter;
import org.json.JSONException;
import org.json.JSONObject;

public class WorldFragment extends BaseFragment implements BaseView {
    @BindView(2131297504)
    RelativeLayout rlDh;
    @BindView(2131297083)
    LottieAnimationView lavGdDh;
    @BindView(2131297085)
    LottieAnimationView lavSygDh;
    @BindView(2131297084)
    LottieAnimationView lavSendDh;

    @BindView(2131297949)
    TextView tvCollectCount;
    @BindView(2131298180)
    TextView tvSendCount;
    @BindView(2131298212)
    TextView tvSySeCount;
    @BindView(2131298182)
    TextView tvSendRed;
    @BindView(2131298181)
    TextView tvSendFreeCount;
    @BindView(2131297951)
    TextView tvCollectRed;
    @BindView(2131297950)
    TextView tvCollectFreeCount;
    @BindView(2131298211)
    TextView tvSyCoCount;
    @BindView(2131297021)
    ImageView ivSxtb;
    @BindView(2131296858)
    ImageView ivCard;
    @BindView(2131296934)
    ImageView ivJb;
    @BindView(2131297606)
    RelativeLayout rlTipMsg;
    @BindView(2131298229)
    TextView tvTipMsg;
    @BindView(2131297124)
    LiveChatLayout lwRv;
    @BindView(2131298022)
    TextView tvGjSxk;
    public OrderRemote presenter;
    /**
     * Set from WindowUtils.readStatus for the user, 0 when nothing is stored. It is refreshed by
     * refreshPanel and refreshList and goes into both the send URL and the list request body.
     */
    public int sendQuota = -1;
    public static final int DEFAULT_CODE = 0;
    /**
     * Parsed from each list response and echoed back on later fetches, but only after the first
     * list has loaded and only when positive.
     */
    public int freeTimes;
    /**
     * Holds the last dialog opened here. onResume skips restarting the feed while it is showing
     * and dialogPending is set, and msgHandler dismisses it on any message other than 5.
     */
    public Dialog pendingDialog;
    public IntentFilter receiverFilter;
    /**
     * Loaded from cache by refreshPanel in mode 2; requestSend appends its simplified text to the
     * send URL in that mode.
     */
    public CountryInfo extraInfo;
    /**
     * Cleared at the start of requestSend. Read by openChat, submitOrder, FriendCheckCallback and
     * msgHandler messages 1 and 2.
     */
    public DriftBottle targetUser;
    /**
     * Reset in the constructor, in initListeners and when the fragment is shown again. onResult
     * replaces it with a positive report id, and updateStatus uses it.
     */
    public String status;
    public RefreshReceiver refreshReceiver;
    /**
     * Start of the interval measured by reportDuration. Set in initData, in onResume and when the
     * fragment is hidden.
     */
    public long lastActiveTime;
    public SpouseRepository statsPresenter;
    /**
     * Gates the feed. A message 5 that arrives while this is false is ignored and no follow-up is
     * scheduled, so the chain ends until something sets it again.
     */
    public boolean polling;
    /**
     * Index into pollUsers of the next item msgHandler will add to the feed.
     */
    public int pollIndex = 0;
    public ArrayList<DriftBottle> pollUsers = new ArrayList<>();
    /**
     * False until the first non-empty list response. That response replaces the adapter's
     * contents, and later ones only append to pollUsers.
     */
    public boolean listLoaded;
    public SettingsRepository walletPresenter;
    public String mode;
    /**
     * True while a Lottie animation from showAnimation plays. It blocks clicks and further
     * animations and is cleared by any msgHandler message other than 5.
     */
    public boolean animating;
    public boolean dialogPending;
    public Dialog tipDialog;
    /**
     * Cached AppConfig, reloaded by refreshPanel. TipLinkSpan reads its top-notice target from it.
     */
    public AppConfig userConfig;

    /**
     * Same transform as the other decode helpers: Base64 decode, XOR each byte with 0x6f, then
     * build a String with the default charset.
     */
    public static String decodeText(String input) {
        byte[] decoded = Base64.getDecoder().decode(input);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] ^= 0x6f;
        }
        return new String(decoded);
    }

    public WorldFragment() {
        mode = decodeText(decodeText(decodeText("")));
        status = decodeText(decodeText(decodeText("")));
    }

    /**
     * Common sink for presenter results, dispatched by runtime type. Unknown types and null are
     * ignored.
     */
    @Override
    public final void onResult(Object result) {
        if (result != null && result instanceof ReportListResponse) {
            ReportListResponse reportListResponse = (ReportListResponse) result;
            // A report id of zero or less leaves status unchanged.
            if (reportListResponse.getReportId() > 0) {
                status = String.valueOf(reportListResponse.getReportId());
            }
        } else if (result != null && result instanceof UserResponse) {
            UserResponse userRespone = (UserResponse) result;
            // First tag: non-null profile data replaces currentUser and the cache, then the panel
            // is redrawn. A null payload returns without redrawing.
            if (userRespone.getTag().equals(decodeText(decodeText(decodeText(""))))) {
                if (userRespone.getData() == null) return;
                currentUser = userRespone.getData();
                JsonCacheHelper.getInstance(getActivity()).saveObject(currentUser);
            } else {
                // Second tag: a matching unlock state stops the feed and shows the membership
                // dialog instead of chat; any other unlock state falls through to openChat. The
                // third tag also opens chat, and any other tag is dropped.
                if (userRespone.getTag().equals(decodeText(decodeText(decodeText(""))))) {
                    if (userRespone.getUnlockState().equals(decodeText(decodeText(decodeText(""))))) {
                        polling = false;
                        dialogPending = false;
                        tipDialog = DialogHelper.showMembershipDialog(getActivity(), new DialogClickListener(this, 1));
                        tipDialog.setOnDismissListener(new DialogDismissListener(this));
                        return;
                    }
                } else if (!userRespone.getTag().equals(decodeText(decodeText(decodeText(""))))) {
                    return;
                }
                openChat();
                return;
            }
            refreshPanel();
        } else {
            if (result != null && result instanceof AccountListResponse) {
                AccountListResponse resultByAnalyzeJson = (AccountListResponse) result;
                // An empty flag stores 0 under the per-user key, redraws and shows a toast. A
                // non-empty flag stores 1 plus the flag text, then redraws.
                if (TextUtils.isEmpty(resultByAnalyzeJson.flag)) {
                    StringBuilder sb = new StringBuilder();
                    DialogUtils.appendText("", sb);
                    PrefsHelper.saveInt(0, sb.append(userId).toString());
                    refreshPanel();
                    ToastUtils.showLongToast(getString(2131820762));
                    return;
                }
                StringBuilder sb = new StringBuilder();
                DialogUtils.appendText("", sb);
                PrefsHelper.saveInt(1, sb.append(userId).toString());
                StringBuilder sb2 = new StringBuilder();
                DialogUtils.appendText("", sb2);
                PrefsHelper.saveString(sb2.append(userId).toString(), resultByAnalyzeJson.flag);
                refreshPanel();
            }
        }
    }

    @Override
    public final void onFailure(String error) {
    }

    /**
     * Static entry point so listeners can replay an animation on a given fragment. It bails out if
     * the activity is gone or finishing, another animation is running, or a view is unbound. The
     * animation plays once, and the passed code is handed to LottieAnimatorListener.
     */
    public static void showAnimation(final WorldFragment dailyFragment, final LottieAnimationView lottieAnimationView, final int i) {
        if (dailyFragment.getActivity() == null || dailyFragment.getActivity().isFinishing() || dailyFragment.animating || dailyFragment.rlDh == null || lottieAnimationView == null) {
            return;
        }
        dailyFragment.rlDh.setVisibility(0);
        lottieAnimationView.setVisibility(0);
        lottieAnimationView.setRepeatCount(0);
        dailyFragment.animating = true;
        lottieAnimationView.addAnimatorListener(new LottieAnimatorListener(dailyFragment, lottieAnimationView, i));
        lottieAnimationView.playAnimation();
    }

    @OnClick({2131297585, 2131297498, 2131297021, 2131296865})
    public void clickView(View view) {
        // Double taps within 500 ms, and taps during an animation, skip all handling and only show
        // the toast at the end.
        if (!CommonUtils.isDuplicateCall(500, decodeText(decodeText(decodeText("")))) && !animating) {
            // The profile is reloaded from cache on every click, so the balance checks below use
            // the latest saved values.
            currentUser = (UserProfile3) JsonCacheHelper.getInstance(getActivity()).getObject(UserProfile3.class);
            int viewId = view.getId();
            String replace;
            switch (viewId) {
                // Hides the top banner and stores the current formatted time under a per-user key
                // built like the one refreshPanel reads, so a later redraw keeps the banner
                // hidden.
                case 2131296865: {
                    RelativeLayout relativeLayout = rlTipMsg;
                    if (relativeLayout != null) {
                        relativeLayout.setVisibility(8);
                    }
                    StringBuilder sb2 = new StringBuilder();
                    DialogUtils.appendText("", sb2);
                    PrefsHelper.saveString(sb2.append(userId).toString(), CommonUtils.formatDate(WindowUtils.currentTime(), decodeText(decodeText(decodeText("")))));
                    return;
                }
                case 2131297021:
                    // Request code 1023 makes onActivityResult redraw the panel when the settings
                    // screen returns.
                    Logger2.openActivityForResult(getActivity(), WorldSettingActivity.class, 1023);
                    return;
                case 2131297498: {
                    // Talent users send straight away with no balance or card checks.
                    if (currentUser != null && currentUser.isTalent()) {
                        requestSend();
                        return;
                    }
                    // When the confirmation dialog is shown instead, the click ends here.
                    if (showDialogIfNeeded()) {
                        return;
                    }
                    if (currentUser == null || currentUser.getBottle() == null) {
                        replace = "";
                        break;
                    }
                    int value = currentUser.getBottle().getFishingPrice();
                    StringBuilder sb3 = new StringBuilder();
                    DialogUtils.appendText("", sb3);
                    int readStatus = WindowUtils.readStatus(sb3, userId, 0);
                    // Mode 1 with no card, or with too few coins for the fishing price, tries to
                    // buy a card. For example, fishing price 10, card price 20 and 25 coins gives
                    // 30 > 25, so the tip dialog opens; with 30 coins claimReward(1) runs, and its
                    // success path calls requestSend. Having a card and enough coins goes straight
                    // to requestSend.
                    if (readStatus == 1) {
                        if (currentUser.getCountryCard() <= 0 || value > currentUser.getGoldCoin()) {
                            if (currentUser.getCardPrice() == null || currentUser.getCardPrice().getCountryCardPrice() + value > currentUser.getGoldCoin()) {
                                replace = "";
                                break;
                            }
                            claimReward(1);
                            return;
                        }
                    } else if (readStatus == 2) {
                        if (currentUser.getCountryFilterCard() <= 0 || value > currentUser.getGoldCoin()) {
                            if (currentUser.getCardPrice() == null || currentUser.getCardPrice().getFilterCardPrice() + value > currentUser.getGoldCoin()) {
                                replace = "";
                                break;
                            }
                            claimReward(2);
                            return;
                        }
                    } else {
                        // Mode 0: any free collections left makes the cost 0, otherwise the cost
                        // is the fishing price. Fewer coins than the cost opens the tip dialog.
                        int value2 = currentUser != null && currentUser.getBottle() != null && currentUser.getBottle().getFishingFreeLeft() > 0 ? 0 : value;
                        if (currentUser == null || currentUser.getBottle() == null || currentUser.getGoldCoin() < value2) {
                            replace = "";
                            break;
                        }
                    }
                    requestSend();
                    return;
                }
                case 2131297585: {
                    if (currentUser != null && currentUser.isTalent()) {
                        startActivity(new Intent(getActivity(), WorldFaceActivity.class));
                        return;
                    }
                    if (showDialogIfNeeded()) {
                        return;
                    }
                    // Throwing is allowed with free throws left or enough coins for the throw
                    // price. The per-user red-dot flag is cleared first so refreshPanel stops
                    // showing it.
                    if (currentUser != null && currentUser.getBottle() != null && (currentUser.getBottle().getThrowFreeLeft() > 0 || currentUser.getGoldCoin() >= currentUser.getBottle().getThrowPrice())) {
                        StringBuilder sb = new StringBuilder();
                        DialogUtils.appendText("", sb);
                        PrefsHelper.saveBoolean(sb.append(currentUser.getId()).toString(), false);
                        TextView textView = tvSendRed;
                        if (textView != null) {
                            textView.setVisibility(8);
                        }
                        startActivity(new Intent(getActivity(), WorldFaceActivity.class));
                        return;
                    }
                    replace = "";
                    break;
                }
                default:
                    return;
            }
            // Every shortfall branch above arrives here: mode is recomputed from replace, then the
            // tip dialog opens.
            this.mode = decodeText(decodeText(decodeText(replace)));
            showTipDialog();
            return;
        }
        ToastUtils.showLongToast(getString(2131820774));
    }

    /**
     * Returns true only after it has opened a dialog, which tells the caller to stop. A null user,
     * or a sex value other than the fixed one compared here, returns false with no side effects.
     */
    public final boolean showDialogIfNeeded() {
        if (currentUser == null || !currentUser.getSex().equals(decodeText(decodeText(decodeText(""))))) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        DialogUtils.appendText("", sb);
        // Clears the per-user flag that refreshPanel checks before calling this method
        // automatically, so the dialog is not shown again on each redraw.
        PrefsHelper.saveBoolean(sb.append(currentUser.getId()).toString(), false);
        pendingDialog = DialogHelper.createTwoButtonDialog(getActivity(), getString(2131821002), DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))), getString(2131820748), getString(2131822310), false, new ClickRouter(this, 3), null);
        pendingDialog.setCancelable(true);
        SpouseRepository spouseRepository = statsPresenter;
        if (spouseRepository != null) {
            spouseRepository.postAction(decodeText(decodeText(decodeText(""))));
        }
        return true;
    }

    /**
     * Needs currentUser to be non-null, since its id is used for the preference key. Callers reach
     * this only after checking that.
     */
    public final void requestSend() {
        StringBuilder sb = new StringBuilder();
        DialogUtils.appendText("", sb);
        PrefsHelper.saveBoolean(sb.append(currentUser.getId()).toString(), false);
        TextView textView = tvCollectRed;
        if (textView != null) {
            textView.setVisibility(8);
        }
        // Cleared so the result of this send, handled by WorldFragmentRequestCallback, is not
        // mixed with an earlier target.
        targetUser = null;
        // Seller id falls back to 0 when there is no bind info.
        int sellerId = MyApplication.bindInfo != null ? MyApplication.bindInfo.getSellerId() : 0;
        int sendMode = 0;
        StringBuilder sb2 = new StringBuilder();
        DialogUtils.appendText("", sb2);
        int readStatus = WindowUtils.readStatus(sb2, userId, 0);
        String str = decodeText(decodeText(decodeText("")));
        String str2 = "";
        // Mode 1 sets sendMode to 1 and adds a suffix. Mode 2 keeps sendMode 0 and adds a suffix
        // that includes extraInfo's simplified text, so extraInfo must already be loaded by
        // refreshPanel.
        if (readStatus == 1) {
            str = decodeText(decodeText(decodeText(""))) + str2;
            sendMode = 1;
        } else if (readStatus == 2) {
            str = decodeText(decodeText(decodeText(""))) + str2 + decodeText(decodeText(decodeText(""))) + extraInfo.getSimplified();
        }
        // Query values go in a fixed order: sendQuota, sellerId, sendMode, then the mode suffix.
        String url = ApiUrls.SEND_URL + decodeText(decodeText(decodeText(""))) + sendQuota + decodeText(decodeText(decodeText(""))) + sellerId + decodeText(decodeText(decodeText(""))) + sendMode + str;
        RequestHelper.postRequest(decodeText(decodeText(decodeText(str2))), url, true, new WorldFragmentRequestCallback(this));
    }

    @Override
    public final void initView2(View view) {
        // Views must be bound before the chat layout below is touched.
        ButterKnife.bind(this, view);
        // Each presenter gets this fragment as its BaseView, so their results come back through
        // onResult and onFailure.
        presenter = new OrderRemote(this);
        this.statsPresenter = new SpouseRepository(this);
        this.walletPresenter = new SettingsRepository(this);

        // One dispatcher (action 4) serves both the recycler and its adapter. The adapter may
        // still be null at this point, before the first list load creates it.
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 4);
        LiveChatRecycleView chatView = this.lwRv.recycleView;
        chatView.itemClickListener = dispatcher;
        SpouseAdapter adapter = chatView.adapter;
        if (adapter != null) {
            adapter.listener = dispatcher;
        }
    }

    @Override
    public final void initData() {
        currentUser = (UserProfile3) JsonCacheHelper.getInstance(getActivity()).getObject(UserProfile3.class);
        this.userConfig = (AppConfig) JsonCacheHelper.getInstance(getActivity()).getObject(AppConfig.class);
        this.lastActiveTime = WindowUtils.currentTime();
        // Reset so the coming response is treated as the first load and replaces the feed
        // contents.
        this.listLoaded = false;
        refreshList();
        refreshPanel();
        StringBuilder sb = new StringBuilder();
        DialogUtils.appendText("", sb);
        // Only mode 1 fetches the wallet summary on startup.
        if (WindowUtils.readStatus(sb, userId, 0) == 1) {
            this.walletPresenter.fetchSummary();
        }
    }

    @Override
    public final void initListeners() {
        this.receiverFilter = new IntentFilter();
        this.receiverFilter.addAction(decodeText(decodeText(decodeText(""))));
        this.receiverFilter.addAction(DeviceInfoHelper.textString40);
        this.refreshReceiver = new RefreshReceiver();
        // RECEIVER_NOT_EXPORTED restricts delivery to broadcasts from this app. onDestroyView
        // unregisters the receiver.
        getActivity().registerReceiver(this.refreshReceiver, this.receiverFilter, Context.RECEIVER_NOT_EXPORTED);
        this.status = decodeText(decodeText(decodeText("")));
        updateStatus();
    }

    @Override
    public final void initEvents() {
    }

    @Override
    public final int getLayoutId() {
        return 2131493144;
    }


    /**
     * Mode 0 with the config's lock flag set to 1 stores mode 1 for the user immediately and shows
     * the notice-URL dialog (listener 0). Any other case shows the plain two-string message dialog
     * (listener 7).
     */
    public final void showTipDialog() {
        StringBuilder sb0 = new StringBuilder();
        DialogUtils.appendText("", sb0);
        int readStatus = WindowUtils.readStatus(sb0, userId, 0);
        AppConfig config = (AppConfig) JsonCacheHelper.getInstance(getActivity()).getObject(AppConfig.class);
        if (config != null && config.getShowLock() == 1 && readStatus == 0) {
            StringBuilder sb = new StringBuilder();
            DialogUtils.appendText("", sb);
            PrefsHelper.saveInt(1, sb.append(userId).toString());
            pendingDialog = DialogHelper.showMessageDialog(getActivity(), config.getNoticeUrl(), new DialogClickListener(this, 0));
            return;
        }
        pendingDialog = DialogHelper.createSimpleMessageDialog(getActivity(), getString(2131822191), getString(2131822192), new ActionClickListener(this, 7));
    }

    /**
     * Redraws the top notice, the throw and collect prices and counters, the card state and the
     * red dots from the cached profile, config and preferences. It can reset the mode and call
     * itself once.
     */
    public final void refreshPanel() {
        View view;
        String replace = "";
        StringBuilder sb = new StringBuilder();
        DialogUtils.appendText(replace, sb);
        // Updates sendQuota from the stored mode before the counters below are drawn.
        this.sendQuota = WindowUtils.readStatus(sb, userId, 0);
        boolean z2 = true;
        StringBuilder sb2 = new StringBuilder();
        DialogUtils.appendText(replace, sb2);
        String string = PrefsHelper.getString(sb2.append(userId).toString(), decodeText(decodeText(decodeText(replace))));
        this.userConfig = (AppConfig) JsonCacheHelper.getInstance(getActivity()).getObject(AppConfig.class);
        // An empty stored value means the banner has not been dismissed yet. A non-empty one hides
        // it.
        if (TextUtils.isEmpty(string)) {
            AppConfig appConfig = this.userConfig;
            if (appConfig != null) {
                AppConfig.NoticeInfo worldTopNotice = appConfig.getWorldTopNotice();
                if (worldTopNotice != null) {
                    if (!TextUtils.isEmpty(worldTopNotice.getNoticeText()) && this.rlTipMsg != null) {
                        this.rlTipMsg.setVisibility(0);
                        if (!TextUtils.isEmpty(worldTopNotice.getHighlightText())) {
                            String noticeText = worldTopNotice.getNoticeText();
                            SpannableString spannableString = new SpannableString(noticeText);
                            // The span covers only the first occurrence of the highlight. For
                            // example, notice "Tap here for help" with highlight "here" gives
                            // indexOf 4 and span 4..8. Flag 33 is
                            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. If the highlight is not found,
                            // plain text is shown.
                            int indexOf = noticeText.indexOf(worldTopNotice.getHighlightText());
                            if (indexOf != -1) {
                                spannableString.setSpan(new TipLinkSpan(), indexOf, worldTopNotice.getHighlightText().length() + indexOf, 33);
                                // LinkMovementMethod is needed for TipLinkSpan to receive taps.
                                this.tvTipMsg.setMovementMethod(LinkMovementMethod.getInstance());
                                this.tvTipMsg.setText(spannableString);
                            } else {
                                this.tvTipMsg.setText(worldTopNotice.getNoticeText());
                            }
                        } else {
                            this.tvTipMsg.setText(worldTopNotice.getNoticeText());
                        }
                        StringBuilder sb3 = new StringBuilder();
                        DialogUtils.appendText("", sb3);
                        // Writes the current time under the same kind of key read above, so a
                        // later redraw hides the banner.
                        PrefsHelper.saveString(sb3.append(userId).toString(), CommonUtils.formatDate(WindowUtils.currentTime(), decodeText(decodeText(decodeText("")))));
                    } else if ((view = this.rlTipMsg) != null) {
                        view.setVisibility(8);
                    }
                }
            }
        } else {
            RelativeLayout relativeLayout = this.rlTipMsg;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(8);
            }
        }
        UserProfile3 userProfile3 = (UserProfile3) JsonCacheHelper.getInstance(getActivity()).getObject(UserProfile3.class);
        String str = replace;
        currentUser = userProfile3;
        // Nothing below runs without a cached profile and a live activity.
        if (!(userProfile3 == null || getActivity() == null || getActivity().isFinishing())) {
            if (currentUser.getBottle() != null) {
                DriftBottle bottle = currentUser.getBottle();
                this.tvSendCount.setText(decodeText(decodeText(decodeText(replace))) + bottle.getThrowPrice());
                // Shows the free throws as "left", a separator, then the daily allowance.
                this.tvSendFreeCount.setText(bottle.getThrowFreeLeft() + decodeText(decodeText(decodeText(replace))) + bottle.getDailyThrowFree());
                if (bottle.getThrowFreeLeft() <= 0 || this.tvSySeCount == null) {
                    View view2 = this.tvSySeCount;
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                } else {
                    this.tvSySeCount.setVisibility(View.VISIBLE);
                }
                this.tvCollectCount.setText(decodeText(decodeText(decodeText(replace))) + bottle.getFishingPrice());
                StringBuilder sb4 = new StringBuilder();
                DialogUtils.appendText(str, sb4);
                int readStatus = WindowUtils.readStatus(sb4, userId, 0);
                // Card modes (1 and 2) hide the free-collection counter and show the card icon and
                // label. The coin price is hidden only while free collections remain.
                if (readStatus > 0) {
                    if (bottle.getFishingFreeLeft() > 0) {
                        View view3 = this.tvCollectCount;
                        if (view3 != null) {
                            view3.setVisibility(8);
                        }
                        ImageView imageView = this.ivJb;
                        if (imageView != null) {
                            imageView.setVisibility(8);
                        }
                    } else {
                        View view4 = this.tvCollectCount;
                        if (view4 != null) {
                            view4.setVisibility(View.VISIBLE);
                        }
                        ImageView imageView2 = this.ivJb;
                        if (imageView2 != null) {
                            imageView2.setVisibility(View.VISIBLE);
                        }
                    }
                    View view5 = this.tvSyCoCount;
                    if (view5 != null) {
                        view5.setVisibility(8);
                    }
                    View view6 = this.tvCollectFreeCount;
                    if (view6 != null) {
                        view6.setVisibility(8);
                    }
                    ImageView imageView3 = this.ivCard;
                    if (imageView3 != null) {
                        imageView3.setVisibility(View.VISIBLE);
                    }
                    View view7 = this.tvGjSxk;
                    if (view7 != null) {
                        view7.setVisibility(View.VISIBLE);
                    }
                    // Mode 1 and mode 2 show different card images. Mode 2 also needs the cached
                    // CountryInfo.
                    if (readStatus == 1) {
                        this.ivCard.setImageResource(2131624515);
                    } else {
                        this.ivCard.setImageResource(2131624514);
                        CountryInfo countryInfo = (CountryInfo) JsonCacheHelper.getInstance(getActivity()).getObject(CountryInfo.class);
                        this.extraInfo = countryInfo;
                        // With no CountryInfo, the mode is reset to 0 and the panel is redrawn.
                        // The second pass takes the mode-0 branch, so the recursion is one level
                        // deep.
                        if (countryInfo == null) {
                            StringBuilder sb5 = new StringBuilder();
                            DialogUtils.appendText(str, sb5);
                            PrefsHelper.saveInt(0, sb5.append(userId).toString());
                            refreshPanel();
                            return;
                        }
                    }
                } else {
                    View view8 = this.tvCollectCount;
                    if (view8 != null) {
                        view8.setVisibility(View.VISIBLE);
                    }
                    ImageView imageView4 = this.ivJb;
                    if (imageView4 != null) {
                        imageView4.setVisibility(View.VISIBLE);
                    }
                    View view9 = this.tvCollectFreeCount;
                    if (view9 != null) {
                        view9.setVisibility(View.VISIBLE);
                    }
                    ImageView imageView5 = this.ivCard;
                    if (imageView5 != null) {
                        imageView5.setVisibility(8);
                    }
                    View view10 = this.tvGjSxk;
                    if (view10 != null) {
                        view10.setVisibility(8);
                    }
                    // Mode 0 shows free collections as "left", a separator, then the daily
                    // allowance, and shows the extra counter only while some remain.
                    this.tvCollectFreeCount.setText(bottle.getFishingFreeLeft() + decodeText(decodeText(decodeText(replace))) + bottle.getDailyFishingFree());
                    if (bottle.getFishingFreeLeft() > 0) {
                        View view11 = this.tvSyCoCount;
                        if (view11 != null) {
                            view11.setVisibility(View.VISIBLE);
                        }
                    } else {
                        View view12 = this.tvSyCoCount;
                        if (view12 != null) {
                            view12.setVisibility(8);
                        }
                    }
                }
            }
            StringBuilder sb6 = new StringBuilder();
            DialogUtils.appendText(str, sb6);
            // Red-dot flags default to true, so the dots show until requestSend, clickView or
            // showDialogIfNeeded saves false.
            if (PrefsHelper.getBoolean(sb6.append(currentUser.getId()).toString(), true)) {
                TextView textView = this.tvSendRed;
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                TextView textView2 = this.tvSendRed;
                if (textView2 != null) {
                    textView2.setVisibility(8);
                }
            }
            StringBuilder sb7 = new StringBuilder();
            DialogUtils.appendText(str, sb7);
            if (PrefsHelper.getBoolean(sb7.append(currentUser.getId()).toString(), true)) {
                TextView textView3 = this.tvCollectRed;
                if (textView3 != null) {
                    textView3.setVisibility(View.VISIBLE);
                }
            } else {
                TextView textView4 = this.tvCollectRed;
                if (textView4 != null) {
                    textView4.setVisibility(8);
                }
            }
            StringBuilder sb8 = new StringBuilder();
            DialogUtils.appendText(str, sb8);
            // The dialog is shown automatically only while its per-user flag is still true and the
            // sex matches the fixed value. showDialogIfNeeded then clears the flag.
            if (!PrefsHelper.getBoolean(sb8.append(currentUser.getId()).toString(), true) || currentUser.getSex() == null || !currentUser.getSex().equals(decodeText(decodeText(decodeText(str))))) {
                z2 = false;
            }
            if (z2) {
                showDialogIfNeeded();
            }
        }
    }


    /**
     * Fetches the next page of feed items and restarts the msgHandler chain. A false result stops
     * the feed by clearing polling, and onFailure does nothing, so the chain then waits for
     * onResume or onHiddenChanged.
     */
    public final void refreshList() {
        StringBuilder sb = new StringBuilder();
        DialogUtils.appendText("", sb);
        this.sendQuota = WindowUtils.readStatus(sb, userId, 0);
        JSONObject jSONObject = new JSONObject();
        try {
            if (this.sendQuota > 0) {
                // sendQuota is sent as a string, built by concatenation, and only when positive.
                jSONObject.put(decodeText(decodeText(decodeText(""))), this.sendQuota + decodeText(decodeText(decodeText(""))));
            }
            if (this.listLoaded && this.freeTimes > 0) {
                jSONObject.put(decodeText(decodeText(decodeText(""))), this.freeTimes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestHelper.postJsonRequest(decodeText(decodeText(decodeText(""))), ApiUrls.WORLD_LIST_URL, true, jSONObject, new RequestHelper.ResultCallback() {
            @Override
            public final void onSuccess(String str) {
                long j;
                if (((ApiResult) n_2.E(ApiResult.class, n_2.s(str, decodeText(decodeText(decodeText("")))))).isResult()) {
                    String s = n_2.s(str, decodeText(decodeText(decodeText(""))));
                    // A missing or non-numeric count becomes 0, which keeps it out of the next
                    // request body.
                    if (TextUtils.isEmpty(s) || !CommonUtils.isNumeric(s)) {
                        freeTimes = 0;
                    } else {
                        freeTimes = Integer.parseInt(s);
                    }
                    ArrayList list = n_2.D(DriftBottle.class, n_2.s(str, decodeText(decodeText(decodeText("")))));
                    if (list.size() > 0) {
                        polling = true;
                        // On the first non-empty response the buffer and the adapter get the same
                        // items, each with a random type of 0 or 1. The view then scrolls to the
                        // last item. pollIndex restarts at 0.
                        if (!listLoaded) {
                            pollUsers = new ArrayList<>();
                            pollUsers.addAll(list);
                            listLoaded = true;
                            Random random = new Random();
                            for (int i = 0; i < list.size(); i++) {
                                ((DriftBottle) list.get(i)).setType(random.nextInt(2));
                            }
                            LiveChatRecycleView chatView = lwRv.recycleView;
                            chatView.items = new ArrayList<>();
                            chatView.items.addAll(list);
                            SuperAdapter adapter = chatView.adapter;
                            if (adapter != null) {
                                adapter.replaceAll(chatView.items);
                                chatView.adapter.notifyDataSetChanged();
                                chatView.smoothScrollToPosition(chatView.adapter.getItemCount() - 1);
                            } else {
                                chatView.adapter = new SpouseAdapter(chatView.getContext(), chatView.items);
                                chatView.setAdapter(chatView.adapter);
                            }
                            pollIndex = 0;
                        } else {
                            // Later responses are only buffered. msgHandler adds them to the feed
                            // one at a time.
                            pollUsers.addAll(list);
                        }
                        // The pending message 5 is removed first so only one feed chain runs.
                        msgHandler.removeMessages(5);
                        msgHandler.sendEmptyMessageDelayed(5, 100);
                        return;
                    }
                    polling = true;
                    msgHandler.removeMessages(5);
                    Handler handler = msgHandler;
                    // An empty page retries after 1000 ms when fewer than 5 items are buffered,
                    // otherwise after 5000 ms. For example, 3 buffered items gives a 1 s retry.
                    if (pollUsers == null || pollUsers.size() < 5) {
                        j = 1000;
                    } else {
                        j = 5000;
                    }
                    handler.sendEmptyMessageDelayed(5, j);
                    return;
                }
                polling = false;
            }

            @Override
            public final void onFailure(String str) {

            }
        });
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 1023) {
            refreshPanel();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unregisters only while the activity is still alive and a receiver was registered.
        if (!(getActivity() == null || getActivity().isFinishing() || this.refreshReceiver == null)) {
            getActivity().unregisterReceiver(this.refreshReceiver);
        }
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Shown again: refetch, reset status, report the hidden interval (lastActiveTime was set
        // on hide), then restart the feed after 2 s. Hidden: record the time and stop the feed.
        if (!z) {
            Logger2.logEvent(decodeText(decodeText(decodeText(""))));
            this.presenter.fetchList();
            this.status = decodeText(decodeText(decodeText("")));
            reportDuration();
            this.polling = true;
            this.msgHandler.removeMessages(5);
            this.msgHandler.sendEmptyMessageDelayed(5, (long) 2000);
        } else {
            this.lastActiveTime = WindowUtils.currentTime();
            this.polling = false;
            Logger2.logEvent(decodeText(decodeText(decodeText(""))));
        }
        updateStatus();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.polling = false;
        Logger2.logEvent(decodeText(decodeText(decodeText(""))));
        // Reports time since lastActiveTime. onResume resets that start time, so a later report
        // measures from the resume.
        reportDuration();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.logEvent(decodeText(decodeText(decodeText(""))));
        this.lastActiveTime = new Date().getTime();
        Dialog dialog = this.pendingDialog;
        // The feed restarts after 1 s unless pendingDialog is showing and dialogPending is set.
        if (dialog == null || !dialog.isShowing() || !this.dialogPending) {
            this.polling = true;
            this.msgHandler.removeMessages(5);
            this.msgHandler.sendEmptyMessageDelayed(5, (long) 1000);
        }
    }



    /**
     * Appends status to the request text only when it is non-empty and differs from the fixed
     * default. Otherwise the default suffix is used.
     */
    public final void updateStatus() {
        String str = decodeText(decodeText(decodeText("")));
        if (!TextUtils.isEmpty(this.status) && !this.status.equals(decodeText(decodeText(decodeText(""))))) {
            StringBuilder sb = new StringBuilder();
            DialogUtils.appendText("", sb);
            str = sb.append(this.status).toString();
        }
        SpouseRepository spouseRepository = this.statsPresenter;
        if (spouseRepository != null) {
            spouseRepository.fetchItem(decodeText(decodeText(decodeText(""))) + str);
        }
    }

    /**
     * Skipped until lastActiveTime has been set. Elapsed time is sent in whole seconds; integer
     * division turns 95,400 ms into 95.
     */
    public final void reportDuration() {
        long j = this.lastActiveTime;
        if (j > 0 && this.statsPresenter != null) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))));
                jSONObject.put(decodeText(decodeText(decodeText(""))), (new Date().getTime() - this.lastActiveTime) / 1000);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.statsPresenter.submitForm(jSONObject);
        }
    }

    /**
     * Codes above 3 are sent as code minus 3, so 4 is sent as 1. The code itself chooses the
     * follow-up: 4 fetches the wallet summary, 1 or 2 retries requestSend, 3 calls submitOrder.
     * Every successful claim also refetches the presenter list.
     */
    public final void claimReward(final int i) {
        JSONObject jSONObject = new JSONObject();
        try {
            if (i > 3) {
                jSONObject.put(decodeText(decodeText(decodeText(""))), i - 3);
            } else {
                jSONObject.put(decodeText(decodeText(decodeText(""))), i);
            }
            jSONObject.put(decodeText(decodeText(decodeText(""))), 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestHelper.postJsonRequest(decodeText(decodeText(decodeText(""))), ApiUrls.CLAIM_REWARD_URL, true, jSONObject, new RequestHelper.ResultCallback() {
            @Override
            public final void onSuccess(String str) {
                ApiResult resultByAnalyzeJson = (ApiResult) n_2.E(ApiResult.class, n_2.s(str, decodeText(decodeText(decodeText("")))));
                if (resultByAnalyzeJson.isResult()) {
                    if (i == 4) {
                        walletPresenter.fetchSummary();
                    } else if (i == 1 || i == 2) {
                        requestSend();
                    } else if (i == 3) {
                        submitOrder();
                    }
                    presenter.fetchList();
                    return;
                }
                // A false result or a failed request only shows a toast, so no follow-up runs.
                ToastUtils.showLongToast(resultByAnalyzeJson.getMessage());
            }

            @Override
            public final void onFailure(String str) {
                ToastUtils.showLongToast(str);
            }
        });
    }

    /**
     * Does nothing without a targetUser. The response goes back to the presenter through
     * GuardedBeanCallbackD wrapped in SimpleResultCallback2.
     */
    public final void submitOrder() {
        if (this.targetUser != null) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(decodeText(decodeText(decodeText(""))), this.targetUser.getBottleId());
                OrderRemote orderRemote = this.presenter;
                GuardedBeanCallbackD resultCallback = new GuardedBeanCallbackD(orderRemote);
                RequestHelper.postJsonRequest(ExtendedResponseParser.decodeString(ExtendedResponseParser.decodeString(ExtendedResponseParser.decodeString(""))), ApiUrls.SUBMIT_ORDER_URL, true, jSONObject, new SimpleResultCallback2(resultCallback));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs a target with non-empty id text. The name and avatar come from the thrower when
     * present; otherwise the nickname and sex come from the item itself. The chat screen receives
     * the ChatTarget, the item and its IM user id.
     */
    public final void openChat() {
        DriftBottle driftBottle = this.targetUser;
        if (driftBottle != null && !TextUtils.isEmpty(driftBottle.getUserIdText())) {
            ChatTarget atBean = new ChatTarget();
            atBean.type = 1;
            StringBuilder sb = new StringBuilder();
            decodeText(decodeText(decodeText("")));
            if (!TextUtils.isEmpty(this.targetUser.getUserIdText())) {
                sb.append(this.targetUser.getUserIdText());
                atBean.id = sb.toString();
            } else if (this.targetUser.getUserId() != 0) {
                sb.append(this.targetUser.getUserId());
                sb.append(decodeText(decodeText(decodeText(""))));
                atBean.id = sb.toString();
            } else if (this.targetUser.getThrowUser() != null) {
                sb.append(this.targetUser.getThrowUser().getUserId());
                sb.append(decodeText(decodeText(decodeText(""))));
                atBean.id = sb.toString();
            }
            if (this.targetUser.getThrowUser() != null) {
                atBean.name = this.targetUser.getThrowUser().getNickname();
                atBean.avatarUrl = this.targetUser.getThrowUser().getAvatar();
            } else {
                if (this.targetUser.getNickname() != null) {
                    atBean.name = this.targetUser.getNickname();
                }
                if (this.targetUser.getSex() != null) {
                    atBean.userType = this.targetUser.getSex();
                }
            }
            // A global preference flag is set to true before the chat screen starts.
            PrefsHelper.saveBoolean(decodeText(decodeText(decodeText(""))), true);
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra(decodeText(decodeText(decodeText(""))), atBean);
            intent.putExtra(decodeText(decodeText(decodeText(""))), this.targetUser);
            intent.putExtra(decodeText(decodeText(decodeText(""))), this.targetUser.getImUserId());
            startActivity(intent);
        }
    }

    /**
     * Click target for the highlighted banner text. It opens the feedback screen when the notice's
     * target type equals a fixed value, otherwise opens ScanDetailActivity with the notice URL if
     * one is set.
     */
    public final class TipLinkSpan extends ClickableSpan {
        @Override
        public final void onClick(View view) {
            // Taps within 1000 ms of the last one are ignored.
            if (!CommonUtils.isDuplicateCall(1000, decodeText(decodeText(decodeText(""))))) {
                if (WorldFragment.this.userConfig != null && WorldFragment.this.userConfig.getWorldTopNotice() != null && !TextUtils.isEmpty(WorldFragment.this.userConfig.getWorldTopNotice().getToType())) {
                    if (WorldFragment.this.userConfig.getWorldTopNotice().getToType().equals(decodeText(decodeText(decodeText(""))))) {
                        WorldFragment.this.startActivity(new Intent(WorldFragment.this.getActivity(), UserFeedbackActivity.class));
                    } else if (!TextUtils.isEmpty(WorldFragment.this.userConfig.getWorldTopNotice().getToUrl())) {
                        Intent intent = new Intent(WorldFragment.this.getActivity(), ScanDetailActivity.class);
                        intent.putExtra(decodeText(decodeText(decodeText(""))), WorldFragment.this.userConfig.getWorldTopNotice().getToUrl());
                        WorldFragment.this.startActivity(intent);
                    }
                }
            }
        }

        @Override
        public final void updateDrawState(TextPaint textPaint) {
            // Overrides the whole draw state without calling super, so the link text is orange
            // with no underline or default link colour.
            textPaint.setColor(WorldFragment.this.getResources().getColor(R.color.orange));
        }
    }

    /**
     * Bound to the looper of the thread that creates the fragment. Message 5 drives the feed; any
     * other message is a follow-up from an animation or dialog.
     */
    public final Handler msgHandler = new Handler(Looper.myLooper()) {
        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            WorldFragment dailyFragment = WorldFragment.this;
            if (dailyFragment.polling && message.what == 5) {
                // Adds the next buffered item, with a random type of 0 or 1, then schedules the
                // next step. Once the buffer is used up, it fetches more through refreshList.
                if (pollUsers.size() > 0 && pollUsers.size() > pollIndex) {
                    Random random = new Random();
                    pollUsers.get(pollIndex).setType(random.nextInt(2));
                    LiveChatLayout chatLayout = lwRv;
                    DriftBottle item = pollUsers.get(pollIndex);
                    if (item != null) {
                        LiveChatRecycleView chatView = chatLayout.recycleView;
                        // The view's pendingItems list is reused for each single item, so it is
                        // cleared and refilled under the view's lock before addItems.
                        synchronized (chatView) {
                            ArrayList pending = chatView.pendingItems;
                            if (pending != null) {
                                pending.clear();
                            } else {
                                chatView.pendingItems = new ArrayList<>();
                            }
                            chatView.pendingItems.add(item);
                            chatView.addItems(chatView.pendingItems);
                        }
                    }
                    pollIndex++;
                    // nextInt(3) gives 0, 1 or 2, and 0 is raised to 1. The delay is therefore
                    // 1000 ms for two of the three values and 2000 ms for the third.
                    int nextInt = random.nextInt(3);
                    if (nextInt < 1) {
                        nextInt++;
                    }
                    msgHandler.sendEmptyMessageDelayed(5, (long) (nextInt * 1000));
                } else {
                    refreshList();
                }
            } else if (message.what != 5) {
                // Any non-feed message ends the animation lock and dismisses the last dialog
                // before acting on its code.
                animating = false;
                Dialog dialog = pendingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                int i = message.what;
                // Code 1 opens chat with the target's id plus a fixed suffix, and the thrower's
                // name, avatar and IM id when present. Code 2 plays the lavSygDh animation with
                // code 1. Other codes stop here. Codes 1 and 2 with no target fall through to the
                // toast.
                if (i == 1) {
                    WorldFragment dailyFragment2 = WorldFragment.this;
                    if (dailyFragment2.targetUser != null) {
                        ChatTarget atBean = new ChatTarget();
                        atBean.type = 1;
                        decodeString(decodeString(decodeString("")));
                        atBean.id = targetUser.getUserId() + decodeString(decodeString(decodeString("")));
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        if (targetUser.getThrowUser() != null) {
                            atBean.name = targetUser.getThrowUser().getNickname();
                            atBean.avatarUrl = targetUser.getThrowUser().getAvatar();
                            intent.putExtra(decodeString(decodeString(decodeString(""))), targetUser.getThrowUser().getImUserId());
                        }
                        PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))), true);
                        intent.putExtra(decodeString(decodeString(decodeString(""))), atBean);
                        intent.putExtra(decodeString(decodeString(decodeString(""))), targetUser);
                        startActivity(intent);
                        return;
                    }
                } else if (i == 2) {
                    WorldFragment dailyFragment3 = WorldFragment.this;
                    if (dailyFragment3.targetUser != null) {
                        showAnimation(dailyFragment3, dailyFragment3.lavSygDh, 1);
                        return;
                    }
                } else {
                    return;
                }
                ToastUtils.showLongToast(getString(2131821836));
            }
        }

        private String decodeString(String input) {
            byte[] decoded = Base64.getDecoder().decode(input);
            for (int i = 0; i < decoded.length; i++) {
                decoded[i] ^= 0x6f;
            }
            return new String(decoded);
        }
    };

    /**
     * Every broadcast it receives refetches the presenter list. Only the matching action also
     * plays the lavSendDh animation with code 3, since the if has no braces.
     */
    public final class RefreshReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(decodeString(decodeString(decodeString("")))))
                WorldFragment.showAnimation(WorldFragment.this, WorldFragment.this.lavSendDh, 3);
            WorldFragment.this.presenter.fetchList();
        }

        private String decodeString(String input) {
            byte[] decoded = Base64.getDecoder().decode(input);
            for (int i = 0; i < decoded.length; i++) {
                decoded[i] ^= 0x6f;
            }
            return new String(decoded);
        }
    }

}
