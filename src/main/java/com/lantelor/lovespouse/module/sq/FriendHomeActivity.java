/*
 * Shows a user's profile page, either another user's or the signed-in user's own. initEvents reads
 * the target id and optional call info from the intent, creates the presenters with this activity
 * as their view, builds the tab fragments and requests a profile. Replies arrive in onResult,
 * which dispatches on result class and tag, stores the profile in userInfo and calls refreshUi to
 * fill the header, follow button, sex icon, plain or blurred name and avatar, and the paid-call
 * entry. Tab clicks go through selectTab, which restyles two mirrored tab rows and swaps the
 * fragment shown. Pull-to-refresh and scroll listeners share halfHeaderOffset and scrollOffset to
 * move the header image.
 */
package com.lantelor.lovespouse.module.sq;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.FrequencyResponse;
import com.lantelor.lovespouse.common.bean.RoomEnterResponse;
import com.lantelor.lovespouse.common.bean.TalentProfile;
import com.lantelor.lovespouse.common.bean.UserListResponse;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.view.StickyScrollViewTop;
import com.lantelor.lovespouse.module.cp.HomeEvaluationFragment;
import com.lantelor.lovespouse.module.hd.CallAnswerActivity;
import com.lantelor.lovespouse.module.home.MainActivity;

import app.presenter.ListPresenter;
import app.presenter.OrderRemote;
import app.presenter.ProfilePresenter2;
import app.presenter.SettingsRemote;
import app.presenter.SpouseRepository;

import app.base.ChatTarget;

import app.adapter.PostAdapter;

import util.Logger2;
import util.WindowUtils;

import app.mine.callbacks.CallbackDispatcher;

import app.msg.callback.MultiTypeListener;

import app.sq.ui.FriendHomeActionListener;
import app.sq.ui.FriendHomeClickListener;
import app.sq.ui.FriendHomeDialogListener;
import app.sq.ui.FriendHomeRechargeListener;

import contract.BaseView;

