/*
 * Wires SetSexActivity to its layout when ButterKnife.bind runs. The constructor fills the
 * activity's six view fields and gives the three options and the submit button a debouncing
 * listener each, forwarding to onClickView. Those four views are also held here so unbind can
 * remove their listeners. unbind clears both sets of references and may run only once.
 */
package com.lantelor.lovespouse.module.login;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.TileButton;

import java.util.Base64;

public class SetSexActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; its null state is what makes a repeated unbind fail.
   */
  public SetSexActivity target;

  public View submitView;

  public View nanView;

  public View nvView;

  public View otherView;

  public SetSexActivity_ViewBinding(final SetSexActivity target, View source) {
    this.target = target;

    View view;
    target.rlLwJd = Utils.findRequiredViewAsType(source, R.id.rl_lw_jd, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    // findRequiredView throws IllegalStateException when the id is missing, so a layout without
    // any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.rl_nan, decodeString(decodeString(decodeString(""))));
    target.rlNan = Utils.castView(view, R.id.rl_nan, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    nanView = view;
    view.setOnClickListener(new SetSexNanListener(target));
    view = Utils.findRequiredView(source, R.id.rl_nv, decodeString(decodeString(decodeString(""))));
    target.rlNv = Utils.castView(view, R.id.rl_nv, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    nvView = view;
    view.setOnClickListener(new SetSexNvListener(target));
    view = Utils.findRequiredView(source, R.id.rl_other, decodeString(decodeString(decodeString(""))));
    target.rlOther = Utils.castView(view, R.id.rl_other, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    otherView = view;
    view.setOnClickListener(new SetSexOtherListener(target));
    view = Utils.findRequiredView(source, R.id.btn_submit, decodeString(decodeString(decodeString(""))));
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, decodeString(decodeString(decodeString(""))), TileButton.class);
    submitView = view;
    view.setOnClickListener(new SetSexSubmitListener(target));
    target.tvJdCount = Utils.findRequiredViewAsType(source, R.id.tv_jd_count, decodeString(decodeString(decodeString(""))), TextView.class);
  }

  // Base64 解码后逐字节与 0x6f 异或
  public static String decodeString(String encoded) {
    byte[] bytes = Base64.getDecoder().decode(encoded);
    // XOR with 0x6f undoes itself: 0x41 becomes 0x2E and back.
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] ^= 0x6f;
    }
    // Text is built with the platform default charset; bad Base64 fails earlier with
    // IllegalArgumentException.
    return new String(bytes);
  }

  @Override
  public final void unbind() {
    SetSexActivity target = this.target;
    if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
    this.target = null;

    target.rlLwJd = null;
    target.rlNan = null;
    target.rlNv = null;
    target.rlOther = null;
    target.btnSubmit = null;
    target.tvJdCount = null;

    // Detaching the listeners drops their references to the activity once it is unbound.
    nanView.setOnClickListener(null);
    nanView = null;
    nvView.setOnClickListener(null);
    nvView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
