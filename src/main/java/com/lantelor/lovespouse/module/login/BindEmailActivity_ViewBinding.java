/*
 * Connects BindEmailActivity's view fields and click handling in the form used by ButterKnife's
 * generated binders. The constructor looks up each view by id under source, casts it and stores it
 * on the target. The code button and the confirm button get ViewClickListener1 and
 * ViewClickListener2, both of which forward to clickView. unbind reverses every assignment and can
 * succeed only once.
 */
package com.lantelor.lovespouse.module.login;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.MyEditText;
import com.lantelor.lovespouse.common.utils.TileButton;

import java.util.Base64;

public class BindEmailActivity_ViewBinding implements Unbinder {
  public BindEmailActivity target;

  public View ivCodeView;

  public View confirmBtnView;

  public BindEmailActivity_ViewBinding(final BindEmailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // string argument describes the field in that error.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, decode135(decode135(decode135(""))), MyEditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, decode135(decode135(decode135(""))), TextView.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, decode135(decode135(decode135(""))), MyEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code, decode135(decode135(decode135(""))));
    target.ivCode = Utils.castView(view, R.id.iv_code, decode135(decode135(decode135(""))), ImageButton.class);
    // The raw view is kept so that unbind can detach its click listener.
    ivCodeView = view;
    view.setOnClickListener(new ViewClickListener1(target));
    view = Utils.findRequiredView(source, R.id.confirm_btn, decode135(decode135(decode135(""))));
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, decode135(decode135(decode135(""))), TileButton.class);
    confirmBtnView = view;
    view.setOnClickListener(new ViewClickListener2(target));
  }

  /**
   * Applies the same transform as BindEmailActivity.decode, because key 111 equals 0x6f.
   */
  public static String decode135(String encoded) {
      byte[] decodedBytes = Base64.getDecoder().decode(encoded);
      byte key = (byte)111;
      for (int i = 0; i < decodedBytes.length; i++) {
          decodedBytes[i] = (byte)(decodedBytes[i] ^ key);
      }
      return new String(decodedBytes);
  }

  @Override
  public void unbind() {
    BindEmailActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException(decode135(decode135(decode135(""))));
    this.target = null;

    target.etAccount = null;
    target.tvGetCode = null;
    target.verificationCode = null;
    target.ivCode = null;
    target.confirmBtn = null;

    // Detaching the listeners means the views no longer reference the activity through them.
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
