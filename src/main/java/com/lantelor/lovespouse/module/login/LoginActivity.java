/*
 * Runs the sign-in screen. initData logs out of the instant-messaging SDK, wipes cached
 * preferences and closes any open main screen. initEvents then pre-fills the account and builds
 * the tappable agreement text. A repeating Handler message re-checks the two inputs every 1.5
 * seconds to enable the submit button; onResume starts it and onPause and onDestroy stop it.
 * Submitting validates the fields and either sends the login through loginPresenter or first shows
 * a bottom consent dialog. Replies come back through showProfile, onFailure and onResult, which
 * store the session, start IM and redirect.
 */
package com.lantelor.lovespouse.module.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher;
import com.lantelor.lovespouse.R;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DismissClickListener3;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.MyEditText;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.PrivacyPolicySpan;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.UserAgreementSpan;
import com.lantelor.lovespouse.module.home.MainActivity;

import app.presenter.MessageRequester;
import app.presenter.OrderRemote;

import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.listeners.DialogUtils;
import app.listeners.DispatchListener;

import util.Logger2;
import util.WindowUtils;

import contract.AiDetailHolder;
import contract.BaseView;
import links.PrivacyPolicyLinkSpan;
import links.UserAgreementLinkSpan;
import links.LoginRequestCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Base64;

public class LoginActivity extends BaseActivity	implements AiDetailHolder , BaseView {

	public static final int DEFAULT_CODE = 0;
	
