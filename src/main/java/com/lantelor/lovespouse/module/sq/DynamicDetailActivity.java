/*
 * Shows one post, held as a Frequency, in full. The screen shows the author, the text, and either
 * the images or a SuitLines chart drawn from the frequency string. It also shows collect, like and
 * comment counts, the comment list and a comment input box. onResume calls loadDetail, and each
 * reply comes back through onResult, where the response class and then its tag choose what runs:
 * rebinding after a detail load and fetching comments, flipping collect or like state locally,
 * opening chat, reloading, or closing the screen. requestType records the last request kind, so
 * onError can tell a failed detail load, which closes the screen, from other failures, which only
 * show a toast. The Frequency from the launching intent supplies the ids for the first request and
 * is later replaced by the server's copy.
 */
package com.lantelor.lovespouse.module.sq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.MaskFilterSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantelor.lovespouse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.CommentListResponse;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.bean.FrequencyResponse;
import com.lantelor.lovespouse.common.bean.UserListResponse;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.im.chat.layout.input.TIMMentionEditText;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.KeyboardHeightObserver;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.view.ExpandTextView;
import com.lantelor.lovespouse.common.view.StickyScrollViewTop;
import com.lantelor.lovespouse.common.view.SuitLines;
import com.lantelor.lovespouse.http.model.AddressResponseParser;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.http.model.ResponseDataHandler;

import app.presenter.CompanionSyncCallback;
import app.presenter.OrderRemote;
import app.presenter.SettingsRemote;
import app.presenter.ListPresenter;
import app.presenter.ProfileRepository;

import app.base.ChatTarget;

import app.adapter.ViewHolder;
import app.adapter.ProfileAdapter;
import app.adapter.HolderAdapter;

import app.chat.holder.ChatItemActionListener;

import app.mine.callbacks.CallbackDispatcher;

import app.msg.callback.MultiTypeListener;

import app.listeners.ActivityOptionsHelper;

import app.widget.SuitLine;

import app.base2.BaseActivity;
import app.base2.ApiUrls;
import app.base2.DeviceInfoHelper;

import contract.BaseView;

import util.Logger2;

import app.sq.ui.DynamicDetailItemListener;
import app.sq.ui.DynamicDetailRechargeListener;

import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BaseView, so the presenter and remotes built in initData with this activity report
 * back through onResult and onError.
 */
