/*
 * Lets a user choose between two anonymity options, "open" (selectedOption 0) and "closed" (1),
 * and submits that choice with profile data. initData reads the identity type, sex type, head path
 * or URL, nickname and an id from the launching Intent. It then previews both options: a blurred
 * head and nickname for the open one, plain ones for the closed one. onClickView records the
 * choice and, on submit, posts a JSON body through RequestHelper with a ChatCallback built from
 * the presenter's api and an OrderCallbackAlt. The outcome comes back through the BaseView
 * callbacks onResult and onFailure. A UserResponse marks the cached user complete, then either
 * shows a success animation dialog (sexType 1) or calls jumpToMain.
 */
package com.lantelor.lovespouse.module.login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.MaskFilterSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.y_2;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.AnimationCallbackAdapter;
import com.lantelor.lovespouse.common.utils.SvgaShowCallback;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.http.model.ChatCallback;
import com.lantelor.lovespouse.http.model.ExtendedResponseParser;
import com.lantelor.lovespouse.module.home.MainActivity;

import app.presenter.OrderRemote;
import app.presenter.OrderCallbackAlt;

import app.ui.ClickHandler;

import java.io.File;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import app.base2.BaseActivity;
import app.base2.ApiUrls;

import util.WindowUtils;
import util.Logger2;
import app.listeners.DialogUtils;
import app.transform.BlurTransformation;
import contract.BaseView;

/**
 * 创建匿名身份
 */

public class SetAnonymousActivity extends BaseActivity implements BaseView {

