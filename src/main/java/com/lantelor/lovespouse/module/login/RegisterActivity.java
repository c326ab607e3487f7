/*
 * Drives a phone-number registration screen. Three MyEditText fields feed updateButtonStates,
 * which enables the code button and the register button as text changes, and clickView routes each
 * bound click by view id. Registering needs the agreement flag; when it is unset, a dialog with
 * agreement and privacy links offers to set it and submit. submitRegistration validates the
 * fields, builds a JSON body and hands it to the MessageRequester presenter, which reports back
 * through showText, onFailure and showProfile because initData registers this activity as its
 * listener. initViewModel and the click handlers rely on initData having bound the views first.
 */
package com.lantelor.lovespouse.module.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DismissClickListener3;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.InputFilterWatcher;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.MyEditText;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.PrivacyLinkSpan;
import com.lantelor.lovespouse.common.utils.AgreementLinkSpan;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.mine.InstructionsActivity;

import app.base2.BaseActivity;
import app.base2.ClickHandler;
import contract.AiDetailHolder;
import app.listeners.DispatchListener;
import app.presenter.MessageRequester;
import com.lantelor.lovespouse.common.utils.PrivacyPolicySpan;
import com.lantelor.lovespouse.common.utils.UserAgreementSpan;
import app.listeners.DialogUtils;
import util.Logger2;
import util.WindowUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements AiDetailHolder { // 实现相应的接口
    /**
     * Filled by RegisterActivity_ViewBinding when initData calls ButterKnife.bind, and set back to
     * null by its unbind; the three MyEditText fields also expose the listener hook used in
     * initViewModel.
     */
    @BindView(R.id.phone_number)
    MyEditText phoneNumber;
    @BindView(R.id.password)
    MyEditText password;
    @BindView(R.id.password2)
    MyEditText password2;
    @BindView(R.id.is_show_password)
    ImageView isShowPassword;
    @BindView(R.id.is_show_password2)
    ImageView isShowPassword2;
    @BindView(R.id.register_btn)
    TileButton registerBtn;//确认注册
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.checkbox)
    ImageView checkbox;
    @BindView(R.id.iv_code)
    ImageButton ivCode;

    /**
     * True while the first password is shown as plain text; it starts false to match the masking
     * set in initData and is flipped only by the is_show_password click.
     */
    public boolean isPasswordVisible;
    /**
     * Same flag for the confirmation field, kept separately so each field can be revealed on its
     * own.
     */
    public boolean isPassword2Visible;

    /**
     * Set by checkbox taps or by acceptAgreement; submitRegistration refuses to send while it is
     * false, and the register click shows the agreement dialog instead of submitting.
     */
    public boolean isAgreementChecked = false;//初始是不勾选的
    /**
     * Holds the latest dialog, either the agreement prompt or the failure dialog from onFailure;
     * acceptAgreement dismisses whatever is stored here, so it must be set before that runs.
     */
    public Dialog dialog;
    // 获取分数据和业务操作的数据的对象
    public MessageRequester presenter;

    /**
     * Turns Base64 text into a string: the text is decoded to bytes, every byte is XOR-ed in place
     * with the mask 0x6f, and the bytes become a String in the platform default charset. Every
     * call site nests it three deep, and malformed Base64 makes the decoder throw
     * IllegalArgumentException.
     */
    public final static String decodeString(final String key) {
        byte[] bytes = Base64.getDecoder().decode(key);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        // Binds the @BindView fields through RegisterActivity_ViewBinding, which also attaches the
        // click listeners; any code that touches the views needs this call to have run.
        ButterKnife.bind(this);
        // The presenter reports results through its listener field, so pointing it at this
        // activity routes them to showText, onFailure and showProfile.
        presenter = new MessageRequester();
        presenter.listener = this;
        // Both buttons start disabled because every field starts empty; updateButtonStates enables
        // them as text arrives.
        ivCode.setEnabled(false);
        registerBtn.setEnabled(false);
        setTitleText(getString(R.string.password_register));
        // Bold is applied only when BaseActivity has supplied a title view.
        if (titleText != null) {
            titleText.setTypeface(null, Typeface.BOLD);
        }
        // Both password fields get the same font and masking, which matches both visibility flags
        // starting false; the eye buttons toggle from this state.
        password.setTypeface(Typeface.DEFAULT);
        password.setTransformationMethod(new PasswordTransformationMethod()); // 默认密码不可见

        password2.setTypeface(Typeface.DEFAULT);
        password2.setTransformationMethod(new PasswordTransformationMethod()); // 默认密码不可见
    }

    @Override
    public void initViewModel() {
        // When any of the three fields notifies its listener, both button states are recomputed
        // from all three texts.
        phoneNumber.listener = () -> updateButtonStates();
        password.listener = () -> updateButtonStates();
        password2.listener = () -> updateButtonStates();

        // Only the two password fields get an InputFilterWatcher; the phone field has none.
        password.addTextChangedListener(new InputFilterWatcher(password));
        password2.addTextChangedListener(new InputFilterWatcher(password2));
    }

    /**
     * 更新按钮的状态
     */
    public final void updateButtonStates() {
        // The code button depends only on the phone field: non-empty text after trim enables it,
        // so a value of only spaces keeps it disabled.
        if (!TextUtils.isEmpty(phoneNumber.getText().toString().trim())) {
            ivCode.setEnabled(true);
        } else {
            ivCode.setEnabled(false);
        }
        // The register button needs all three trimmed fields non-empty, and the chain stops at the
        // first empty one; the agreement flag plays no part here and is checked on click instead.
        if (TextUtils.isEmpty(phoneNumber.getText().toString().trim())) {
            registerBtn.setEnabled(false);
        } else if (TextUtils.isEmpty(password.getText().toString().trim())) {
            registerBtn.setEnabled(false);
        } else if (TextUtils.isEmpty(password2.getText().toString().trim())) {
            registerBtn.setEnabled(false);
        } else {
            registerBtn.setEnabled(true);
        }
    }

    @Override
    public void initEvents() {
        // The template takes the two link titles as format arguments; the formatted text is then
        // searched for each title to find where its clickable span goes.
        Resources res = getResources();
        String template = res.getString(R.string.userInformationProtocol2);

        String keyword1 = getString(R.string.userAgreementProtocol);
        String keyword2 = getString(R.string.link_privacy);

        String finalText = String.format(template, keyword1, keyword2);

        // 构建一个SpannableString包含完整文本
        SpannableString spannableString = new SpannableString(finalText);

        // 查找关键词并设置可点击的样式
        int startIndex1 = finalText.indexOf(keyword1);
        // Each span covers [start, start + length). If the first title sits at index 9 with length
        // 5, its span runs from 9 to 14. The second title is searched from the end, so it lands on
        // the later match if the text repeats it; a title not found gives -1, and setSpan throws
        // on a negative start.
        int endIndex1 = startIndex1 + keyword1.length();
        int startIndex2 = finalText.lastIndexOf(keyword2);
        int endIndex2 = startIndex2 + keyword2.length();

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span on exactly those characters, so text inserted
        // at either edge is not added to the link.
        spannableString.setSpan(new UserAgreementSpan(this), startIndex1, endIndex1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PrivacyPolicySpan(this), startIndex2, endIndex2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 将配置好的SpannableString设置到TextView
        tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance()); // 使点击事件生效
        tvUserAgreement.setText(spannableString);
    }

    @Override
    public void initListeners() {
        // Focus is cleared from all three fields so that none of them is focused once setup ends.
        phoneNumber.clearFocus();
        password.clearFocus();
        password2.clearFocus();
    }

    @Override
    public void initOthers() {

    }

    /**
     * Handles the five bound views by id; RegisterActivity_ViewBinding attaches a listener to each
     * of these ids, and ids not listed fall into the empty default.
     */
    @OnClick({R.id.is_show_password, R.id.is_show_password2, R.id.register_btn, R.id.iv_code, R.id.checkbox})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                // Flipping the flag and swapping the drawable keep the image in step with
                // isAgreementChecked: ic_check when true, ic_check_un when false.
                isAgreementChecked = !isAgreementChecked;
                updateButtonStates();
                if (isAgreementChecked) {
                    checkbox.setImageResource(R.drawable.ic_check);
                } else {
                    checkbox.setImageResource(R.drawable.ic_check_un);
                }
                break;
            case R.id.is_show_password:
                // The flag records the current state, so each click flips it and swaps both the
                // transformation and the icon: shown text pairs with ic_eye_close and hidden text
                // with ic_eye_open.
                if (!isPasswordVisible) {
                    isPasswordVisible = true;
                    // 目前处于隐藏状态，设置为可见
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPassword.setImageResource(R.drawable.ic_eye_close);
                } else {
                    isPasswordVisible = false;
                    // 目前处于可见状态，设置为隐藏
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPassword.setImageResource(R.drawable.ic_eye_open);
                }
                break;
            case R.id.is_show_password2:
                if (!isPassword2Visible) {
                    isPassword2Visible = true;
                    // 目前处于隐藏状态，设置为可见
                    password2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPassword2.setImageResource(R.drawable.ic_eye_close);
                } else {
                    isPassword2Visible = false;
                    // 目前处于可见状态，设置为隐藏
                    password2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPassword2.setImageResource(R.drawable.ic_eye_open);
                }
                break;
            case R.id.register_btn://确认注册
                // The click is throttled with a window argument of 1000 and a key; when
                // isDuplicateCall reports a repeat, the branch returns before anything else runs.
                if (CommonUtils.isDuplicateCall(1000, decodeString(decodeString(decodeString(""))))) {
                    return;
                }
                // With the flag set, the click goes straight to validation and submit; otherwise a
                // dialog asks for agreement first, and its confirm button sets the flag and
                // submits through acceptAgreement.
                if (isAgreementChecked) {
                    submitRegistration();
                } else {
                    Dialog dialog = new Dialog(this, R.style.Dialog_Transparent);
                    dialog.setContentView(R.layout.error_info_dialog);
                    Window window = dialog.getWindow();
                    WindowManager.LayoutParams params = WindowUtils.setPaddingAndGetAttributes(window, 0, 0, 0, 0);
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    TextView find = (TextView) DialogUtils.applyWindowAndFind(window, Gravity.CENTER, params, dialog, R.id.title_tv);
                    TextView find2 = (TextView) dialog.findViewById(R.id.message_tv);
                    TextView find3 = (TextView) dialog.findViewById(R.id.btn_send_cancel);
                    TextView find4 = (TextView) dialog.findViewById(R.id.btn_send);

                    // This follows the same format-and-span steps as initEvents, but with the
                    // app_agreement_privacy template and the AgreementLinkSpan and PrivacyLinkSpan
                    // classes, so a change to one link layout may need the same change in the
                    // other.
                    String template = getResources().getString(R.string.app_agreement_privacy);
                    String keyword1 = getString(R.string.userAgreementProtocol);
                    String keyword2 = getString(R.string.link_privacy);
                    String result = String.format(template, keyword1, keyword2);
                    SpannableString sb = new SpannableString(result);

                    int startIndex1 = result.indexOf(keyword1);
                    int endIndex1 = startIndex1 + keyword1.length();
                    int startIndex2 = result.lastIndexOf(keyword2);
                    int endIndex2 = startIndex2 + keyword2.length();

                    sb.setSpan(new AgreementLinkSpan(this), startIndex1, endIndex1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.setSpan(new PrivacyLinkSpan(this), startIndex2, endIndex2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    find3.setOnClickListener(new DismissClickListener3(dialog, 2));
                    find2.setMovementMethod(LinkMovementMethod.getInstance());
                    find2.setText(sb);
                    find4.setText(getString(R.string.notice_agree));
                    // The lambda runs only on a later tap, by which time this.dialog has been
                    // assigned below, so acceptAgreement dismisses this same dialog.
                    find4.setOnClickListener(view2 -> acceptAgreement(this));
                    dialog.setCancelable(true);
                    // show is skipped while the activity is finishing, because showing a window
                    // for an activity that is going away can fail; the dialog is still stored in
                    // this.dialog.
                    if (!isFinishing()) {
                        dialog.show();
                    }
                    this.dialog = dialog;
                }
                break;
            case R.id.iv_code:
                // Same throttle call as the register branch, with identical arguments.
                if (CommonUtils.isDuplicateCall(1000, decodeString(decodeString(decodeString(""))))) {
                    return;
                }
                // Here the raw text is tested without trim, unlike updateButtonStates, so a number
                // of only spaces passes this check and goes on to the contains test.
                if (TextUtils.isEmpty(phoneNumber.getText().toString())) {
                    ToastUtils.showLongToast(getString(R.string.mobile_phone_is_empty));
                    return;
                }
                // The number must contain a decoded constant; fetchMessageText then receives
                // another decoded constant joined in front of the untrimmed number.
                if (phoneNumber.getText().toString().contains(decodeString(decodeString(decodeString(""))))) {
                    presenter.fetchMessageText(decodeString(decodeString(decodeString(""))) + phoneNumber.getText().toString());
                } else {
                    ToastUtils.showLongToast(getString(R.string.number_format));
                }
                break;
            default:
        }
    }

    public static final int NO_STATE = 0;

    /**
     * 提交注册
     */
    public final void submitRegistration() {
        // Checks run in a fixed order and stop at the first failure with a toast: agreement,
        // non-empty phone, phone containing the decoded constant, non-empty password, length,
        // confirmation present, then match. A password of abc12 trims to 5 characters and fails
        // the length rule; abc123 passes.
        if (!isAgreementChecked) {
            ToastUtils.showLongToast(getString(R.string.login_agree_msg));
            return;
        }
        if (TextUtils.isEmpty(phoneNumber.getText().toString().trim())) {
            ToastUtils.showLongToast(getString(R.string.mobile_phone_is_empty));
            return;
        }
        if (!phoneNumber.getText().toString().contains(decodeString(decodeString(decodeString(""))))) {
            ToastUtils.showLongToast(getString(R.string.number_format));
            return;
        }
        if (TextUtils.isEmpty(password.getText().toString().trim())) {
            ToastUtils.showLongToast(getString(R.string.register_input_password));
            return;
        } else if (password.getText().toString().trim().length() < 6) {
            ToastUtils.showLongToast(getString(R.string.input_password_limit));
            return;

        }
        // An empty confirmation shows the same password_notsame toast as a mismatch.
        if (TextUtils.isEmpty(password2.getText().toString().trim())) {
            ToastUtils.showLongToast(getString(R.string.password_notsame));
            return;
        }

        // Both sides are trimmed before comparing, so abc123 with a trailing space matches abc123,
        // while the body below encodes the password as typed.
        if (!password.getText().toString().trim().equals(password2.getText().toString().trim())) {
            ToastUtils.showLongToast(getString(R.string.password_notsame));
            return;
        }
        // Progress is shown before the request; onFailure and showProfile each call
        // dismissProgress.
        showProgress(decodeString(decodeString(decodeString(""))));
        //注册请求
        JSONObject obj = new JSONObject();
        // The body holds the trimmed phone number and the URL-encoded password under decoded keys;
        // URLEncoder turns spaces into plus signs and other reserved characters into percent
        // escapes in the named charset. If encoding or put throws, the exception is printed and
        // submitMessage is not reached.
        try {
            obj.put(decodeString(decodeString(decodeString(""))), phoneNumber.getText().toString().trim());
            String encode = URLEncoder.encode(password.getText().toString(), decodeString(decodeString(decodeString(""))));
            obj.put(decodeString(decodeString(decodeString(""))), encode);
            presenter.submitMessage(obj);
        } catch (UnsupportedEncodingException | JSONException e) {
            e.printStackTrace();
        }
    }


    //同意协议后勾选并提交注册
    public static void acceptAgreement(RegisterActivity this_) {
        // Runs from the agreement dialog's confirm button: it closes the dialog, then sets the
        // flag and checked icon before submitRegistration, so that method's agreement check passes
        // and the remaining field checks still apply.
        this_.dialog.dismiss();
        this_.isAgreementChecked = true;
        this_.checkbox.setImageResource(R.drawable.ic_check);
        this_.submitRegistration();
    }


    public static void openInstructions(RegisterActivity registerActivity, String type, int rId) {
        // Opens InstructionsActivity with two extras under decoded keys: the given type, and the
        // text of resource rId resolved here, so callers pass a resource id rather than text.
        final Intent i = new Intent(registerActivity, InstructionsActivity.class);
        i.putExtra(decodeString(decodeString(decodeString(""))), type);
        i.putExtra(decodeString(decodeString(decodeString(""))), registerActivity.getString(rId));
        registerActivity.startActivity(i);
    }

    @Override
    public final void showText(String serverMessage) {
        // After the message is shown, the code button is disabled and set to GONE, which also
        // frees its layout space; nothing in this class makes it visible again, so
        // updateButtonStates can re-enable it but not show it.
        ToastUtils.showLongToast(serverMessage);
        ivCode.setEnabled(false);
        ivCode.setVisibility(View.GONE);
    }

    //onServer异常错误接收 - 提交注册
    @Override
    public final void onFailure(String errMile) {
        // Progress is dismissed in every case. A message starting with a decoded prefix leads to a
        // dialog only when a stored preference value is non-empty; if that value is empty, nothing
        // is shown. Any other message, null included, goes to a toast.
        dismissProgress();
        if (errMile != null && errMile.startsWith(decodeString(decodeString(decodeString(""))))) {
            String exist = PrefsHelper.getString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
            if (!TextUtils.isEmpty(exist)) {
                // errStr swaps one decoded substring for another. The dialog, built from three
                // strings fetched by numeric resource id, replaces this.dialog, and
                // setCancelable(false) means the back key does not close it.
                String errStr = errMile.replace(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
                dialog = DialogHelper.createTwoButtonDialog(this, getString(2131822326), getString(2131821315), getString(2131821472), errStr, false,
                        new ClickHandler(this, exist, 6), new app.ui.ClickHandler(this, 23));
                dialog.setCancelable(false);
            }
        } else {
            ToastUtils.showLongToast(errMile);
        }
    }

    //onLogin登录成功接收
    @Override
    public final void showProfile(UserProfile3 userProfile) {
        // A null profile only clears progress. Otherwise the profile is cached through
        // JsonCacheHelper, and the user id, a boolean set to false, the session id and the number
        // as typed are saved under decoded keys before IM login starts and SetSexActivity opens.
        dismissProgress();
        if (userProfile != null) {
            ToastUtils.showLongToast(getString(R.string.app_login_success));
            JsonCacheHelper.getInstance(this).saveObject(userProfile);
            PrefsHelper.saveString(decodeString(decodeString(decodeString(""))), userProfile.getUserId());
            PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))), false);
            PrefsHelper.saveString(decodeString(decodeString(decodeString(""))), userProfile.getSessionId());
            PrefsHelper.saveString(decodeString(decodeString(decodeString(""))), phoneNumber.getText().toString());//保存用户手机号
            MyApplication.instance.loginIm();
            Logger2.startActivity(this, SetSexActivity.class);
        }
    }
}