public class DynamicDetailActivity extends BaseActivity implements BaseView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.plList)
    MyGridView photoList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivHead)
    RadiusImageView ivHead;
    @BindView(R.id.ivHead2)
    RadiusImageView ivHead2;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvName2)
    TextView tvName2;
    @BindView(R.id.tvPlsl)
    TextView tvPlsl;
    @BindView(R.id.rlInput)
    LinearLayout rlInput;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.mTextInput)
    TIMMentionEditText mTextInput;
    @BindView(R.id.sendBtn)
    Button sendBtn;

    @BindView(R.id.slBx)
    SuitLines slBx;
    @BindView(R.id.ivScCount)
    TextView ivScCount;
    @BindView(R.id.ivDzCount)
    TextView ivDzCount;
    @BindView(R.id.ivPlCount)
    TextView ivPlCount;
    @BindView(R.id.tvContent)
    ExpandTextView tvContent;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvPlsl2)
    TextView tvPlsl2;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.tvYlTime)
    TextView tvYlTime;
    @BindView(R.id.stickyScrollView)
    StickyScrollViewTop stickyScrollView;
    @BindView(R.id.rlTitle2)
    LinearLayout rlTitle2;
    @BindView(R.id.imageMax)
    RadiusImageView imageMax;
    @BindView(R.id.rlPhoto)
    RelativeLayout rlPhoto;
    @BindView(R.id.tbGz)
    TextView tbGz;
    @BindView(R.id.tbGz2)
    TextView tbGz2;
    /**
     * Post on screen. initEvents reads it from the intent, a detail reply that carries a post
     * replaces it, and the collect and like branches of onResult change it in place.
     */
    public Frequency frequency;
    /**
     * Kind of the last request sent: 5 for the detail load, 1 for collect and 2 for like. It is
     * reset to 0 when the detail arrives. onError only checks for 5.
     */
    public int requestType;
    /**
     * Read from the intent with a default of 1. When it is 1, tapping the author opens
     * FriendHomeActivity. Any other value makes the same tap close this screen.
     */
    public int sourceType;
    /**
     * Most recent dialog, from showActionMenu or from the unlock-state branch of onResult. Each
     * new dialog replaces the reference.
     */
    public Dialog dialog;
    public int selectedIndex;
    /**
     * Set to true in bindView when the author's id matches the saved id. Nothing here sets it back
     * to false, so once true it stays true for this activity.
     */
    public boolean isSelf;

    /**
     * These four helpers are created in initData with this activity as their view.
     */
    public OrderRemote remote;
    public ListPresenter presenter;
    public SettingsRemote settingsRemote;
    public ProfileRepository profileRepository;
    public ProfileAdapter profileAdapter;
    /**
     * Raw list behind profileAdapter. Each comment-list reply replaces it with a new list and
     * hands the contents to the adapter through replaceAll.
     */
    public ArrayList comments = new ArrayList<>();
    /**
     * initData points this at the newest instance, and nothing here clears it.
     */
    public static DynamicDetailActivity instance;

    /** The callers' name for the hidden strings; they stay as they are. */
    public static String decode(String s) {
        // Returns its argument unchanged, so nested calls such as decode(decode(x)) still give x.
        return s;
    }

    /**
     * Undoes the encoding in two steps: it Base64-decodes the input, then XORs every byte with
     * 111, and builds a String with the platform default charset. Callers apply it three times in
     * a row, peeling one layer per call. Input that is not valid Base64 makes the decoder throw
     * IllegalArgumentException.
     */
    public static String decodeString(String obfuscated) {
        byte[] decodedBytes = Base64.getDecoder().decode(obfuscated);
        for (int i = 0; i < decodedBytes.length; i++) {
            // XOR with a fixed key undoes itself, so running this loop twice over the same bytes
            // gives back the original bytes.
            decodedBytes[i] ^= 111; // 解密
        }
        return new String(decodedBytes);
    }

    /**
     * Switches between the two title bars. Showing only acts while rlTitle2 is GONE, so repeated
     * show calls do nothing once it is visible. Hiding always restores headerLayout, which is
     * inherited from BaseActivity, and takes rlTitle2 out of the layout.
     */
    public static void toggleTitleBar(DynamicDetailActivity activity, boolean show) {
        if (show) {
            if (activity.rlTitle2.getVisibility() == View.GONE) {
                activity.rlTitle2.setVisibility(View.VISIBLE);
                activity.headerLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            activity.headerLayout.setVisibility(View.VISIBLE);
            activity.rlTitle2.setVisibility(View.GONE);
        }
    }

    /**
     *  Method <c>loadDetail</c> 获取详情
     */
    public void loadDetail() {
        // requestType must be 5 before the post goes out, because that value makes onError close
        // the screen if this request fails.
        requestType = 5;
        JSONObject obj = new JSONObject();
        try {
            // Both ids are read from frequency, so it must already be set when this runs.
            obj.put(decodeString(decodeString(decodeString(""))), frequency.getId());
            obj.put(decodeString(decodeString(decodeString(""))), frequency.getFrequencyId());
            CompanionSyncCallback callback = new CompanionSyncCallback(presenter);
            AddressResponseParser model = presenter.repository;
            // Sends the body to ApiUrls.FORUM_DETAIL. A JSONException while building the body
            // skips the request entirely and only prints the stack trace.
            RequestHelper.post(AddressResponseParser.decode(AddressResponseParser.decode(AddressResponseParser.decode(""))),
                    ApiUrls.FORUM_DETAIL, true, obj, new ResponseDataHandler(model, callback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     *  Method <c>openChat</c> 打开聊天
     */
    public void openChat() {
        // Without author info there is no one to chat with, so the method returns before any flag
        // is saved or any activity starts.
        if (frequency.getUserInfo() == null) {
            return;
        }
        ChatTarget info = new ChatTarget();
        info.type = 1;
        decodeString(decodeString(decodeString("")));
        // The id and the user type are built as strings by appending to the numeric user id and
        // the sex value.
        info.id = frequency.getUserInfo().getUserId()+ decodeString(decodeString(decodeString("")));
        info.name = frequency.getUserInfo().getNickname();
        info.userType = frequency.getUserInfo().getSex()+ decodeString(decodeString(decodeString("")));
        PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))), true);

        // ChatActivity gets the ChatTarget and the author's isAnonymous value as intent extras.
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra(decodeString(decodeString(decodeString(""))), info);
        intent.putExtra(decodeString(decodeString(decodeString(""))), frequency.getUserInfo().getIsAnonymous());
        startActivity(intent);
    }

    public void showActionMenu() {
        // The author's menu wires only the first action slot. Other viewers get the second and
        // third slots, wired to DynamicDetailReportListener and DynamicDetailRechargeListener.
        if (isSelf) {
            dialog = DialogHelper.showMenuDialog(this, new DynamicDetailClickListener(this, 0), null, null);
        } else {
            dialog = DialogHelper.showMenuDialog(this, null, new DynamicDetailReportListener(this, 0), new DynamicDetailRechargeListener(this, 0));
        }
    }

    /** Opens the chat with one of the user's unlock cards instead of gold coins. */
    public void useUnlockCard() {
        // Builds a body with the values 3 and 2 and hands it to settingsRemote. Nothing on screen
        // changes here; any follow-up happens when the reply reaches onResult.
        JSONObject params = new JSONObject();
        try {
            params.put(decode(decode(decode(""))), 3);
            params.put(decode(decode(decode(""))), 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call sits outside the try block, so it runs even if a put fails, sending whichever
        // fields were added.
        settingsRemote.submitSettings(params);
    }

    public void submitUserProfile() {
        JSONObject obj = new JSONObject();
        try {
            // Reads frequency.getUserInfo() with no null check, so author info must be present.
            // onResult calls this method for one UserResponse tag.
            obj.put(decodeString(decodeString(decodeString(""))), frequency.getUserInfo().getUserId());
            remote.submitProfile(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies frequency into the views. It runs again after every detail load and after each
     * collect or like toggle, so the media, counter and follow-button branches set visibility in
     * both directions instead of relying on the layout defaults.
     */
    public void bindView() {
        // With no post there is nothing to show, so the screen closes.
        if (frequency == null) {
            finish();
            return;
        }

        Frequency.UserInfo userInfo = frequency.getUserInfo();
        // Integer.parseInt on the saved id throws NumberFormatException if the stored string is
        // not a whole number.
        if (userInfo != null && userInfo.getUserId() == Integer.parseInt(PrefsHelper.getSavedIdOr(decodeString(decodeString(decodeString("")))))) {
            isSelf = true;
        }

        // commentSet 3 hides the comment header and input for everyone and shows please_commented.
        // commentSet 2 only shows a notice to viewers other than the author and leaves the input
        // visible.
        if (frequency.getCommentSet() == 3) {
            tvNoData.setVisibility(View.VISIBLE);
            tvPlsl.setVisibility(View.GONE);
            rlInput.setVisibility(View.GONE);
            tvNoData.setText(getString(R.string.please_commented));
        } else if (!isSelf && frequency.getCommentSet() == 2){
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(getString(R.string.all_commenting_is_not_allowed));
        }

        String plTxt = getString(R.string.comment);
        tvPlsl.setText(plTxt);
        tvPlsl2.setText(plTxt);

        // Every count goes through CommonUtils.formatCount before it is shown.
        ivScCount.setText(CommonUtils.formatCount(frequency.getCollectNum()));
        ivDzCount.setText(CommonUtils.formatCount(frequency.getLikeNum()));
        ivPlCount.setText(CommonUtils.formatCount(frequency.getCommentNum()));

        // For each flag, 0 selects the plain icon and any other value selects the second icon.
        if (frequency.getIsCollect() == 0) {
            ivScCount.setCompoundDrawables(CommonUtils.getScaledDrawable(this, R.drawable.sc_img), null, null, null);
        } else {
            ivScCount.setCompoundDrawables(CommonUtils.getScaledDrawable(this, R.drawable.sc2_img), null, null, null);
        }
        if (frequency.getIsLike() == 0) {
            ivDzCount.setCompoundDrawables(CommonUtils.getScaledDrawable(this, R.drawable.dz_img), null, null, null);
        } else {
            ivDzCount.setCompoundDrawables(CommonUtils.getScaledDrawable(this, R.drawable.dz2_img), null, null, null);
        }
        if (frequency.getIsComment() == 0) {
            ivPlCount.setCompoundDrawables(CommonUtils.getScaledDrawable(this, R.drawable.pl_img), null, null, null);
        } else {
            ivPlCount.setCompoundDrawables(CommonUtils.getScaledDrawable(this, R.drawable.pl2_img), null, null, null);
        }

        // The duration is formatted every time. The branches below decide whether tvYlTime is
        // visible.
        tvYlTime.setText(CommonUtils.formatSeconds(frequency.getDuration()));

        // Three cases. With images, the photo area is shown and the chart, duration and collect
        // count are hidden. Otherwise, a non-empty frequency string shows the chart. Otherwise,
        // all of these are hidden, and ivPlCount keeps its previous visibility.
        if (frequency.getImages() != null && frequency.getImages().size() > 0) {
            rlPhoto.setVisibility(View.VISIBLE);
            slBx.setVisibility(View.GONE);
            ivScCount.setVisibility(View.GONE);
            tvYlTime.setVisibility(View.GONE);
            ivPlCount.setVisibility(View.VISIBLE);
            // One image goes to the large imageMax view; two or more go to the photoList grid
            // through an inline adapter.
            if (frequency.getImages().size() == 1) {
                photoList.setVisibility(View.GONE);
                imageMax.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(this, imageMax, (String) frequency.getImages().get(0));
                imageMax.setOnClickListener(new DynamicDetailClickListener(this, 1));
            } else if (frequency.getImages().size() > 1) {
                photoList.setVisibility(View.VISIBLE);
                imageMax.setVisibility(View.GONE);
                // Inside this anonymous adapter, this means the adapter itself, which is why image
                // loading names the activity as DynamicDetailActivity.this. Each cell hides its
                // rlMask overlay and passes the adapter, the position and the image view to
                // ChatItemActionListener.
                HolderAdapter adapter = new HolderAdapter<String>(this, frequency.getImages(), R.layout.item_dt_photo) {
                    @Override
                    public void bindView(ViewHolder holder, int pos, String imgUrl) {
                        RadiusImageView image = (RadiusImageView) holder.getView(R.id.image);
                        RelativeLayout rlMask = (RelativeLayout) holder.getView(R.id.rlMask);
                        rlMask.setVisibility(View.GONE);
                        ImageLoader.getInstance().loadImage(DynamicDetailActivity.this, image, imgUrl);
                        image.setOnClickListener(new ChatItemActionListener(this, pos, image, 5));
                    }
                };
                photoList.setAdapter(adapter);
            }
        } else if (!TextUtils.isEmpty(frequency.getFrequency())) {
            rlPhoto.setVisibility(View.GONE);
            slBx.setVisibility(View.VISIBLE);
            tvYlTime.setVisibility(View.VISIBLE);
            ivScCount.setVisibility(View.VISIBLE);
            ivPlCount.setVisibility(View.GONE);
            ArrayList<SuitLine> suitLineData = new ArrayList<>();
            slBx.setColors(getResources().getColor(R.color.color_6), getResources().getColor(R.color.color_5));
            // The size check runs before each item, so the loop stops once 50 points exist. Blank
            // items add nothing. A string with a single item gives eleven identical points, one
            // plus ten copies, so SuitLines gets a run of equal values instead of a lone point.
            String[] listFrequency = frequency.getFrequency().split(decodeString(decodeString(decodeString(""))));
            for (String item : listFrequency) {
                if (suitLineData.size() == 50) {
                    break;
                }
                if (!TextUtils.isEmpty(item)) {
                    int alt = 0;
                    // When CommonUtils.isNumeric accepts the item, only its last character is
                    // parsed: "1234" gives 4. Otherwise alt stays 0.
                    if (CommonUtils.isNumeric(item)) {
                        alt = Integer.parseInt(item.substring(item.length() - 1));
                    }
                    suitLineData.add(new SuitLine(decodeString(decodeString(decodeString(""))), alt));
                    if (listFrequency.length == 1) {
                        suitLineData.add(new SuitLine(decodeString(decodeString(decodeString(""))), alt));
                        suitLineData.add(new SuitLine(decodeString(decodeString(decodeString(""))), alt));
                        suitLineData.add(new SuitLine(decodeString(decodeString(decodeString(""))), alt));
                        suitLineData.add(new SuitLine(decodeString(decodeString(decodeString(""))), alt));
                        suitLineData.add(new SuitLine(decodeString(decodeString(decodeString(""))), alt));
                        suitLineData.add(new SuitLine(decodeString(decodeString(decodeString(""))), alt));
                        suitLineData.add(new SuitLine(decodeString(decodeString(decodeString(""))), alt));
                        suitLineData.add(new SuitLine(decodeString(decodeString(decodeString(""))), alt));
                        suitLineData.add(new SuitLine(decodeString(decodeString(decodeString(""))), alt));
                        suitLineData.add(new SuitLine(decodeString(decodeString(decodeString(""))), alt));
                    }
                }
            }
            if (slBx != null) {
                slBx.setData(suitLineData);
            }
        } else {
            rlPhoto.setVisibility(View.GONE);
            slBx.setVisibility(View.GONE);
            ivScCount.setVisibility(View.GONE);
            tvYlTime.setVisibility(View.GONE);
        }

        // An empty or null title hides the expandable text.
        if (TextUtils.isEmpty(frequency.getTitle())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(frequency.getTitle());
            // 获取屏幕尺寸
            WindowManager wm = (WindowManager) getSystemService(decodeString(decodeString(decodeString(""))));
            android.view.Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // The width limit is the screen width in pixels minus 200. On a screen 1080 pixels
            // wide, maxWidth becomes 880.
            tvContent.maxWidth = metrics.widthPixels - 200;
            // Limits the text to three lines. Taps on it go to DynamicDetailReportListener.
            tvContent.setMaxLines(3);
            tvContent.setOnClickListener(new DynamicDetailReportListener(this, 1));
            tvContent.setContent(frequency.getTitle());
        }

        // createTime is a string of seconds, and multiplying by 1000 gives the milliseconds
        // formatDate expects: "120" becomes 120000. Long.parseLong throws if the string is not a
        // number.
        tvTime.setText(CommonUtils.formatDate(Long.parseLong(frequency.getCreateTime()) * 1000, decodeString(decodeString(decodeString("")))));

        // When another user views a post whose author has isAnonymous 0, the nickname is blurred
        // with a radius-15 BlurMaskFilter across the whole text. The software layer is needed
        // because mask filters are not drawn under hardware acceleration on many Android versions.
        // Only tvName gets that layer type, although tvName2 gets the same span.
        if (!isSelf && userInfo != null && userInfo.getIsAnonymous() == 0) {
            tvName.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            SpannableString ss = new SpannableString(userInfo.getNickname());
            MaskFilterSpan span = new MaskFilterSpan(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
            ss.setSpan(span, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvName.setText(ss);
            tvName2.setText(ss);
        } else {
            // Null author info leaves both names empty.
            tvName.setText(userInfo != null ? userInfo.getNickname() : "");
            tvName2.setText(userInfo != null ? userInfo.getNickname() : "");
        }

        // Another user viewing an author with isAnonymous 0 gets loadAvatar; every other case gets
        // loadImage. With no avatar, other viewers get loadPlaceholder and the author gets the
        // bundled head_img.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
            if (!isSelf && userInfo.getIsAnonymous() == 0) {
                ImageLoader.getInstance().loadAvatar(this, ivHead, userInfo.getAvatar());
                ImageLoader.getInstance().loadAvatar(this, ivHead2, userInfo.getAvatar());
            } else {
                ImageLoader.getInstance().loadImage(this, ivHead, userInfo.getAvatar());
                ImageLoader.getInstance().loadImage(this, ivHead2, userInfo.getAvatar());
            }
        } else {
            if (!isSelf) {
                ImageLoader.getInstance().loadPlaceholder(this, ivHead);
                ImageLoader.getInstance().loadPlaceholder(this, ivHead2);
            } else {
                ivHead.setImageResource(R.drawable.head_img);
                ivHead2.setImageResource(R.drawable.head_img);
            }
        }

        // Follow buttons appear only on other people's posts. followType 1 shows the cancel text,
        // icon and background, and any other value shows the follow versions. Both copies always
        // receive the same state.
        if (!isSelf) {
            tbGz.setVisibility(View.VISIBLE);
            tbGz2.setVisibility(View.VISIBLE);
            if (frequency.getFollowType() == 1) {
                tbGz.setText(getString(R.string.cancel_follow));
                tbGz.setCompoundDrawables(CommonUtils.getScaledDrawable(this, R.drawable.qxgz_img), null, null, null);
                tbGz.setBackgroundResource(R.drawable.bg_btn_200);
                tbGz2.setText(getString(R.string.cancel_follow));
                tbGz2.setCompoundDrawables(CommonUtils.getScaledDrawable(this, R.drawable.qxgz_img), null, null, null);
                tbGz2.setBackgroundResource(R.drawable.bg_btn_200);
            } else {
                tbGz.setText(getString(R.string.text_follow));
                tbGz.setCompoundDrawables(CommonUtils.getScaledDrawable(this, R.drawable.dtgz_img), null, null, null);
                tbGz.setBackgroundResource(R.drawable.bg_btn_180);
                tbGz2.setText(getString(R.string.text_follow));
                tbGz2.setCompoundDrawables(CommonUtils.getScaledDrawable(this, R.drawable.dtgz_img), null, null, null);
                tbGz2.setBackgroundResource(R.drawable.bg_btn_180);
            }
        } else {
            tbGz.setVisibility(View.GONE);
            tbGz2.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // ButterKnife binds the @BindView fields here, so any code that touches them must run
        // after this. overridePendingTransition(0, 0) turns off the switch animation.
        instance = this;
        new KeyboardHeightObserver(this);
        ButterKnife.bind(this);
        overridePendingTransition(0, 0);
        setTitleText(getString(R.string.detail));

        remote = new OrderRemote(this);
        presenter = new ListPresenter(this);
        settingsRemote = new SettingsRemote(this);
        profileRepository = new ProfileRepository(this);
    }

    @Override
    public void initEvents() {
        setRightIcon(R.drawable.more_img, new app.sq.ui.DynamicDetailClickListener(this, 1));
        // The post is a serializable intent extra. sourceType falls back to 1 when its extra is
        // absent.
        frequency = (Frequency) getIntent().getSerializableExtra(decodeString(decodeString(decodeString(""))));
        sourceType = getIntent().getIntExtra(decodeString(decodeString(decodeString(""))), 1);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the comments list made at field creation. Later loads swap its
        // contents through replaceAll.
        profileAdapter = new ProfileAdapter(this, comments);
        profileAdapter.listener = new DynamicDetailItemListener(this);
        mRecyclerView.setAdapter(profileAdapter);

        // Pull-to-refresh goes to CallbackDispatcher. The spinner is stopped by finishRefresh in
        // onResult.
        refreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 8));

        stickyScrollView.scrollListener = new MultiTypeListener(this, 7);
    }

    @Override
    public void initOthers() {

    }

    @Override
    public void initViewModel() {
        mTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mTextInput.getText().toString())) {
                    sendBtn.setVisibility(View.GONE);
                    tvCount.setVisibility(View.GONE);
                    tvCount.setText(decodeString(decodeString(decodeString(""))));
                } else {
                    int len = mTextInput.getText().toString().trim().length();
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(len + decodeString(decodeString(decodeString(""))));
                    sendBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.btn_close, 2131297145, R.id.tv_ylTime, R.id.iv_scCount, R.id.iv_dzCount, R.id.tv_plsl,
            R.id.avatar, R.id.avatar_2, R.id.name, R.id.name_2, R.id.iv_more, R.id.send_btn, R.id.tb_gz, R.id.tb_gz_2})
    public void onClickView(View v) {
        // Every view listed in the @OnClick annotation has a matching case below.
        switch (v.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case 2131297145:
                // Hides the keyboard from the input's window and takes focus off the input.
                InputMethodManager imm = (InputMethodManager) getSystemService(decodeString(decodeString(decodeString(""))));
                imm.hideSoftInputFromWindow(mTextInput.getWindowToken(), 0);
                mTextInput.clearFocus();
                break;
            case R.id.avatar:
            case R.id.avatar_2:
            case R.id.name:
            case R.id.name_2:
                // Tapping the author's avatar or name opens FriendHomeActivity with the author's
                // id when sourceType is 1. Any other source just closes this screen.
                if (sourceType == 1) {
                    if (frequency.getUserInfo() == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt(decodeString(decodeString(decodeString(""))), frequency.getUserInfo().getUserId());
                    Logger2.openActivity(this, FriendHomeActivity.class, bundle);
                } else {
                    finish();
                }
                break;
            case R.id.iv_more:
                showActionMenu();
                break;
            case R.id.tv_ylTime:
                // Opens FrequencyPreviewActivity with the whole post and a false flag.
                Bundle bundle = new Bundle();
                bundle.putBoolean(decodeString(decodeString(decodeString(""))), false);
                bundle.putSerializable(decodeString(decodeString(decodeString(""))), frequency);
                Logger2.openActivity(this, FrequencyPreviewActivity.class, bundle);
                break;
            case R.id.tb_gz:
            case R.id.tb_gz_2:
                // Both follow buttons share this path and this key. A repeat caught by
                // isDuplicateCall(500, ...) shows do_not_repeat and sends nothing.
                if (CommonUtils.isDuplicateCall(500, decodeString(decodeString(decodeString(""))))) {
                    ToastUtils.showLongToast(getString(R.string.do_not_repeat));
                    return;
                }
                if (frequency.getUserInfo() == null) {
                    return;
                }
                JSONObject obj = new JSONObject();
                try {
                    // followType 1 sends 2 and any other value sends 1, so the request matches the
                    // cancel or follow text the button is showing.
                    if (frequency.getFollowType() == 1) {
                        obj.put(decodeString(decodeString(decodeString(""))), 2);
                    } else {
                        obj.put(decodeString(decodeString(decodeString(""))), 1);
                    }
                    obj.put(decodeString(decodeString(decodeString(""))), frequency.getUserInfo().getUserId());
                    settingsRemote.submitSettings(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_scCount:
                // Tapping collect on one's own post does nothing. The current isCollect goes along
                // with frequencyId, and the local flag and count are flipped later in onResult,
                // not here.
                if (!isSelf) {
                    requestType = 1;
                    JSONObject obj1 = new JSONObject();
                    try {
                        obj1.put(decodeString(decodeString(decodeString(""))), frequency.getFrequencyId());
                        presenter.fetchRecommend(obj1, frequency.getIsCollect());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.iv_dzCount:
                // Anyone can like, the author included. The request uses the post id, not
                // frequencyId as collect does.
                requestType = 2;
                JSONObject obj2 = new JSONObject();
                try {
                    obj2.put(decodeString(decodeString(decodeString(""))), frequency.getId());
                    presenter.fetchPage(obj2, frequency.getIsLike());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_plsl:
                // Makes the input focusable before requestFocus so focus can be taken, then shows
                // the keyboard on it.
                mTextInput.setFocusable(true);
                mTextInput.setFocusableInTouchMode(true);
                mTextInput.requestFocus();
                ((InputMethodManager)getSystemService(decodeString(decodeString(decodeString(""))))).showSoftInput(mTextInput, 0);
                break;
            case R.id.send_btn:
                // A repeat send caught by the 1000 check is dropped without a message. Text that
                // is blank after trimming gets a toast. The trimmed text goes out with the post
                // id, and the box is cleared later in onResult.
                if (CommonUtils.isDuplicateCall(1000, decodeString(decodeString(decodeString(""))))) {
                    return;
                }
                if (TextUtils.isEmpty(mTextInput.getText().toString().trim())) {
                    ToastUtils.showLongToast(getString(R.string.comment_cannot_be_empty));
                    return;
                }
                JSONObject obj3 = new JSONObject();
                try {
                    obj3.put(decodeString(decodeString(decodeString(""))), frequency.getId());
                    obj3.put(decodeString(decodeString(decodeString(""))), mTextInput.getText().toString().trim());
                    profileRepository.updatePreferences(obj3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from chat or the preview refreshes the counts
        // and, through onResult, the comments.
        loadDetail();
    }

    @Override
    public void onError(String result) {
        // Only a failed detail load closes the screen. A successful detail reply resets
        // requestType to 0, so later failures just show a toast.
        if (requestType==5) {
            ToastUtils.showLongToast(getString(R.string.error_frequenly_not_avaible));
            finish();
        } else {
            ToastUtils.showLongToast(result);
        }
    }

    @Override
    public void onResult(Object response) {
        // The response class picks a group, and the tag picks a branch inside it. Tags are checked
        // in order, and the first match runs.
        if (response != null && response instanceof FrequencyResponse) {
            FrequencyResponse res = (FrequencyResponse) response;
            String tag = res.getTag();
            if (tag.equals(decodeString(decodeString(decodeString(""))))) {
                // For this tag, the IM conversation with the author is deleted, any open
                // FriendHomeActivity is finished, and this screen closes.
                if (frequency != null && frequency.getUserInfo() != null) {
                    deleteConversation(frequency.getUserInfo().getUserId()+decodeString(decodeString(decodeString(""))));
                }
                Activity friendHome = FriendHomeActivity.instance;
                if (friendHome != null) {
                    friendHome.finish();
                }
                finish();
            } else if (tag.equals(decodeString(decodeString(decodeString(""))))) {
                finish();
            } else if (tag.equals(decodeString(decodeString(decodeString(""))))) {
                // Collect state is flipped locally instead of reloaded. With isCollect 1, the flag
                // becomes 0 and the count drops by one, so 7 becomes 6. Otherwise the flag becomes
                // 1 and the count rises by one. bindView then redraws the icons and counts.
                int iscollect = 0;
                if (frequency.getIsCollect() == 1) {
                    iscollect = 0;
                    frequency.setCollectNum(frequency.getCollectNum()-1);
                } else {
                    iscollect = 1;
                    frequency.setCollectNum(frequency.getCollectNum()+1);
                }
                frequency.setIsCollect(iscollect);
                bindView();
            } else if (tag.equals(decodeString(decodeString(decodeString(""))))) {
                // Same local toggle for likes: with isLike 1, a count of 3 becomes 2; otherwise it
                // becomes 4.
                int islike = 0;
                if (frequency.getIsLike() == 1) {
                    islike = 0;
                    frequency.setLikeNum(frequency.getLikeNum()-1);
                } else {
                    islike = 1;
                    frequency.setLikeNum(frequency.getLikeNum()+1);
                }
                frequency.setIsLike(islike);
                bindView();
            } else if (tag.equals(decodeString(decodeString(decodeString(""))))) {
                // For a detail reply, requestType is cleared, the refresh spinner stops, and the
                // view is rebound if a post came back. Comments are then requested with the post
                // id and the values 1 and 1000.
                requestType = 0;
                refreshLayout.finishRefresh();
                if (res.getFrequency() != null) {
                    frequency = res.getFrequency();
                    bindView();
                }
                // isSelf is whatever the last bindView set, so the author's own comments load even
                // when commenting is restricted.
                if ((frequency != null && frequency.getCommentSet() == 1) || isSelf) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put(decodeString(decodeString(decodeString(""))), frequency.getId());
                        obj.put(decodeString(decodeString(decodeString(""))), 1);
                        obj.put(decodeString(decodeString(decodeString(""))), 1000);
                        profileRepository.updateProfile(obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (response != null && response instanceof UserResponse) {
            UserResponse res = (UserResponse) response;
            if (res.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                // The returned user replaces currentUser and is cached through JsonCacheHelper.
                if (res.getData() != null) {
                    currentUser = res.getData();
                    JsonCacheHelper.getInstance(this).saveObject(currentUser);
                }
            } else if (res.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                // One unlock state shows the membership dialog and stops there. Any other state
                // opens the chat.
                if (res.getUnlockState().equals(decodeString(decodeString(decodeString(""))))) {
                    dialog = DialogHelper.showMembershipDialog(this, new app.sq.ui.DynamicDetailClickListener(this, 0));
                    return;
                }
                openChat();
            } else if (res.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                submitUserProfile();
            } else if (res.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                openChat();
            }
        } else if (response != null && response instanceof UserListResponse) {
            // Any UserListResponse just triggers a detail reload.
            loadDetail();
        } else if (response != null && response instanceof CommentListResponse) {
            CommentListResponse res = (CommentListResponse) response;
            if (res.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                // A fresh list replaces the old one before the adapter gets it. An empty result
                // shows no_data in tvNoData, overwriting whatever notice bindView put there.
                refreshLayout.finishRefresh();
                comments = new ArrayList();
                if (res.getComments() != null && res.getComments().size() > 0) {
                    comments.addAll(res.getComments());
                }
                profileAdapter.replaceAll(comments);
                profileAdapter.notifyDataSetHasChanged();

                if (comments.size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                } else {
                    tvNoData.setText(getString(R.string.no_data));
                    tvNoData.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other comment tag counts as a finished send. The input is cleared, the
                // server message is toasted if present, and the detail reloads, which then reloads
                // the comments.
                mTextInput.setText(decodeString(decodeString(decodeString(""))));
                if (res.getResponse() != null && !TextUtils.isEmpty(res.getResponse().getMessage())) {
                    ToastUtils.showLongToast(res.getResponse().getMessage());
                }
                loadDetail();
            }
        }
    }

    public void deleteConversation(String identifier) {
        // The conversation id is a prefix plus the given identifier. The callback runs after this
        // method returns. Failure logs the code and description and passes the code to
        // MyApplication.handleLoginError. Success logs and broadcasts
        // DeviceInfoHelper.ACTION_REFRESH for any receiver of that action.
        V2TIMManager.getConversationManager().deleteConversation(decodeString(decodeString(decodeString("")))+ identifier, new V2TIMCallback() {

            @Override
            public void onError(int code, String desc) {
                Logger2.logInfo(decodeString(decodeString(decodeString("")))+code+decodeString(decodeString(decodeString("")))+desc);

                MyApplication.instance.handleLoginError(code);
            }

            @Override
            public void onSuccess() {
                Logger2.logInfo(decodeString(decodeString(decodeString(""))));
                Intent intent = new Intent(DeviceInfoHelper.ACTION_REFRESH);
                DynamicDetailActivity.this.sendBroadcast(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_detail;
    }

    public void openPhotoFind(int position, RadiusImageView view, ArrayList<String> listPhotos) {
        // Opens PhotoFindActivity with the whole photo list and the tapped index. The start bundle
        // comes from ActivityOptionsHelper.makeOptions, built for the tapped view.
        ActivityOptionsHelper.TransitionOptions options =
                ActivityOptionsHelper.makeOptions(this, view, decodeString(decodeString(decodeString(""))));
        Intent intent = new Intent(this, PhotoFindActivity.class);
        intent.putExtra(decodeString(decodeString(decodeString(""))), listPhotos);
        intent.putExtra(decodeString(decodeString(decodeString(""))), position);
        startActivity(intent, options.toBundle());
    }
}
