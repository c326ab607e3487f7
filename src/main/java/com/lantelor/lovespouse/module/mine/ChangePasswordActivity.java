/*
 * Lets the user change the login password. initData looks up the three password fields, their eye
 * toggles, the submit button and the forgot link, and masks all three fields. initViewModel
 * attaches the field and click listeners. confirmReviseTap validates the input locally and puts
 * the new and old passwords into the request url. On success it shows a message, opens
 * LoginActivity and finishes this screen. The submit button is disabled while a request is in
 * flight.
 */
package com.lantelor.lovespouse.module.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.n_2;

import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.base2.ClickDispatcher;
import app.ui.ClickHandler;
import app.ui.ClickHandler2;

import com.google.android.exoplayer2.y_2;
import com.google.android.exoplayer2.z_2;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.MyEditText;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.module.login.LoginActivity;

import handlers.ClickListener;

import java.util.Base64;

/**
 * 修改登录密码
 */
public class ChangePasswordActivity extends BaseActivity {

    public MyEditText oldPassword;
    public MyEditText newPassword;
    public MyEditText confirmPassword;
    public ImageView toggleOld;
    public ImageView toggleNew;
    public ImageView toggleConfirm;

    /**
     * All three flags start false, which matches the masked state set in initData.
     */
    public boolean oldVisible;
    public boolean newVisible;
    public boolean confirmVisible;

    public Button submitButton;
    public TextView forgotView;

    public static final int FLAG_NONE = 0;

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void initData() {
        oldPassword = findViewById(R.id.old_pwd);
        newPassword = findViewById(R.id.new_pwd);
        confirmPassword = findViewById(R.id.confirm_pwd);
        submitButton = findViewById(R.id.submit_button);
        setTitleText(getString(R.string.menu_revepwd));

        toggleOld = findViewById(R.id.toggle_old);
        toggleNew = findViewById(R.id.toggle_new);
        toggleConfirm = findViewById(R.id.toggle_confirm);
        forgotView = findViewById(R.id.tv_forgot_password);

        // The typeface is set to the default before the password transformation is applied, so the
        // masked fields keep the regular font.
        newPassword.setTypeface(android.graphics.Typeface.DEFAULT);
        newPassword.setTransformationMethod(new PasswordTransformationMethod());
        oldPassword.setTypeface(android.graphics.Typeface.DEFAULT);
        oldPassword.setTransformationMethod(new PasswordTransformationMethod());
        confirmPassword.setTypeface(android.graphics.Typeface.DEFAULT);
        confirmPassword.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    public final void initEvents() {


    }

    public void confirmReviseTap(View v) {

        String oldpwd = oldPassword.getText().toString();
        String newpwd = newPassword.getText().toString();
        // Despite its name, this holds the confirmation entry.
        String oldpwds = confirmPassword.getText().toString();

        // The fields are checked in screen order, and only the first empty one is reported.
        if (TextUtils.isEmpty(oldpwd)) {
            ToastUtils.showLongToast(getString(R.string.input_old_pwd));
            return;
        }
        else if (TextUtils.isEmpty(newpwd)) {
            ToastUtils.showLongToast(getString(R.string.input_new_pwd));
            return;
        }

        else if (TextUtils.isEmpty(oldpwds)){
            ToastUtils.showLongToast(getString(R.string.confirm_new_pwd));
            return;
        }

        // The match check runs before the same-as-old check. For example, old "a1", new "a1" and
        // confirm "a1" pass the first check and are then rejected as unchanged.
        if (!confirmPassword.getText().toString().equals(newPassword.getText().toString())  ) {
            ToastUtils.showLongToast(getString(R.string.pwd_not_same));
            return;
        }
        else if ((oldPassword.getText().toString()).equals(newPassword.getText().toString()) ) {
            ToastUtils.showLongToast(getString(R.string.pwd_same_as_old));
            return;
        }
        // Disabled to block repeat submissions; both callbacks enable it again.
        submitButton.setEnabled(false);
        // Uri.encode escapes reserved characters, so a password containing "&" or "=" cannot break
        // the query string.
        String url = ApiUrls.changePasswordUrl + decode(decode(decode("")))  + Uri.encode(newPassword.getText().toString())
                + decode(decode(decode(""))) + Uri.encode(oldPassword.getText().toString());

        HttpClient.postRequest(decode(decode(decode(""))), url, true, new HttpClient.ResultCallback() {
            // Base64-decodes the input and XORs every byte with 0x6f
            public String decode(String s) {
                byte[] bs = Base64.getDecoder().decode(s);
                for (int i = 0; i < bs.length; i++) {
                    bs[i] ^= 0x6f;
                }
                return new String(bs);
            }

            @Override
            public final void onFailure(String errorMsg) {
                submitButton.setEnabled(true);
                // Shows a fixed server_error message instead of the errorMsg passed in.
                Toast.makeText(ChangePasswordActivity.this, R.string.server_error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public final void onSuccess(String response) {
                // Re-enabled before parsing so the user can retry even when the server rejects the
                // change.
                submitButton.setEnabled(true);
                ResponseHeader data = n_2.E(ResponseHeader.class, n_2.s(response, decode(decode(decode("")))));
                if (data.isResult()) {

                    ToastUtils.showLongToast(getString(R.string.revesucc));
                    // After a successful change the user is sent to LoginActivity, and finish
                    // removes this screen from the back stack.
                    Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    // On rejection the user stays here with the entered text kept and sees the
                    // server's message.
                    ToastUtils.showLongToast(data.getMessage());
                }
            }
        });
    }

    @Override
    public final void initViewModel() {
        // Each password field gets its own listener object.
        oldPassword.listener = new y_2(7);
        newPassword.listener = new z_2(13);
        confirmPassword.listener = new ClickListener(13);
        // Each eye icon has its own click handler, and the forgot-password link uses a dispatcher
        // created with this activity.
        toggleOld.setOnClickListener(new app.ui.ClickDispatcher(this, 22));
        toggleNew.setOnClickListener(new ClickHandler(this, 26));
        toggleConfirm.setOnClickListener(new ClickHandler2(this, 25));
        forgotView.setOnClickListener(new ClickDispatcher(this, 22));
    }

    @Override
    public final void initOthers() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_change_password;
    }

}
