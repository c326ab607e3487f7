/*
 * Wires LoginActivity's view fields to views found in a given root and sends clicks from seven
 * views to LoginActivity.clickView. The constructor does all lookups and listener setup. unbind
 * reverses it: it clears the activity's view fields and removes every listener. Labels passed to
 * the lookups come from decodeText.
 */
package com.lantelor.lovespouse.module.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.MyEditText;
import com.lantelor.lovespouse.common.utils.TileButton;

import java.util.Base64;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means unbind has already run.
   */
  public LoginActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, including views the
   * activity never stores.
   */
  public View viewIsShowPassword;

  public View viewCheckbox;

  public View viewBtnSubmit;

  public View viewTvDj;

  public View viewForgetPwd;

  public View viewOtherClick;

  public View viewRegister;



  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when the id is missing from source or the view has the
    // wrong type.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, decodeText(decodeText(decodeText(""))), MyEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, decodeText(decodeText(decodeText(""))), MyEditText.class);

    // Views that are both fields and click targets are found once, then cast for the activity's
    // field.
    view = Utils.findRequiredView(source, R.id.isShowPassword, decodeText(decodeText(decodeText(""))));
    target.isShowPassword = Utils.castView(view, R.id.isShowPassword, decodeText(decodeText(decodeText(""))), ImageView.class);
    viewIsShowPassword = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before clickView applies its
    // own 500 ms filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox, decodeText(decodeText(decodeText(""))));
    target.checkbox = Utils.castView(view, R.id.checkbox, decodeText(decodeText(decodeText(""))), ImageView.class);
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, decodeText(decodeText(decodeText(""))), TextView.class);
    target.tvUserAgreementNext = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement_next, decodeText(decodeText(decodeText(""))), TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, decodeText(decodeText(decodeText(""))));
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, decodeText(decodeText(decodeText(""))), TileButton.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dj, decodeText(decodeText(decodeText(""))));
    target.tvDj = Utils.castView(view, R.id.tv_dj, decodeText(decodeText(decodeText(""))), TextView.class);
    viewTvDj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The forgot-password, unnamed-id and register views are only clickable; the activity keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, decodeText(decodeText(decodeText(""))));
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298161, decodeText(decodeText(decodeText(""))));
    viewOtherClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, decodeText(decodeText(decodeText(""))));
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    // A second call throws, because target is nulled below before the fields are cleared.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException(decodeText(decodeText(decodeText(""))));
    this.target = null;

    // Clearing the activity's fields stops them holding views after unbinding.
    target.etAccount = null;
    target.etPwd = null;
    target.isShowPassword = null;
    target.checkbox = null;
    target.tvUserAgreement = null;
    target.tvUserAgreementNext = null;
    target.btnSubmit = null;
    target.tvDj = null;

    // Listeners are removed before each reference is dropped, so the views no longer hold the
    // activity through their click handlers.
    viewIsShowPassword.setOnClickListener(null);
    viewIsShowPassword = null;
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvDj.setOnClickListener(null);
    viewTvDj = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewOtherClick.setOnClickListener(null);
    viewOtherClick = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }

  /**
   * Same Base64 and XOR-111 decoding as LoginActivity.decodeString, kept here so this class does
   * not depend on the activity's helper.
   */
  public static String decodeText(String encryptResultStr) {
    byte[] bt = Base64.getDecoder().decode(encryptResultStr);
    String str = null;
    int code = 111;
    for (int i = 0; i < bt.length; i++) {
      bt[i] ^= code;
    }
    str = new String(bt);
    return str;
  }}