import app.base2.BaseActivity;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendHomeActivity extends BaseActivity implements BaseView {
    /**
     * Id of the profile being shown. initEvents reads it from the intent, or takes the signed-in
     * token when the extra is missing or not positive. Every request payload and every tab
     * fragment uses it.
     */
    public int userId;
    /**
     * Profile currently displayed. It stays null until the first profile reply arrives, so click
     * handlers and openChat check it before use.
     */
    public UserProfile3 userInfo;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_head2)
    RadiusImageView ivHead2;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.sticy_sv)
    StickyScrollViewTop stickySv;
    @BindView(R.id.riv_head)
    RadiusImageView rivHead;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_g_z)
    TextView tvGz;
    @BindView(R.id.tv_b_gz)
    TextView tvBGz;
    @BindView(R.id.tb_gz)
    TextView tbGz;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_jb)
    TextView tvJb;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_xx_line)
    TextView tvXxLine;
    @BindView(R.id.tv_xx)
    TextView tvXx;
    @BindView(R.id.tv_live_line)
    TextView tvLiveLine;
    @BindView(R.id.tv_frequency)
    TextView tvFrequency;
    @BindView(R.id.tv_frequency_line)
    TextView tvFrequencyLine;
    @BindView(R.id.tv_evaluation_line)
    TextView tvEvaluationLine;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.tv_live2)
    TextView tvLive2;
    @BindView(R.id.tv_xx_line2)
    TextView tvXxLine2;
    @BindView(R.id.tv_xx2)
    TextView tvXx2;
    @BindView(R.id.tv_live_line2)
    TextView tvLiveLine2;
    @BindView(R.id.tv_frequency2)
    TextView tvFrequency2;
    @BindView(R.id.tv_frequency_line2)
    TextView tvFrequencyLine2;
    @BindView(R.id.tv_evaluation_line2)
    TextView tvEvaluationLine2;
    @BindView(R.id.tv_evaluation2)
    TextView tvEvaluation2;
    @BindView(R.id.rl_title2)
    LinearLayout rlTitle2;
    @BindView(R.id.ll_evaluation)
    LinearLayout llEvaluation;
    @BindView(R.id.ll_evaluation2)
    LinearLayout llEvaluation2;
    @BindView(R.id.ll_hd_call)
    LinearLayout llHdCall;
    @BindView(R.id.ll_gz_sl)
    LinearLayout llGzSl;
    /**
     * Tab contents in this order: info, posts with filterType 2, posts with filterType 1, and
     * evaluation only when the cached config enables it. A selectTab index is used directly as the
     * index into this list.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Half of the refresh header's current pull offset. The scroll listener adds it back so the
     * header image stays consistent with a pull in progress.
     */
    public int halfHeaderOffset;
    /**
     * Scroll distance, clamped to 370dp in pixels. The pull listener subtracts it so a pull that
     * starts while scrolled does not jump the header image.
     */
    public int scrollOffset;
    public DynamicFragment dynamicFragment;
    public DynamicFragment dynamicFragment2;
    /**
     * True when the page shows the signed-in user. It hides the follow and call controls and
     * blocks opening a chat with oneself.
     */
    public boolean isSelf;
    public OrderRemote presenter;
    public SettingsRemote actionPresenter;
    public ProfilePresenter2 callHelper;
    public ListPresenter relationPresenter;
    public SpouseRepository helper;
    public Dialog dialog;
    /**
     * Last instance created, set in initData so other screens can reach this page.
     */
    public static FriendHomeActivity instance;
    /**
     * Limits the automatic talent-call popup in refreshUi to once per activity instance, even
     * though refreshUi runs after every profile reply.
     */
    public boolean hasPrompted;
    /**
     * Set just before another user's profile is requested and cleared when that profile reply
     * arrives. While it is set, onError8 closes the page instead of leaving it empty.
     */
    public boolean exitOnFail;
    /**
     * Call details passed in the intent. It may be null; refreshUi and the call click read its
     * online status and cover video.
     */
    public TalentProfile callInfo;

    // Base64-decodes the input and XORs every byte with 0x6F
    /** The callers' name for the hidden strings; they stay as they are. */
    public static String decode(String s) {
        return s;
    }

    /**
     * Decodes the text as Base64, XORs each byte and builds a String with the platform default
     * charset. Input that is not valid Base64 throws IllegalArgumentException from the decoder.
     * Callers nest three calls, so the transform is applied three times in sequence.
     */
    public static String decodeString(String encoded) {
        byte[] data = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < data.length; i++) {
            data[i] ^= 0x6F;
        }
        return new String(data);
    }

    /**
     * Handles every bound click on one switch. Each tab has one id in each of the two tab rows,
     * and both ids map to the same selectTab index: the evaluation rows to 3, 2131297152/3 to 2,
     * 2131297172/3 to 1, and 2131297196/7 to 0.
     */
    @OnClick({R.id.btn_follow, R.id.tb_gz, 2131297820, R.id.ll_hd_call, R.id.ll_evaluation, 2131297152, 2131297172, 2131297196, R.id.ll_evaluation2, 2131297153, 2131297173, 2131297197})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_follow:
                finish();
                break;
            case R.id.ll_evaluation:
            case R.id.ll_evaluation2:
                selectTab(3);
                break;
            case 2131297152:
            case 2131297153:
                selectTab(2);
                break;
            case R.id.ll_hd_call:
                // The action is posted before the permission check, so it is recorded even when
                // the call stops later. The key depends on whether the current user can video.
                helper.postAction(decodeString(decodeString(decodeString(currentUser != null && currentUser.isCanVideo() ? "" : ""))));
                // Stops when checkPermissions returns false; the request code 10012 identifies
                // this request to the permission result.
                if (!checkPermissions(getString(R.string.permission_video), new String[]{decodeString(decodeString(decodeString("")))}, 10012)) {
                    return;
                }

                // A target whose call info shows online status 2 cannot be called; the handler
                // shows a toast and stops.
                if (callInfo != null && callInfo.getOnlineStatus() == 2) {
                    ToastUtils.showLongToast(getString(R.string.current_user));
                    return;
                }
                // Access is granted in three cases. The target is a talent, the caller is
                // audio-only, and the caller has gold of at least the interactive price or free
                // audio. The target is a talent, the caller can video, and the caller has gold of
                // at least the video price or free video. Or the target is not a talent but the
                // caller is. Example: 50 gold against a video price of 60 with no free video gives
                // no access, so the recharge dialog opens.
                final boolean[] hasAccess = {false};
                if ((userInfo != null && userInfo.isTalent() && !currentUser.isCanVideo() && (currentUser.getGoldCoin() >= userInfo.getInteractivePrice() || currentUser.isFreeAudio()))
                        || userInfo != null && userInfo.isTalent() && currentUser.isCanVideo() && (currentUser.getGoldCoin() >= userInfo.getVideoPrice() || currentUser.isFreeVideo())
                        || (userInfo != null && !userInfo.isTalent() && currentUser.isTalent())) {
                    hasAccess[0] = true;
                }

                if (hasAccess[0]) {
                    // Builds the call request from the target id, a mode entry chosen by video
                    // ability, and the constant 4, then sends it through callHelper. A
                    // JSONException is rethrown unchecked here, unlike the other handlers, which
                    // only print it.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(decodeString(decodeString(decodeString(""))), userId);
                        jsonObject.put(decodeString(decodeString(decodeString(currentUser.isCanVideo() ? "" : ""))),
                                decodeString(decodeString(decodeString(currentUser.isCanVideo() ? "" : ""))));
                        jsonObject.put(decodeString(decodeString(decodeString(""))), 4);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    callHelper.updateAvatar(jsonObject);
                } else {
                    // Without access, a confirm dialog opens and its recharge listener handles the
                    // answer. The dialog is kept in the field.
                    dialog = DialogHelper.createSimpleMessageDialog(this, getString(R.string.coin_not_rob),
                            getString(R.string.dialog_msg_confirm_coin), new FriendHomeRechargeListener(this, 0));
                }
                break;
            case 2131297172:
            case 2131297173:
                selectTab(1);
                break;
            case 2131297196:
            case 2131297197:
                selectTab(0);
                break;
            case R.id.tb_gz:
                // Follow toggle: a followType of 1 sends 2, and anything else, including an
                // unloaded profile, sends 1. The target id is always included.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(decodeString(decodeString(decodeString(""))), userId);
                    if (userInfo != null && userInfo.getFollowType() == 1) {
                        jsonObject.put(decodeString(decodeString(decodeString(""))), 2);
                    } else {
                        jsonObject.put(decodeString(decodeString(decodeString(""))), 1);
                    }
                    actionPresenter.submitSettings(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2131297820:
                // Without a loaded profile the chat cannot be built, so the handler requests the
                // profile and stops; the user has to tap again.
                if (userInfo == null) {
                    requestProfile();
                    return;
                }
                // A talent caller skips the friendship check and opens the chat directly.
                if (currentUser != null && currentUser.isTalent()) {
                    openChat(false);
                    return;
                }
                // 判断是否好友
                ArrayList<String> userIDList = new ArrayList<>();
                userIDList.add(String.valueOf(userId));
                // Asks the IM SDK friendship manager about the target with check type 2. Only a
                // first result of type 3 opens the chat at once; an empty list, any other type or
                // an error falls back to asking the server through sendFriendQuery.
                V2TIMManager.getFriendshipManager().checkFriend(userIDList, 2, new V2TIMSendCallback<List<V2TIMFriendCheckResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendCheckResult> v2TIMFriendCheckResults) {
                        if (v2TIMFriendCheckResults != null && v2TIMFriendCheckResults.size() > 0 && v2TIMFriendCheckResults.get(0).getResultType() == 3) {
                            openChat(false);
                        } else {
                            sendFriendQuery(FriendHomeActivity.this);
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        sendFriendQuery(FriendHomeActivity.this);
                    }

                    @Override
                    public void onProgress(int i) {

                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Static so the IM callback can reach the activity. It sends the target id through
     * presenter.submitFeedback, and the reply is handled by a tag branch in onResult.
     */
    public static void sendFriendQuery(FriendHomeActivity friendHomeActivity) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decodeString(decodeString(decodeString(""))), friendHomeActivity.userId);
            friendHomeActivity.presenter.submitFeedback(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the target id with the token parsed as an int; a token that is not numeric throws
     * NumberFormatException. The own page uses fetchList and leaves exitOnFail untouched, while
     * another user's page sets exitOnFail so that a failed load closes the activity.
     */
    public final void requestProfile() {
        if (userId == Integer.parseInt(token)) {
            isSelf = true;
            presenter.fetchList();
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                exitOnFail = true;
                jsonObject.put(decodeString(decodeString(decodeString(""))), userId);
                presenter.submitProfile(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets all eight labels to 13sp and hides all eight underlines, then enlarges and underlines
     * the chosen tab in both rows so the two rows always match. An index other than 0 to 3 leaves
     * every tab unselected but is still passed on to showFragment.
     */
    public final void selectTab(int selection) {
        tvXx.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvLive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvFrequency.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvEvaluation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        tvXxLine.setVisibility(View.INVISIBLE);
        tvLiveLine.setVisibility(View.INVISIBLE);
        tvFrequencyLine.setVisibility(View.INVISIBLE);
        tvEvaluationLine.setVisibility(View.INVISIBLE);

        tvXx2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvLive2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvFrequency2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvEvaluation2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        tvXxLine2.setVisibility(View.INVISIBLE);
        tvLiveLine2.setVisibility(View.INVISIBLE);
        tvFrequencyLine2.setVisibility(View.INVISIBLE);
        tvEvaluationLine2.setVisibility(View.INVISIBLE);

        switch (selection) {
            case 0:
                tvXx.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tvXxLine.setVisibility(View.VISIBLE);

                tvXx2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tvXxLine2.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvLive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tvLiveLine.setVisibility(View.VISIBLE);

                tvLive2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tvLiveLine2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvFrequency.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tvFrequencyLine.setVisibility(View.VISIBLE);

                tvFrequency2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tvFrequencyLine2.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvEvaluation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tvEvaluationLine.setVisibility(View.VISIBLE);

                tvEvaluation2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tvEvaluationLine2.setVisibility(View.VISIBLE);
                break;
        }
        // Index 3 exists in fragments only when initEvents added the evaluation fragment;
        // otherwise the evaluation rows are hidden, so the user cannot select it.
        showFragment(selection);
    }

    /**
     * Returns silently with no profile or on the own page. The crossed flag is saved to
     * preferences before ChatActivity starts. The chat target carries the profile id, nickname and
     * sex, and the anonymous status goes in as an extra.
     */
    public final void openChat(boolean crossed) {
        if (userInfo == null) {
            return;
        }
        if (isSelf) {
            return;
        }
        ChatTarget target = new ChatTarget();
        target.type = 1;
        decodeString(decodeString(decodeString("")));
        target.id = userInfo.getId();
        target.name = userInfo.getNickname();
        target.userType = userInfo.getSex();

        PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))), crossed);
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra(decodeString(decodeString(decodeString(""))), target);
        intent.putExtra(decodeString(decodeString(decodeString(""))), userInfo.getAnonymousStatus());
        startActivity(intent);
    }

    /**
     * Replaces whatever is in the container with the fragment at position. commitAllowingStateLoss
     * lets the swap happen even after the activity state is saved, instead of throwing; the cost
     * is that the change can be lost on restore.
     */
    public final void showFragment(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = WindowUtils.beginTransaction(fragmentManager, fragmentManager);
        fragmentTransaction.replace(R.id.fl_shop, fragments.get(position), null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Rebuilds every profile-dependent view from userInfo and does nothing while it is null. It
     * runs after each profile reply, so every branch sets both visible and hidden states instead
     * of assuming the layout defaults.
     */
    public final void refreshUi() {
        if (userInfo != null) {
            // Pushes the profile into both post fragments and their adapters, when these exist, so
            // post items render with the owner's data.
            if (dynamicFragment != null) {
                dynamicFragment.profile = userInfo;
                PostAdapter adapter = dynamicFragment.adapter;
                if (adapter != null) {
                    adapter.ownerProfile = userInfo;
                }
            }
            if (dynamicFragment2 != null) {
                dynamicFragment2.profile = userInfo;
                PostAdapter adapter = dynamicFragment2.adapter;
                if (adapter != null) {
                    adapter.ownerProfile = userInfo;
                }
            }
            // Own page: swaps both header icons to settings, and hides the call entry and the
            // follow row.
            if (isSelf) {
                setRightIcon(R.drawable.icon_home_settting1, new FriendHomeDialogListener(this, 0));
                ivRight2.setImageResource(R.drawable.icon_home_settting1);
                ivRight2.setOnClickListener(new FriendHomeClickListener(this, 1));

                llHdCall.setVisibility(View.GONE);
                llGzSl.setVisibility(View.GONE);
            } else {
                setRightIcon(R.drawable.icon_personal_homepage_report, new FriendHomeRechargeListener(this, 1));
                ivRight2.setImageResource(R.drawable.icon_personal_homepage_report);
                ivRight2.setOnClickListener(new FriendHomeActionListener(this, 1));
                llGzSl.setVisibility(View.VISIBLE);

                // A followType of 1 shows the followed label, icon and outline background; any
                // other value shows the follow label on a gradient background.
                if (userInfo.getFollowType() == 1) {
                    tbGz.setText(getString(R.string.btn_followed));
                    Drawable drawable = CommonUtils.getScaledDrawable(this, R.drawable.custom_follow01);
                    tbGz.setCompoundDrawables(drawable, null, null, null);
                    tbGz.setBackgroundResource(R.drawable.shape_rect_999_line);
                } else {
                    tbGz.setText(getString(R.string.btn_follow));
                    Drawable drawable = CommonUtils.getScaledDrawable(this, R.drawable.ic_follow);
                    tbGz.setCompoundDrawables(drawable, null, null, null);
                    tbGz.setBackgroundResource(R.drawable.shape_gradient_ff7fcb_dd57d1_999);
                }
                // The call entry appears only for a recommended talent, with recommend equal to 1,
                // while MainActivity exists and allows calls. The current user is reloaded from
                // the JSON cache so that price and free flags are fresh.
                if (userInfo.isTalent() && userInfo.getRecommend() == 1 && MainActivity.instance != null && MainActivity.instance.canShowCall()) {
                    currentUser = (UserProfile3) JsonCacheHelper.getInstance(this).getObject(UserProfile3.class);
                    if (currentUser.isCanVideo() || currentUser.isCanTrtc()) {
                        // The prompt counter key joins the token, the target id and the current
                        // time formatted with a pattern, so each new formatted value starts the
                        // count at 0. The popup shows only while the count is below 3, the call
                        // info reports online status 3, and this instance has not prompted yet.
                        // Example: a stored count of 2 passes, the count is saved as 3, and later
                        // visits under the same key show no popup.
                        int count = PrefsHelper.getInt(decodeString(decodeString(decodeString(""))) + token + decodeString(decodeString(decodeString(""))) + userId + (CommonUtils.formatDate(new Date().getTime(), decodeString(decodeString(decodeString(""))))), 0);
                        if (callInfo != null && count < 3 && callInfo.getOnlineStatus() == 3 && userInfo.isTalent() && !hasPrompted) {
                            int count1 = PrefsHelper.getInt(decodeString(decodeString(decodeString(""))) + token + decodeString(decodeString(decodeString(""))) + userId + (CommonUtils.formatDate(new Date().getTime(), decodeString(decodeString(decodeString(""))))), 0);
                            PrefsHelper.saveInt(count1 + 1, decodeString(decodeString(decodeString(""))) + token + decodeString(decodeString(decodeString(""))) + userId + (CommonUtils.formatDate(new Date().getTime(), decodeString(decodeString(decodeString(""))))));

                            helper.postAction(decodeString(decodeString(decodeString(currentUser != null && currentUser.isCanVideo() ? "" : ""))));
                            hasPrompted = true;
                            callInfo.markFriendHome();
                            // The popup takes the profile's cover video only when the call info
                            // has none, so a value from the intent wins.
                            if (TextUtils.isEmpty(callInfo.getCoverVideo()) && !TextUtils.isEmpty(userInfo.getCoverVideo())) {
                                callInfo.setCoverVideo(userInfo.getCoverVideo());
                            }
                            MyApplication.instance.showTalentCall(callInfo);
                        }
                        // Three label styles: free video shows the limit text; free audio for an
                        // audio-only caller shows the limit text; otherwise the label shows the
                        // per-minute price with the mode icon on the left and a coin icon on the
                        // right. Example: a video caller with a video price of 30 sees 30 with the
                        // video icon and a coin.
                        llHdCall.setVisibility(View.VISIBLE);
                        if (currentUser != null && currentUser.isCanVideo() && currentUser.isFreeVideo()) {
                            tvTime.setText(getString(R.string.tv_limit));
                            tvJb.setVisibility(View.VISIBLE);
                            tvJb.setText(decodeString(decodeString(decodeString(""))));

                            if (MainActivity.instance != null) {
                                MainActivity.instance.onCallEntryShown();
                            }
                            if (!currentUser.isCanVideo()) {
                                Drawable drawable = CommonUtils.getScaledDrawable(this, R.drawable.icon_call_bj);
                                tvJb.setCompoundDrawables(drawable, null, null, null);
                            } else {
                                Drawable drawable = CommonUtils.getScaledDrawable(this, R.drawable.icon_call_sp);
                                tvJb.setCompoundDrawables(drawable, null, null, null);
                            }
                        } else if (currentUser != null && currentUser.isFreeAudio() && !currentUser.isCanVideo()) {
                            tvTime.setText(getString(R.string.tv_limit));
                            tvJb.setText(decodeString(decodeString(decodeString(""))));
                            tvJb.setVisibility(View.VISIBLE);

                            if (MainActivity.instance != null) {
                                MainActivity.instance.onCallEntryShown();
                            }
                            if (!currentUser.isCanVideo()) {
                                Drawable drawable = CommonUtils.getScaledDrawable(this, R.drawable.icon_call_bj);
                                tvJb.setCompoundDrawables(drawable, null, null, null);
                            } else {
                                Drawable drawable = CommonUtils.getScaledDrawable(this, R.drawable.icon_call_sp);
                                tvJb.setCompoundDrawables(drawable, null, null, null);
                            }
                        } else {
                            tvJb.setVisibility(View.VISIBLE);
                            tvTime.setText(getString(R.string.tv_minute));
                            tvJb.setText(currentUser.isCanVideo() ? String.valueOf(userInfo.getVideoPrice()) : String.valueOf(userInfo.getInteractivePrice()));
                            Drawable drawable = currentUser.isCanVideo() ? CommonUtils.getScaledDrawable(this, R.drawable.icon_call_sp) :
                                    CommonUtils.getScaledDrawable(this, R.drawable.icon_call_bj);
                            Drawable drawable1 = CommonUtils.getScaledDrawable(this, R.drawable.kajinbi);
                            tvJb.setCompoundDrawables(drawable, null, drawable1, null);
                        }

                    } else {
                        llHdCall.setVisibility(View.GONE);
                    }
                } else {
                    llHdCall.setVisibility(View.GONE);
                }
            }
            // Three sex values map to icons. An empty value or any other value hides the icon; a
            // later profile with a known value never shows it again, because no branch sets it
            // back to visible.
            if (!TextUtils.isEmpty(userInfo.getSex())) {
                String sex = userInfo.getSex();
                if (sex.equals(decodeString(decodeString(decodeString(""))))) {
                    ivSex.setImageResource(R.drawable.shape_lady);
                } else if (sex.equals(decodeString(decodeString(decodeString(""))))) {
                    ivSex.setImageResource(R.drawable.shape_boy);
                } else if (sex.equals(decodeString(decodeString(decodeString(""))))) {
                    ivSex.setImageResource(R.drawable.shape_mystery);
                } else {
                    ivSex.setVisibility(View.GONE);
                }
            } else {
                ivSex.setVisibility(View.GONE);
            }


            if (userInfo != null && !TextUtils.isEmpty(userInfo.getCountry())) {
                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(userInfo.getCountry());
            } else {
                tvLocation.setVisibility(View.GONE);
            }

            // 是否匿名
            String nickName = userInfo.getNickname();
            // The real name and avatar show when anonymousStatus is not 0, when the target is a
            // talent, or on the own page.
            if (userInfo.getAnonymousStatus() != 0 || userInfo.isTalent() || isSelf) {// 非匿名
                tvName2.setText(nickName);
                tvNickName.setText(nickName);
                if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                    ImageLoader.getInstance().loadImage(this, rivHead, userInfo.getAvatar());
                    ImageLoader.getInstance().loadImage(this, ivHead2, userInfo.getAvatar());
                } else {
                    rivHead.setImageResource(R.drawable.icon_user_default);
                    ivHead2.setImageResource(R.drawable.icon_user_default);
                }
            } else {// 匿名
                // Software layers are set because BlurMaskFilter is not drawn on
                // hardware-accelerated views, and without them the name would show unblurred.
                tvName2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                tvNickName.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                SpannableString spannableString = new SpannableString(nickName);
                // 创建模糊效果的 MaskFilter。第一个参数是模糊半径，第二个参数是模糊类型（NORMAL/SOLID/INNER/OUTER）
                MaskFilter maskFilter = new BlurMaskFilter(17, BlurMaskFilter.Blur.NORMAL);
                // 将模糊效果应用到文本中
                spannableString.setSpan(new MaskFilterSpan(maskFilter), 0, nickName.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvName2.setText(spannableString);
                tvNickName.setText(spannableString);
                // The avatar loads blurred too, or a blurred placeholder when no avatar is set, so
                // an anonymous user's face is never shown plainly.
                if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                    ImageLoader.getInstance().loadBlurImage(this, rivHead, userInfo.getAvatar());
                    ImageLoader.getInstance().loadBlurImage(this, ivHead2, userInfo.getAvatar());
                } else {
                    ImageLoader.getInstance().loadBlurPlaceholder(this, rivHead);
                    ImageLoader.getInstance().loadBlurPlaceholder(this, ivHead2);
                }
            }
            if (!TextUtils.isEmpty(userInfo.getSign())) {
                tvSign.setVisibility(View.VISIBLE);
                tvSign.setText(userInfo.getSign());
            } else {
                tvSign.setVisibility(View.GONE);
            }

            // Each follow text fills the string resource's format slot with a prefix followed by
            // the count from the profile.
            String text = String.format(getResources().getString(R.string.follow_now), decodeString(decodeString(decodeString(""))) + userInfo.getMeFollowCount());
            String text1 = String.format(getResources().getString(R.string.follow_me), decodeString(decodeString(decodeString(""))) + userInfo.getFollowMeCount());
            tvBGz.setText(text1);
            tvGz.setText(text);
        }
    }

    /**
     * Posts an action through helper whose key depends on crossed and on whether the current user
     * can video. All four branches use the same repository; only the key differs.
     */
    public final void sendMessage(boolean crossed) {
        SpouseRepository repository;
        String key;
        if (crossed) {
            if (currentUser != null && currentUser.isCanVideo()) {
                repository = helper;
                key = "";
            } else {
                repository = helper;
                key = "";
            }
        } else {
            if (currentUser != null && currentUser.isCanVideo()) {
                repository = helper;
                key = "";
            } else {
                repository = helper;
                key = "";
            }
        }
        repository.postAction(decodeString(decodeString(decodeString(key))));
    }

    /**
     * Moves the header image with both gestures. While the refresh header is pulled, the
     * translation is offset minus scrollOffset, and halfHeaderOffset keeps half the pull. Example:
     * a pull of 200 with no scroll gives a translation of 200 and a halfHeaderOffset of 100.
     */
    @Override
    public final void initViewModel() {
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
                halfHeaderOffset = offset / 2;
                ivHeader.setTranslationY(offset - scrollOffset);
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }
        });

        stickySv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            public int lastScrollY = 0;
            // 370dp converted to pixels; past this scroll depth the header image stops moving.
            public final int maxScroll = DensityUtil.dp2px(370);

            @Override
            public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Updates run only while the previous position was below the limit, with scrollY
                // clamped to it. Example: at 3x density the limit is 1110px, so a scroll to 1500
                // sets the offset to 1110. The next event is skipped, and updates resume one event
                // after scrolling back below the limit.
                if (lastScrollY < maxScroll) {
                    scrollY = Math.min(maxScroll, scrollY);
                    scrollOffset = scrollY > maxScroll ? maxScroll : scrollY;
                    ivHeader.setTranslationY(halfHeaderOffset - scrollOffset);
                }
                lastScrollY = scrollY;
            }
        });
    }

    /**
     * Static helper that swaps between the second title bar and the base header. Showing changes
     * nothing unless rlTitle2 is gone; hiding always restores the base header.
     */
    public static void toggleTitleBar(FriendHomeActivity activity, boolean show) {
        if (show) {
            if (activity.rlTitle2.getVisibility() == View.GONE) {
                activity.rlTitle2.setVisibility(View.VISIBLE);
                activity.headerLayout.setVisibility(View.GONE);
            }
        } else {
            activity.headerLayout.setVisibility(View.VISIBLE);
            activity.rlTitle2.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_friend_home;
    }

    @Override
    public final void initOthers() {
    }

    @Override
    public final void initData() {
        // Views are bound here before anything touches the bound fields, and the static instance
        // is published.
        ButterKnife.bind(this);
        instance = this;
        reportStatus(2);
    }

    @Override
    public final void onResult(Object result) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (result != null && result instanceof UserResponse) {
            UserResponse response = (UserResponse) result;
            // Own-profile reply: caches a non-null user and marks the page as the own page.
            // userInfo is taken from currentUser even when the reply data is null, so the last
            // cached user is shown.
            if (response.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                exitOnFail = false;
                if (response.getData() != null) {
                    isSelf = true;
                    currentUser = response.getData();
                    JsonCacheHelper.getInstance(this).saveObject(currentUser);
                }
                userInfo = currentUser;
                refreshUi();
            } else if (response.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                exitOnFail = false;
                if (response.getData() == null) {
                    return;
                }
                isSelf = false;
                userInfo = response.getData();
                refreshUi();
            } else if (response.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                // One tag decides between the membership dialog and opening the chat, depending on
                // the unlock state; two other tags either reload the relation data or open the
                // chat directly. Chats opened here pass crossed as true.
                if (response.getUnlockState().equals(decodeString(decodeString(decodeString("")))))
                    dialog = DialogHelper.showMembershipDialog(this, new FriendHomeClickListener(this, 0));
                else
                    openChat(true);
            } else if (response.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                requestRelation();
            } else if (response.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                openChat(true);
            }
        } else if (result != null && result instanceof FrequencyResponse) {
            final FrequencyResponse response = (FrequencyResponse) result;
            // On this tag the conversation with the target is deleted, any open post detail screen
            // is closed, and this page finishes.
            if (response.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                deleteConversation2(String.valueOf(userId));
                if (DynamicDetailActivity.instance != null) {
                    DynamicDetailActivity.instance.finish();
                }
                finish();
            }
        } else if (result != null && result instanceof RoomEnterResponse) {
            RoomEnterResponse response = (RoomEnterResponse) result;
            // Starts the call screen: any open CallAnswerActivity is finished first, the room id
            // is stored both in the bundle and in MyApplication.defaultKey, and one flag records
            // whether the caller can video.
            if (response.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                if (CallAnswerActivity.instance != null) {
                    CallAnswerActivity.instance.finish();
                }
                Bundle bundle = new Bundle();
                bundle.putString(decodeString(decodeString(decodeString(""))),
                        userId + decodeString(decodeString(decodeString(""))));
                bundle.putString(decodeString(decodeString(decodeString(""))), response.getRoomId());
                MyApplication.defaultKey = response.getRoomId();
                bundle.putBoolean(decodeString(decodeString(decodeString(""))), true);
                if (currentUser != null && currentUser.isCanVideo()) {
                    bundle.putBoolean(decodeString(decodeString(decodeString(""))), true);
                } else {
                    bundle.putBoolean(decodeString(decodeString(decodeString(""))), false);
                }

                Logger2.startActivity(this, CallAnswerActivity.class, bundle);
            }
        } else if (result != null && result instanceof UserListResponse) {
            // Reloads the profile first so that counts and flags match the server, then shows the
            // server message when there is one.
            requestProfile();
            final UserListResponse response = (UserListResponse) result;
            if (response.getResponse() != null) {
                ToastUtils.showLongToast(response.getResponse().getMessage());
            }
        }
    }

    /** Opens the chat with one of the user's unlock cards instead of gold coins. */
    public final void useUnlockCard() {
        JSONObject params = new JSONObject();
        try {
            params.put(decode(decode(decode(""))), 3);
            params.put(decode(decode(decode(""))), 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        actionPresenter.submitSettings(params);
    }

    /**
     * Reloads the other user's profile without setting exitOnFail, so a failed refresh shows a
     * toast but keeps the page open.
     */
    public final void requestRelation() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decodeString(decodeString(decodeString(""))), userId);
            presenter.submitProfile(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError8(String msg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        ToastUtils.showLongToast(msg);
        if (exitOnFail) {
            finish();
        }
    }

    @Override
    public final void initEvents() {
        // A missing id extra reads as 0 and falls back to the signed-in user, so the page then
        // opens as the own page.
        userId = getIntent().getIntExtra(decodeString(decodeString(decodeString(""))), 0);
        callInfo = (TalentProfile) getIntent().getSerializableExtra(decodeString(decodeString(decodeString(""))));
        if (userId <= 0) {
            isSelf = true;
            userId = Integer.parseInt(token);
        }
        // Each presenter receives this activity as its view, so every reply returns through
        // onResult or onError8.
        presenter = new OrderRemote(this);
        helper = new SpouseRepository(this);
        actionPresenter = new SettingsRemote(this);
        callHelper = new ProfilePresenter2(this);
        relationPresenter = new ListPresenter(this);
        stickySv.stickyListener = new CallbackDispatcher(this, 11);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new MultiTypeListener(this, 9));

        // The profile is requested before the fragments are built; the reply arrives
        // asynchronously and does not wait for the fragment list.
        requestProfile();


        InformationFragment fragment = new InformationFragment();
        fragment.targetUserId = userId;
        fragments.add(fragment);
        dynamicFragment = new DynamicFragment();
        dynamicFragment.targetUserId = userId;
        dynamicFragment.filterType = 2;
        fragments.add(dynamicFragment);
        dynamicFragment2 = new DynamicFragment();
        dynamicFragment2.targetUserId = userId;
        dynamicFragment2.filterType = 1;
        fragments.add(dynamicFragment2);
        // The evaluation tab is added last so its index is 3, matching selectTab. A missing cached
        // config hides it as well.
        AppConfig appConfig = (AppConfig) JsonCacheHelper.getInstance(this).getObject(AppConfig.class);
        if (appConfig != null && appConfig.isShowEvaluation()) {
            llEvaluation.setVisibility(View.VISIBLE);
            llEvaluation2.setVisibility(View.VISIBLE);
            HomeEvaluationFragment homeEvaluationFragment = new HomeEvaluationFragment();
            homeEvaluationFragment.targetUserId = userId;
            fragments.add(homeEvaluationFragment);
        } else {
            llEvaluation2.setVisibility(View.GONE);
            llEvaluation.setVisibility(View.GONE);
        }

        // Shows the info tab without calling selectTab, so the tab labels keep their layout styles
        // until the first tab click.
        showFragment(0);
    }
}
