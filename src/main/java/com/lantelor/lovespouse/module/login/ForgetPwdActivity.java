/*
 * Drives a password-reset screen where the user enters an account, a new password twice, and a
 * verification code. A code request goes through presenter.fetchMessageText, and success arrives
 * at showText, which starts a 60-second countdown on countdownHandler. Submitting builds a
 * form-style string with the password URL-encoded and passes it to presenter.fetchMessage. Success
 * lands in showProfile, which closes the screen. Failures land in onFailure, which either shows a
 * toast or, for messages with a fixed prefix, shows a two-button dialog when a stored preference
 * value is present. Text watchers on all four fields recompute whether submit is enabled.
 */
package com.lantelor.lovespouse.module.login;

import text.EditTextUtils;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.ClickDispatcher;
import app.base2.BaseActivity;
import app.presenter.MessageRequester;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import contract.AiDetailHolder;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Base64;

public class ForgetPwdActivity extends BaseActivity implements AiDetailHolder {

    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.new_password)
    EditText newPassword;

    @BindView(R.id.confirm_password)
    EditText confirmPassword;

    @BindView(R.id.verification_code)
    EditText verificationCode;

    @BindView(R.id.iv_get_code)
    ImageView ivGetCode;

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;


    @BindView(R.id.is_show_password)
    ImageView isShowPassword;

    @BindView(R.id.is_show_password2)
    ImageView isShowPassword2;

    @BindView(R.id.confirm_revise_btn)
    TileButton confirmReviseBtn;


    /**
     * Visibility state of the new-password field. It starts false, meaning masked, and clickView
     * flips it on each eye-icon press.
     */
    public boolean isPasswordVisible;
    /**
     * Same toggle state for the confirm field.
     */
    public boolean isConfirmPasswordVisible = false;

    /**
     * Created in initEvents with this activity as its listener, so replies come back through the
     * AiDetailHolder methods.
     */
    public MessageRequester presenter;


    /**
     * Seconds remaining in the code countdown. showText sets it to 60.
     */
    public int countdown;


    /**
     * The null check before rescheduling matters because onDestroy sets this field to null.
     */
    public Handler countdownHandler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                // Shows the receive_code text with the count before it is decremented. Starting
                // from 60, the display runs 60 down to 0.
                tvGetCode.setText(getString(R.string.receive_code)+decode(decode(decode("")))+countdown+decode(decode(decode(""))));
                if (--countdown < 0) {
                    ivGetCode.setEnabled(true);
                    // After 0 has been shown, the button is re-enabled and the text is replaced
                    // with a fixed string. No new tick is queued.
                    tvGetCode.setText(decode(decode(decode(""))));
                } else {
                    if (countdownHandler != null) {
                        countdownHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                }
            }
        }
    };

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    /**
     * A null message skips the prefix check and is passed straight to the toast.
     */
    @Override
    public void onFailure(String msg) {
        dismissProgress();
        if (msg != null) {
            if (msg.startsWith(decode(decode(decode(""))))) {
                // Reads a stored string. When it is empty, the method returns without any dialog
                // or toast, so a message with this prefix shows nothing.
                final String isForwardToNext = PrefsHelper.getString(decode(decode(decode(""))), decode(decode(decode(""))));
                if (!TextUtils.isEmpty(isForwardToNext)) {
                    // Replaces a fixed fragment of the server message before it is displayed.
                    String msg2 = msg.replace(decode(decode(decode("")))
                            , decode(decode(decode(""))));
                    // The first button's listener receives the stored value. The dialog is kept in
                    // the dialog field.
                    dialog = DialogHelper.createTwoButtonDialog(this, getString(R.string.tips_tips),
                            getString(R.string.jump), getString(R.string.cancel), msg2, false, new ClickDispatcher(this, isForwardToNext, 8), new app.ui.ClickDispatcher(this, 20));

                    // The dialog cannot be cancelled, so the user must pick one of the two
                    // buttons.
                    dialog.setCancelable(false);
                }
                return;
            }
        }
        ToastUtils.showLongToast(msg);
    }

    public Dialog dialog;

    /**
     * Enables submit only when the account is non-empty and contains the fixed substring, and the
     * new password, confirm and code fields are all non-empty. It does not check that the two
     * passwords match; clickView does that.
     */
    public static void updateSubmitButton(ForgetPwdActivity activity) {

        if (TextUtils.isEmpty(activity.phoneNumber.getText().toString())) {
            activity.confirmReviseBtn.setEnabled(false);
            return;
        }else {
            if (!activity.phoneNumber.getText().toString().contains(decode(decode(decode(""))))){
                activity.confirmReviseBtn.setEnabled(false);
                return;
            }
        }

        if (TextUtils.isEmpty(activity.newPassword.getText().toString())) {
            activity.confirmReviseBtn.setEnabled(false);
            return;
        }

        if (EditTextUtils.isTextEmpty(activity.confirmPassword)) {
            activity.confirmReviseBtn.setEnabled(false);
            return;
        }

        if (TextUtils.isEmpty(activity.verificationCode.getText().toString())) {
            activity.confirmReviseBtn.setEnabled(false);
            return;
        }

        activity.confirmReviseBtn.setEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initEvents() {
        // Copies a stored preference value into the account field.
        if (PrefsHelper.getString(decode(decode(decode(""))), decode(decode(decode("")))) != decode(decode(decode("")))) {
            phoneNumber.setText(PrefsHelper.getString(decode(decode(decode(""))), decode(decode(decode("")))));
        }
        presenter = new MessageRequester();
        // Registers this activity to receive showText, showProfile and onFailure.
        presenter.listener = this;
    }

    /**
     * Success reply to a code request. It disables the code button and queues the first tick after
     * 10 ms. No countdown starts once the activity is destroyed, because the handler is then null.
     */
    @Override
    public void showText(String msg) {
        ToastUtils.showLongToast(msg);
        ivGetCode.setEnabled(false);
        if (countdownHandler != null) {
            countdown = 60;
            countdownHandler.sendEmptyMessageDelayed(1, 10);
        }
    }

    /**
     * The returned entity is not read. Success only dismisses the progress dialog, shows a toast
     * and closes the screen.
     */
    @Override
    public void showProfile(UserProfile3 aiwEntity) {
        dismissProgress();
        ToastUtils.showLongToast(getString(R.string.tip_revise_success));

        finish();
    }

    @Override
    public void initListeners() {
        phoneNumber.clearFocus();
        newPassword.clearFocus();
        confirmPassword.clearFocus();
        verificationCode.clearFocus();

    }

    @Override
    public void initOthers() {
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        reportStatus(2);
        setTitleText(getString(R.string.title_forget_password));
        if (titleText != null) {
            titleText.setTypeface(null, Typeface.BOLD);
        }

        newPassword.setTypeface(Typeface.DEFAULT);
        // Starts the new-password field masked, which matches isPasswordVisible being false.
        newPassword.setTransformationMethod(new PasswordTransformationMethod());

        confirmPassword.setTypeface(Typeface.DEFAULT);
        confirmPassword.setTransformationMethod(new PasswordTransformationMethod());

    }

    @OnClick({R.id.iv_get_code, R.id.confirm_revise_btn, R.id.is_show_password, R.id.is_show_password2})
    public void clickView(View view) {

        // Returns early when AppUtils.isDuplicateCall returns true. 500 is the window value passed
        // to it.
        if (AppUtils.isDuplicateCall(500, decode(decode(decode("")))))
            return;

        int vId = view.getId();

        if (vId == R.id.is_show_password) {

            // HideReturnsTransformationMethod shows the text in plain form, and
            // PasswordTransformationMethod masks it again. The eye icon follows the state.
            if (!isPasswordVisible) {
                isPasswordVisible = true;
                newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                isShowPassword.setImageResource(R.drawable.ic_eye_open);
            } else {
                isPasswordVisible = false;
                newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                isShowPassword.setImageResource(R.drawable.ic_eye_close);
            }

        } else if (vId == R.id.is_show_password2) {

            if (!isConfirmPasswordVisible) {
                isConfirmPasswordVisible = true;
                confirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                isShowPassword2.setImageResource(R.drawable.ic_eye_open);
            } else {
                isConfirmPasswordVisible = false;
                confirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                isShowPassword2.setImageResource(R.drawable.ic_eye_close);
            }

        } else if (vId == R.id.confirm_revise_btn) {
            // Checks run in order, and the first one that fails shows a toast and returns, so only
            // one message appears per press.
            if (TextUtils.isEmpty(phoneNumber.getText().toString())){
                ToastUtils.showLongToast(this.getString(R.string.hint_phone));
                return;
            }else{
                if (!phoneNumber.getText().toString().contains(decode(decode(decode(""))))){
                    ToastUtils.showLongToast(this.getString(R.string.login_phone));
                    return;
                }
            }

            if (TextUtils.isEmpty(newPassword.getText().toString())) {
                ToastUtils.showLongToast(this.getString(R.string.hint_password_input));
                return;
            }

            if (EditTextUtils.isTextEmpty(confirmPassword)) {
                ToastUtils.showLongToast(this.getString(R.string.pass_fromat_confirm_error));
                return;
            }

            // The passwords are compared after trimming, so "abc" and "abc " count as equal. The
            // untrimmed new password is what gets encoded and sent.
            if (!newPassword.getText().toString().trim().equals(confirmPassword.getText().toString().trim())) {
                ToastUtils.showLongToast(this.getString(R.string.pass_fromat_confirm_error));
                return;
            }

            if (TextUtils.isEmpty(verificationCode.getText().toString())) {
                ToastUtils.showLongToast(this.getString(R.string.hint_code));
                return;
            }

            try {
                showProgress(getString(R.string.progress_data_submitting) + decode(decode(decode(""))));

                String password = newPassword.getText().toString();
                // The password is URL-encoded with a named charset. An unsupported name throws and
                // jumps to the catch below without sending.
                String encodedPassword = URLEncoder.encode(password, decode(decode(decode(""))));

                // Fixed key pieces alternate with the account text, the encoded password and the
                // code. Only the password is encoded.
                StringBuilder contentBuilder = new StringBuilder();
                contentBuilder.append(decode(decode(decode(""))));
                contentBuilder.append(phoneNumber.getText().toString());
                contentBuilder.append(decode(decode(decode(""))));
                contentBuilder.append(encodedPassword);
                contentBuilder.append(decode(decode(decode(""))));
                contentBuilder.append(verificationCode.getText().toString());
                contentBuilder.append(decode(decode(decode(""))));

                // The reply arrives at showProfile on success or onFailure on error.
                presenter.fetchMessage(contentBuilder.toString());

            } catch (
                    UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        } else if (vId == R.id.iv_get_code) {
            if (TextUtils.isEmpty(phoneNumber.getText().toString())){
                ToastUtils.showLongToast(this.getString(R.string.hint_phone));
                return;
            }else {
                if (phoneNumber.getText().toString().contains(decode(decode(decode(""))))){
                    // The code request sends a fixed prefix followed by the raw account text.
                    presenter.fetchMessageText(decode(decode(decode(""))) + phoneNumber.getText().toString());

                }else {
                    ToastUtils.showLongToast(this.getString(R.string.login_phone));
                }

            }
        }
    }

    @Override
    public void initViewModel() {
        // Each watcher calls updateSubmitButton after every edit to its field, so the button state
        // always matches the current contents of all four fields.
        phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                ForgetPwdActivity.updateSubmitButton(ForgetPwdActivity.this);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        newPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                ForgetPwdActivity.updateSubmitButton(ForgetPwdActivity.this);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        confirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                ForgetPwdActivity.updateSubmitButton(ForgetPwdActivity.this);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        verificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                ForgetPwdActivity.updateSubmitButton(ForgetPwdActivity.this);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes queued ticks and clears the field. The handler's own null check then stops any
        // reschedule.
        if (countdownHandler != null) {
            countdownHandler.removeMessages(1);
            countdownHandler = null;
        }
    }
}