	// 每隔1.5秒检查一次输入，决定是否启用登录按钮
	public Handler timerHandler = new Handler(Looper.myLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 处理消息
			switch ( msg.what ) { // 标记消息
				// Message 1 is the only one handled, and each time it posts itself again, so one
				// tick keeps a loop alive until it is removed.
				case 1:
					updateSubmitButton();
					// 再次发送下一次的刷新，如果不要了在onPause的时候把他停掉就行了
					if (timerHandler != null) {
						timerHandler.sendEmptyMessageDelayed(
							1,
							(long) 1500);
					}
					break;
				default:
					break;
			}
		}
	};
	/**
	 * Created in initData with this activity set as its listener; submitLogin passes it the
	 * authorization string.
	 */
	public MessageRequester loginPresenter;

	/**
	 * Set by the checkbox, or in initEvents from a flag stored per account; when true, submit
	 * skips the consent dialog.
	 */
	public boolean agreed;
	@BindView(R.id.et_account)
	MyEditText etAccount;
	@BindView(R.id.et_pwd)
	MyEditText etPwd;
	@BindView(R.id.isShowPassword)
	ImageView isShowPassword;

	@BindView(R.id.tv_user_agreement)
	TextView tvUserAgreement;
	@BindView(R.id.tv_user_agreement_next)
	TextView tvUserAgreementNext;
	@BindView(R.id.checkbox)
	ImageView checkbox;
	@BindView(R.id.btn_submit)
	TileButton btnSubmit;

	@BindView(R.id.tv_dj)
	TextView tvDj;


	public Dialog agreementDialog;

	/**
	 * Boxed Boolean, unboxed at each comparison in clickView; false matches the masked state that
	 * initData sets.
	 */
	public Boolean passwordVisible=false;
	
	@Override
	public final void initData() {
		// Binding must run first, because every later step uses the bound view fields.
		ButterKnife.bind(this);
		etPwd.setTypeface(Typeface.DEFAULT);
		// The password starts masked, in line with passwordVisible starting false.
		etPwd.setTransformationMethod(new PasswordTransformationMethod());

		loginPresenter = new MessageRequester();
		loginPresenter.listener = this;

		// Any previous IM session is ended; both callbacks are empty, so the result is ignored.
		V2TIMManager.getInstance().logout(new V2TIMCallback() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onError(int code, String desc) {
			}
		});
		PrefsHelper.saveString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
		PrefsHelper.saveString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
		// getInstance runs before the static preferences field is read, and the whole cached store
		// is then cleared with a synchronous commit.
		JsonCacheHelper.getInstance(this);
		JsonCacheHelper.preferences.edit().clear().commit();
		MyApplication.bindInfo = null;
		PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))), true);

		// Finishing the static main-screen instance means no earlier signed-in screen stays under
		// this one.
		if (MainActivity.instance != null) {
			MainActivity.instance.finish();
		}
		// A stored flag shows tvDj at once; otherwise tvDj is hidden and a summary fetch is
		// started, and onResult can later update the same flag and visibility.
		if (PrefsHelper.getBoolean(PrefsHelper.decodeString(PrefsHelper.decodeString(PrefsHelper.decodeString(""))), false)) {
			tvDj.setVisibility(View.VISIBLE);
		} else {
			tvDj.setVisibility(View.INVISIBLE);
			new OrderRemote(this).fetchSummary();
		}
	}

	@Override
	public final void initEvents() {
		if (!TextUtils.isEmpty(PrefsHelper.getString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString("")))))) {
			etAccount.setText(PrefsHelper.getString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString("")))));
			// The agreement flag key is the stored key plus the account text, so acceptance is
			// remembered for each account separately.
			if (PrefsHelper.getBoolean(decodeString(decodeString(decodeString(""))) + etAccount.getText().toString(), false)) {
				agreed = true;
				checkbox.setImageResource(2131624348);
			}
		}

		String content = getResources().getString(2131822237);
		String str1 = getString(R.string.user_agreement);
		String str2 = getString(R.string.user_privacy);
		content = String.format(content, str1, str2);

		SpannableString s = new SpannableString(content);
		int i = content.indexOf(str1);
		int i2 = i+str1.length();
		int i3 = content.lastIndexOf(str2);
		int i4 = i3+str2.length();

		s.setSpan(new UserAgreementLinkSpan(this),i,i2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//协议
		s.setSpan(new PrivacyPolicyLinkSpan(this),i3,i4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//隐私
		// Without LinkMovementMethod, taps on the link spans are not delivered.
		tvUserAgreementNext.setMovementMethod(LinkMovementMethod.getInstance());
		tvUserAgreementNext.setText(s);
	}

	@Override
	public final void initListeners() {
		// Neither field starts focused.
		etAccount.clearFocus();
		etPwd.clearFocus();
	}

	@Override
	public final void initViewModel() {
		// Each edit field gets a listener object built from this activity and its own integer.
		etAccount.listener = new DispatchListener(this,22);
		etPwd.listener = new CallbackDispatcher(this,25);
	}

	@Override
	public final void initOthers() {
	}

	@Override
	public final int getLayoutId() {
		return 2131492948;
	}

	@OnClick({R.id.isShowPassword,R.id.tv_forget_pwd, R.id.btn_submit, 2131298161, R.id.tv_dj, R.id.checkbox, R.id.tv_register})
	public void clickView(View v){
		//快速过滤
		if (CommonUtils.isDuplicateCall(500,decodeString(decodeString(decodeString(""))))) {
			if (v.getId() != R.id.checkbox) {
				return;
			}
		}

		switch (v.getId()){
			case R.id.isShowPassword:{
				// Switches between plain and masked text and swaps the icon to match.
				if(passwordVisible==false){
					passwordVisible=true;
					etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					isShowPassword.setImageResource(2131624228);
				}else {
					passwordVisible=false;
					etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
					isShowPassword.setImageResource(2131624229);
				}

			}
			break;

			case R.id.btn_submit:{
				String errorMsg = "";
				// Only the first problem is reported: an empty account is checked before an empty
				// password. Unlike updateSubmitButton, these checks do not trim.
				if (TextUtils.isEmpty(etAccount.getText().toString())) {
					errorMsg = getString(2131821487);
				}else if (TextUtils.isEmpty(etPwd.getText().toString())) {
					errorMsg = getString(2131821482);
				}

				if (!TextUtils.isEmpty(errorMsg)) {
					Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
					return;
				}

				if (agreed) {
					submitLogin();
					return;
				}
				// Tapping yes runs this listener, built with this activity.
				LoginDialogClickListener okClickListener = new LoginDialogClickListener(this, 0);
				Dialog mDialog = new Dialog(this, 2131886381);
				mDialog.setContentView(2131493044);
				Window mWindow = mDialog.getWindow();
				// The dialog window has zero padding, full width and content height, and is
				// anchored bottom-centre.
				WindowManager.LayoutParams attributesParams = WindowUtils.applyPadding(mWindow, 0, 0, 0, 0);
				attributesParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				attributesParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				TextView tvTitle = (TextView) DialogUtils.applyWindowAndFind(mWindow, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, attributesParams, mDialog, R.id.tv_dialog_title);

				TextView tvDesc = mDialog.findViewById(R.id.dialog_desc);
				TextView tvNo = mDialog.findViewById(R.id.tv_no);
				TextView tvYes = mDialog.findViewById(R.id.tv_yes);

				String content = getResources().getString(2131821158);
				String str1 = getString(R.string.user_agreement);
				String str2 = getString(R.string.user_privacy);
				content = String.format(content, str1, str2);

				// Spans are placed the same way as in initEvents. Here PrivacyPolicySpan covers
				// the first title and UserAgreementSpan the last.
				SpannableString s = new SpannableString(content);
				int i = content.indexOf(str1);
				int i2 = i+str1.length();
				int i3 = content.lastIndexOf(str2);
				int i4 = i3+str2.length();

				s.setSpan(new PrivacyPolicySpan(this),i,i2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				s.setSpan(new UserAgreementSpan(this),i3,i4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				tvNo.setOnClickListener(new DismissClickListener3(mDialog, 3));
				tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
				tvDesc.setText(s);
				tvYes.setOnClickListener(okClickListener);
				mDialog.setCancelable(true);
				boolean canShow = !isFinishing();
				if (canShow) {
					mDialog.show();
				}
				mDialog.show();
				// Kept in a field so the dialog can be reached after this method returns.
				agreementDialog = mDialog;
			}
			break;

			case R.id.tv_forget_pwd:{
				Logger2.startActivity(this, ForgetPwdActivity.class);
			}
			break;

			case R.id.tv_dj:{
				// Posts a JSON request to ApiUrls.DJ_URL, and LoginRequestCallback handles the
				// reply.
				RequestHelper.postJsonRequest(decodeString(decodeString(decodeString(""))), ApiUrls.DJ_URL, true, null, new LoginRequestCallback(this));
			}
			break;

			case R.id.checkbox:{
				// Checking the box enables submit only if both trimmed fields are non-empty.
				// Unchecking updates the icon but never disables the button.
				agreed = !agreed;
				if (!TextUtils.isEmpty(etAccount.getText().toString().trim())
					&& !TextUtils.isEmpty(etPwd.getText().toString().trim()) && agreed) {
					btnSubmit.setEnabled(true);
				}
				if (agreed) {
					checkbox.setImageResource(2131624348);
				} else {
					checkbox.setImageResource(2131624349);
				}
			}
			break;

			case R.id.tv_register:{
				Logger2.startActivity(this, RegisterActivity.class);
			}
			break;


		}
	}
	
	public final void submitLogin() {
		// The account is sent as typed, while the password is URL-encoded before both are joined
		// into the authorization string. If encoding throws, the trace is printed and no request
		// is sent.
		try {
			showProgress(decodeString(decodeString(decodeString(""))));

			String strPwd = URLEncoder.encode(etPwd.getText().toString(), decodeString(decodeString(decodeString(""))));

			String authorization = decodeString(decodeString(decodeString(""))) + etAccount.getText().toString()+ decodeString(decodeString(decodeString(""))) + strPwd;

			loginPresenter.fetchMessageById(authorization);

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	public final void showProfile(final UserProfile3 user3) {
		// The progress indicator from submitLogin is dismissed first. A null user leaves the
		// screen as it is.
		dismissProgress();
		
		if (user3 != null) {

			JsonCacheHelper.getInstance(this).saveObject(user3);
			
			PrefsHelper.saveString(decodeString(decodeString(decodeString(""))),user3.getUserId());
			PrefsHelper.saveString(decodeString(decodeString(decodeString(""))),user3.getSessionId());
			//初始化im
			if (!PrefsHelper.getBoolean(decodeString(decodeString(decodeString(""))), false)){
				PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))), true);
				MyApplication.instance.initIm();
			}else{
				MyApplication.instance.loginIm();
			}

			PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))), false);

			PrefsHelper.saveString(decodeString(decodeString(decodeString(""))),user3.getNickname());
			// The account is stored only when it is non-empty.
			if (!TextUtils.isEmpty(etAccount.getText())) {
				PrefsHelper.saveString(decodeString(decodeString(decodeString(""))), etAccount.getText().toString());
			}

			// A broadcast goes out only while a main-screen instance is alive.
			if (MainActivity.instance != null) {
				this.sendBroadcast(new Intent(decodeString(decodeString(decodeString("")))));
			}
			// Only a complete value of 1 goes to the main screen; any other value goes to
			// SetSexActivity.
			if (user3.getComplete() == 1) {
				Logger2.redirectTo(this, MainActivity.class);
			} else {
				Logger2.redirectTo(this, SetSexActivity.class);
			}
		}
	}

	@Override
	public final void onFailure(final String msg) {
		// Ends the progress started by submitLogin and shows the message as a long toast.
		dismissProgress();
		ToastUtils.showLongToast(msg);
	}
	
	@Override
	public final void showText(final String text) {
		
	}

	@Override
	public final void onResult(Object o1) {
		// Only a UserResponse with the expected tag and a non-null app config is used; its
		// standalone-mode value is stored and decides tvDj's visibility.
		if(o1!=null&&(o1 instanceof UserResponse)){
			UserResponse o= (UserResponse) o1;
			if(o.getTag().equals(decodeString(decodeString(decodeString(""))))&&o.getAppConfig()!=null){
				PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))),  o.getAppConfig().isShowStandaloneMode());
				if(o.getAppConfig().isShowStandaloneMode()){
					tvDj.setVisibility(View.VISIBLE);

				}else{
					tvDj.setVisibility(View.INVISIBLE);
				}
			}
		}

	}

	// 主要用于处理密码输入结束后按钮可点击显示
	public final void  updateSubmitButton(){
		// Enables the button only; it never disables it and ignores agreed. For example, " abc12 "
		// trims to 5 characters and leaves the button unchanged.
		if (!TextUtils.isEmpty(etAccount.getText().toString().trim()) && !TextUtils.isEmpty(etPwd.getText().toString().trim())
			&&etPwd.getText().toString().trim().length()>=6) {
			btnSubmit.setEnabled(true);
		}
	}

	@Override
	public final void onDestroy() {
		// Nulling the handler stops the loop from re-posting and keeps onResume from restarting
		// it.
		super.onDestroy();
		if (timerHandler != null) {
			// 立即停止定时器
			timerHandler.removeMessages(1);
			timerHandler = null;
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Stops the refresh while the screen is not in the foreground.
		if (timerHandler != null) {
			// 移除定时器消息
			timerHandler.removeMessages(1);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Removing first leaves only one pending tick, and the first check runs 1.5 s after
		// resuming.
		if (timerHandler != null) {
			// 移除消息，避免重复发送
			timerHandler.removeMessages(1);
			timerHandler.sendEmptyMessageDelayed(1,
				(long)1500);
		}
	}

	/**
	 * The input is Base64-decoded and each byte is XORed with 111, so 0x07 becomes 0x68. Bytes
	 * become a String in the platform default charset. Invalid Base64 throws
	 * IllegalArgumentException.
	 */
	public  static String decodeString(String encryptResultStr) {
		byte[] bt = Base64.getDecoder().decode(encryptResultStr);
		String str = null;
		int code = 111;
		for (int i = 0; i < bt.length; i++) {
			bt[i] ^= code;
		}
		str = new String(bt);
		return str;
	}


	/**
	 * 打开使用说明页
	 */
	public static void openInstructions(LoginActivity activity, String paramType, int title) {
		// Opens InstructionsWvActivity with two extras: paramType, and the string that the title
		// resource id resolves to.
		Intent intent = new Intent(activity, InstructionsWvActivity.class);
		intent.putExtra(decodeString(decodeString(decodeString(""))), paramType);
		intent.putExtra(decodeString(decodeString(decodeString(""))), activity.getString(title));
		activity.startActivity(intent);
	}


}
