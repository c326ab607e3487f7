/*
 * Drives a screen that links an email address to the account in two steps: request a verification
 * code, then submit that code with the address. clickView validates the account field and sends
 * either a GET for the code or a JSON POST for the binding, both through RequestHelper with the
 * presenter's api. Replies come back through onResult or showError. onResult tells the two replies
 * apart by their tag: the code reply starts a 60-second countdown driven by countdownHandler, and
 * the bind reply closes the screen. The view fields stay null until ButterKnife.bind runs in
 * initData.
 */
package com.lantelor.lovespouse.module.login;

import text.EditTextUtils;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.presenter.OrderCallback;
import app.presenter.OrderCallbackSecond;
import app.presenter.OrderRemote;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import contract.BaseView;

import com.google.android.exoplayer2.offline.MultiListener;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.BaseResponse;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.MyEditText;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.ExtendedResponseParser;
import com.lantelor.lovespouse.http.model.PaymentResultHandler;
import com.lantelor.lovespouse.http.model.SettingsResultHandler;

import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class BindEmailActivity extends BaseActivity implements BaseView {


    /**
     * Seconds left before a new code can be requested. onResult sets it to 60, and each handler
     * tick lowers it by one.
     */
    public int countdown;
    /**
     * Handler on the creating thread's looper. Messages with what == 1 are countdown ticks, and
     * each tick reschedules the next one 1000 ms later.
     */
    public Handler countdownHandler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                // Shows the value before the decrement below. A run that starts at 60 therefore
                // shows 60 down to 0, which is 61 ticks.
                tvGetCode.setText(countdown + decode(decode(decode(""))));
                // Once countdown drops below zero (after 0 has been shown), the code button comes
                // back and the countdown text is hidden. No further tick is queued.
                if (--countdown < 0) {
                    ivCode.setEnabled(true);
                    ivCode.setVisibility(View.VISIBLE);
                    tvGetCode.setVisibility(View.GONE);
                } else {
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                }

            }
        }
    };

    @BindView(R.id.et_account)
    MyEditText etAccount;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.verification_code)
    MyEditText verificationCode;

    @BindView(R.id.iv_code)
    ImageButton ivCode;

    @BindView(R.id.confirm_btn)
    TileButton confirmBtn;

    /**
     * Created in initEvents. Both requests in clickView read its api field and wrap it in their
     * callbacks.
     */
    public OrderRemote presenter;

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        // Builds the string with the platform default charset.
        return new String(bytes);
    }

    @Override
    public void showError(String msg) {
        // Clears any progress dialog first, so a failed bind request does not leave the spinner
        // showing.
        dismissProgress();
        ToastUtils.showLongToast(msg);
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onResult(Object result) {
        dismissProgress();
        if(result != null && result instanceof UserResponse){
            BaseResponse response = (UserResponse)result;
            // The tag names the request that produced the reply. This branch handles the
            // code-request reply: it shows the server message if there is one and then locks the
            // code button for the countdown.
            if(response.getTag().equals(decode(decode(decode(""))))) {
                if(response.getResponse() != null && !TextUtils.isEmpty(response.getResponse().getMessage())) {
                    ToastUtils.showLongToast(response.getResponse().getMessage());
                }
                ivCode.setEnabled(false);
                ivCode.setVisibility(View.INVISIBLE);
                tvGetCode.setVisibility(View.VISIBLE);
                countdown = 60;
                // The first tick is queued after only 10 ms, so the countdown text appears at
                // once. Later ticks are spaced 1000 ms apart by the handler.
                countdownHandler.sendEmptyMessageDelayed(1, 10);
            }else if(response.getTag().equals(decode(decode(decode(""))))) {
                if(response.getResponse() != null && !TextUtils.isEmpty(response.getResponse().getMessage())) {
                    ToastUtils.showLongToast(response.getResponse().getMessage());
                }
                finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_email;
    }

    @Override
    public void initEvents() {
        presenter = new OrderRemote(this);
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        setTitleText(getString(R.string.bind_email_desc));
        // Both buttons start disabled. updateButtonState is what enables them from the field
        // contents.
        confirmBtn.setEnabled(false);
        ivCode.setEnabled(false);

        if (titleText != null) {
            titleText.setTypeface(null, Typeface.BOLD);
        }


    }

    @OnClick({R.id.iv_code, R.id.confirm_btn})
    public void clickView(View view) {

        // Returns at once when AppUtils.isDuplicateCall returns true for this key. 1000 is the
        // window value passed to it.
        if (AppUtils.isDuplicateCall(1000, decode(decode(decode("")))))
            return;

        int vId = view.getId();

        if (vId == R.id.iv_code) {
            if (TextUtils.isEmpty(etAccount.getText().toString())){
                ToastUtils.showLongToast(getString(R.string.hint_phone));
            }else {
                // The account text must contain a fixed substring before any request is made.
                // Otherwise the login_phone message is shown.
                if (etAccount.getText().toString().contains(decode(decode(decode(""))))){
                    OrderRemote remote = presenter;
                    // A fixed prefix plus the raw account text forms the query part that is
                    // concatenated onto EMAIL_CODE_URL.
                    String account = decode(decode(decode(""))) + etAccount.getText().toString();
                    OrderCallback callback = new OrderCallback(remote);
                    ExtendedResponseParser service = remote.api;
                    // GET request with flag false. The reply is handed to a PaymentResultHandler
                    // built from the presenter's api and an OrderCallback wrapping the presenter.
                    // No progress dialog is shown for this request.
                    RequestHelper.getRequest(ExtendedResponseParser.decode(ExtendedResponseParser.decode(ExtendedResponseParser.decode(""))),
                            EditTextUtils.concat(new StringBuilder(), ApiUrls.EMAIL_CODE_URL, account), false,
                            new PaymentResultHandler(service, callback));
                }else {
                    ToastUtils.showLongToast(getString(R.string.login_phone));
                }

            }
        } else if (vId == R.id.confirm_btn) {
            if (TextUtils.isEmpty(etAccount.getText().toString())){
                ToastUtils.showLongToast(getString(R.string.hint_phone));
            }else{
                if (etAccount.getText().toString().contains(decode(decode(decode(""))))){
                    if (TextUtils.isEmpty(verificationCode.getText().toString())) {
                        ToastUtils.showLongToast(getString(R.string.hint_code));
                    }else {
                        try {
                            // A progress dialog is shown only for the bind request. onResult or
                            // showError dismisses it.
                            showProgress(decode(decode(decode(""))));
                            JSONObject jsonObject = new JSONObject();
                            // The body carries the trimmed verification code and the untrimmed
                            // account text under two fixed keys.
                            jsonObject.put(decode(decode(decode(""))), verificationCode.getText().toString().trim());
                            jsonObject.put(decode(decode(decode(""))), etAccount.getText().toString());
                            OrderRemote remote = presenter;
                            OrderCallbackSecond callback = new OrderCallbackSecond(remote);
                            ExtendedResponseParser service = remote.api;
                            // POST of the JSON body to BIND_EMAIL_URL with flag true. The reply
                            // goes through a SettingsResultHandler wrapping an
                            // OrderCallbackSecond.
                            RequestHelper.postJson(ExtendedResponseParser.decode(ExtendedResponseParser.decode(ExtendedResponseParser.decode(""))),
                                    ApiUrls.BIND_EMAIL_URL, true, jsonObject,
                                    new SettingsResultHandler(service, callback));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }else {
                    ToastUtils.showLongToast(getString(R.string.login_phone));
                }
            }
        }
    }

    @Override
    public void initViewModel() {
        // Assigns listener objects to the public listener field of both MyEditText fields.
        etAccount.listener = new MultiListener(this, 19);
        verificationCode.listener = new com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2(this, 14);

    }

    @Override
    public void initListeners() {
        // Clears focus from both fields so neither one starts focused.
        etAccount.clearFocus();
        verificationCode.clearFocus();

    }

    @Override
    public void initOthers() {
    }

    /**
     * Enables the code button whenever the trimmed account is non-empty. The confirm button
     * additionally needs a non-empty trimmed code. An empty account disables both buttons whatever
     * the code field holds.
     */
    public final void updateButtonState() {

        if (!TextUtils.isEmpty(etAccount.getText().toString().trim())) {
            ivCode.setEnabled(true);
        } else {
            ivCode.setEnabled(false);
            confirmBtn.setEnabled(false);
            return;
        }

        if (!TextUtils.isEmpty(verificationCode.getText().toString().trim())) {
            confirmBtn.setEnabled(true);
        } else {
            confirmBtn.setEnabled(false);
            return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes pending ticks so handleMessage cannot touch views after the activity is
        // destroyed. The field is then cleared.
        if (countdownHandler != null) {
            countdownHandler.removeMessages(1);
            countdownHandler = null;
        }
    }
}