    /**
     * Bound by SetAnonymousActivity_ViewBinding when ButterKnife.bind runs in initData; these
     * fields are null before that call and again after unbind.
     */
    @BindView(R.id.rl_lw_jd)
    RelativeLayout rlLwJd;
    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.iv_jd)
    ImageView ivJd;
    @BindView(R.id.iv_lw)
    ImageView ivLw;
    @BindView(R.id.riv_open_head)
    RadiusImageView rivOpenHead;
    @BindView(R.id.riv_close_head)
    RadiusImageView rivCloseHead;
    @BindView(R.id.tv_open_name)
    TextView tvOpenName;
    @BindView(R.id.tv_close_name)
    TextView tvCloseName;
    @BindView(R.id.btn_submit)
    TileButton btnSubmit;
    @BindView(R.id.tv_jd_count)
    TextView tvJdCount;

    /**
     * -1 means nothing chosen yet, and submit refuses to send until rl_open or rl_close sets 0 or
     * 1; the value is sent in the request unchanged.
     */
    public int selectedOption = -1; //0开 1闭

    /**
     * Read from the Intent with default 0; picks the built-in head image when no local file is
     * given, and is sent as a string on submit.
     */
    public int identityType;
    /**
     * Intent extra defaulting to 0; only 1 shows rlLwJd and the success dialog, while any other
     * value shows tvJdCount and goes straight to the main screen.
     */
    public int sexType;

    /**
     * headUrl is added to the request only when non-empty; headPath is a local file used just for
     * the two previews.
     */
    public String headUrl;
    public String headPath;
    public String nickname;
    /**
     * Sent with a fixed suffix appended, so a null openId is sent as the text "null" plus that
     * suffix.
     */
    public String openId;

    /**
     * Created in initData with this activity as its view; its api field feeds the ChatCallback
     * built on each submit.
     */
    public OrderRemote presenter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_set_anonymous;
    }

    @Override
    public final void initData() {
        // Must run first, since every step below reads a bound view.
        ButterKnife.bind(this);
        // titleText comes from BaseActivity and is checked for null before use.
        if (titleText != null) {
            titleText.setTypeface(null, Typeface.BOLD);
        }
        presenter = new OrderRemote(this);

        // Each extra is read under a key from decodeString; missing ints fall back to 0 and
        // missing strings to null, which the isEmpty checks below tolerate.
        identityType = getIntent().getIntExtra(decodeString(decodeString(decodeString(""))), 0);
        sexType = getIntent().getIntExtra(decodeString(decodeString(decodeString(""))), 0);
        headPath = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));
        headUrl = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));
        nickname = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));
        openId = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));


        // For sexType 1 the rlLwJd row is shown and the count text hidden; every other value does
        // the reverse.
        if (sexType == 1) {
            rlLwJd.setVisibility(View.VISIBLE);
            tvJdCount.setVisibility(View.GONE);
        } else {
            rlLwJd.setVisibility(View.GONE);
            tvJdCount.setVisibility(View.VISIBLE);
        }

        // Recolours only the first character of the layout's text (span 0 to 1), so that text must
        // be non-empty or setSpan throws.
        SpannableString ss = new SpannableString(tvJdCount.getText().toString());
        ForegroundColorSpan color = new ForegroundColorSpan(getColor(R.color.trade_responsibility));
        ss.setSpan(color, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvJdCount.setText(ss);

        //显示头像
        if (!TextUtils.isEmpty(headPath)) {
            //头像模糊
            Glide.with((Context) this).load(new File(headPath)).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5))).into(rivOpenHead);
            // The closed preview shows the local head unblurred, while the open preview above gets
            // a circle crop and then BlurTransformation(25, 5).
            ImageLoader.getInstance().loadLocalHead(this, rivCloseHead, headPath);
        } else {//系统中获取
            // With no local file, a built-in head is chosen by identityType: 1, 2, or any other
            // value, each loaded plain into the closed preview and blurred into the open one.
            if (identityType == 1) {
                ImageLoader.getInstance().loadHead(this, rivCloseHead, decodeString(decodeString(decodeString(""))));
                ImageLoader.getInstance().loadBlurredHead(this, rivOpenHead, decodeString(decodeString(decodeString(""))));
            } else if (identityType == 2) {
                ImageLoader.getInstance().loadHead(this, rivCloseHead, decodeString(decodeString(decodeString(""))));
                ImageLoader.getInstance().loadBlurredHead(this, rivOpenHead, decodeString(decodeString(decodeString(""))));
            } else {
                ImageLoader.getInstance().loadHead(this, rivCloseHead, decodeString(decodeString(decodeString(""))));
                ImageLoader.getInstance().loadBlurredHead(this, rivOpenHead, decodeString(decodeString(decodeString(""))));
            }
        }

        //显示昵称
        if (!TextUtils.isEmpty(nickname)) {
            // BlurMaskFilter is not drawn under hardware acceleration, so this TextView is
            // switched to a software layer first.
            tvOpenName.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            SpannableString ss1 = new SpannableString(nickname);
            MaskFilterSpan span = new MaskFilterSpan(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
            // The blur spans the whole nickname; an empty or null nickname leaves both name views
            // showing their layout text.
            ss1.setSpan(span, 0, ss1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvOpenName.setText(ss1);
            tvCloseName.setText(nickname);
        }
    }


    /**
     * Empty hooks required by BaseActivity; all setup happens in initData.
     */
    @Override
    public final void initViewModel() {

    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final void initEvents() {

    }


    @OnClick({R.id.btn_submit, R.id.rl_open, R.id.rl_close})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // A second submit within 1000 ms under the same key is dropped.
                if (CommonUtils.isDuplicateCall(1000, decodeString(decodeString(decodeString(""))))) {
                    return;
                }
                if (selectedOption == -1) {
                    ToastUtils.showLongToast(getString(R.string.select_anonymous_tips));
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // identityType goes out as a string, while selectedOption is added as an
                        // int.
                        jsonObject.put(decodeString(decodeString(decodeString(""))), String.valueOf(identityType));
                        if (!TextUtils.isEmpty(headUrl)) {
                            jsonObject.put(decodeString(decodeString(decodeString(""))), headUrl);
                        }
                        jsonObject.put(decodeString(decodeString(decodeString(""))), nickname);
                        jsonObject.put(decodeString(decodeString(decodeString(""))), openId + decodeString(decodeString(decodeString(""))));
                        jsonObject.put(decodeString(decodeString(decodeString(""))), selectedOption);
                        // The request posts to ApiUrls.SET_ANONYMOUS; OrderCallbackAlt wraps the
                        // presenter so the reply reaches this activity's onResult or onFailure.
                        OrderRemote presenter = this.presenter;
                        OrderCallbackAlt callback = new OrderCallbackAlt(presenter);
                        ExtendedResponseParser model = presenter.api;
                        RequestHelper.postJson(ExtendedResponseParser.decode(ExtendedResponseParser.decode(ExtendedResponseParser.decode(""))),
                                ApiUrls.SET_ANONYMOUS, true, jsonObject, new ChatCallback(model, callback));
                    } catch (JSONException e) {
                        // A JSONException only prints its stack trace, so no request is sent and
                        // no message is shown.
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.rl_open:
                // Both backgrounds are reset before the chosen one is highlighted, so only one
                // option ever looks selected; choosing either option also enables submit.
                selectedOption = 0;
                rlClose.setBackgroundResource(R.drawable.round_dialog_bg);
                rlOpen.setBackgroundResource(R.drawable.round_dialog_bg);
                btnSubmit.setEnabled(true);
                rlOpen.setBackgroundResource(R.drawable.share_room_bg);
                break;
            case R.id.rl_close:
                selectedOption = 1;
                rlClose.setBackgroundResource(R.drawable.round_dialog_bg);
                rlOpen.setBackgroundResource(R.drawable.round_dialog_bg);
                btnSubmit.setEnabled(true);
                rlClose.setBackgroundResource(R.drawable.share_room_bg);
                break;
        }
    }

    @Override
    public final void onFailure(String message) {
        ToastUtils.showLongToast(message);
    }

    @Override
    public final void onResult(Object o) {
        // Null results and types other than UserResponse are ignored.
        if (o != null) {
            if (o instanceof UserResponse) {

                // currentUser comes from BaseActivity; the nickname is saved to preferences, then
                // the user is marked complete and cached as a whole.
                if (currentUser != null) {
                    PrefsHelper.saveString(decodeString(decodeString(decodeString(""))), nickname);
                    currentUser.markComplete();
                    // 保存到缓存
                    JsonCacheHelper.getInstance(this).saveObject(currentUser);
                }
                if (sexType == 1) {
                    // Swaps the two indicator images before the success dialog appears.
                    ivJd.setImageResource(R.mipmap.iv_grey_circle);
                    ivLw.setImageResource(R.mipmap.iv_red_circle);

                    ClickHandler handler = new ClickHandler(this, 24);

                    Dialog dialog = new Dialog(this, R.style.animDialogStyle);
                    dialog.setContentView(R.layout.dialog_anony_ok);

                    Window window = dialog.getWindow();
                    // Zero padding plus full width and wrap height give an edge-to-edge dialog.
                    WindowManager.LayoutParams layoutParams = WindowUtils.applyPadding(window, 0, 0, 0, 0);

                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                    // Applies centre gravity and the layout params to the window, then returns the
                    // siv_success view from the dialog's content.
                    SVGAImageView imageView = (SVGAImageView) DialogUtils.applyWindowAndFind(window, Gravity.CENTER, layoutParams, dialog, R.id.siv_success);
                    imageView.setClearsAfterDetached(true);
                    imageView.setCallback(new AnimationCallbackAdapter(imageView, handler));

                    SVGAParser parser = new SVGAParser(this);
                    // The SVGA asset is parsed with SvgaShowCallback, which receives both the
                    // image view and the dialog.
                    parser.decodeFromAssets(DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))), new SvgaShowCallback(imageView, dialog), new y_2(6));

                    // The dialog cannot be dismissed by back or outside touch; showing it on a
                    // finishing or destroyed activity would fail, hence the guard.
                    dialog.setCancelable(false);
                    if (!this.isFinishing() && !this.isDestroyed()) {
                        dialog.show();
                    }
                    // Kept in a field even when it was not shown.
                    this.dialog = dialog;
                } else {
                    jumpToMain();
                }
            }
        }
    }


    public Dialog dialog;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Applies the fade transition pair used by jumpToMain.
        overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
    }

    /*** 跳转到主页 ***/
    public final void jumpToMain() {
        // Earlier onboarding screens are finished through their static instance fields, and the
        // fields are cleared so they are not finished twice or kept alive.
        if (SetSexActivity.currentInstance != null) {
            SetSexActivity.currentInstance.finish();
            SetSexActivity.currentInstance = null;
        }
        if (SetHeadActivity.instance != null) {
            SetHeadActivity.instance.finish();
            SetHeadActivity.instance = null;
        }
        Bundle param = new Bundle();
        // sexType is passed on to MainActivity in a Bundle under a decoded key.
        param.putInt(decodeString(decodeString(decodeString(""))), sexType);
        Logger2.startActivity(this, MainActivity.class, param);
        overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
    }

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decodeString(String str) {
        // XOR with 111 is its own inverse, e.g. 0x20 becomes 0x4f and 0x4f becomes 0x20 again; the
        // bytes become a String in the platform default charset, and invalid Base64 input throws
        // IllegalArgumentException.
        byte[] decodedBytes = Base64.getDecoder().decode(str);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 111;
        }
        return new String(decodedBytes);
    }
}
