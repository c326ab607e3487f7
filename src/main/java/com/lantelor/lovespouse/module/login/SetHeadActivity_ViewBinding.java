/*
 * Connects a SetHeadActivity to its layout. The constructor looks up each required view under
 * source and fills eight activity fields. It also gives six clickable views their own debouncing
 * listener, and each listener forwards to the activity's onClickView. All six clickable views are
 * held in this object's fields because unbind must detach every listener, and three of them are
 * never stored on the activity. unbind then clears both sets of references.
 */
package com.lantelor.lovespouse.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.TileButton;

import java.util.Base64;

public class SetHeadActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  public SetHeadActivity target;

  public View submitView;

  public View closeView;

  public View deleteHeadView;

  public View boyView;

  public View femaleView;

  public View transsexualView;

  public SetHeadActivity_ViewBinding(final SetHeadActivity target, View source) {
    this.target = target;

    View view;
    target.rlLwJd = Utils.findRequiredViewAsType(source, R.id.rl_lw_jd, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, decodeString(decodeString(decodeString(""))), ImageView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, decodeString(decodeString(decodeString(""))), EditText.class);
    // Clickable views are fetched untyped first and then cast, so the same View object can also be
    // kept in a field here for listener removal. findRequiredView throws IllegalStateException
    // when the id is absent from source.
    view = Utils.findRequiredView(source, 2131296865, decodeString(decodeString(decodeString(""))));
    target.ivClose = Utils.castView(view, 2131296865, decodeString(decodeString(decodeString(""))), ImageView.class);
    closeView = view;
    view.setOnClickListener(new SetHeadCloseListener(target));
    view = Utils.findRequiredView(source, 2131296881, decodeString(decodeString(decodeString(""))));
    target.ivDeleteHead = Utils.castView(view, 2131296881, decodeString(decodeString(decodeString(""))), ImageView.class);
    deleteHeadView = view;
    view.setOnClickListener(new SetHeadDeleteListener(target));
    view = Utils.findRequiredView(source, 2131296444, decodeString(decodeString(decodeString(""))));
    target.btnSubmit = Utils.castView(view, 2131296444, decodeString(decodeString(decodeString(""))), TileButton.class);
    submitView = view;
    view.setOnClickListener(new SetHeadSubmitListener(target));
    target.tvJdCount = Utils.findRequiredViewAsType(source, R.id.tv_jd_count, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, decodeString(decodeString(decodeString(""))), TextView.class);
    view = Utils.findRequiredView(source, 2131297467, decodeString(decodeString(decodeString(""))));
    // No activity field receives this view; only the listener wiring needs it.
    boyView = view;
    view.setOnClickListener(new SetHeadBoyListener(target));
    view = Utils.findRequiredView(source, 2131296898, decodeString(decodeString(decodeString(""))));
    femaleView = view;
    view.setOnClickListener(new SetHeadFemaleListener(target));
    view = Utils.findRequiredView(source, 2131297012, decodeString(decodeString(decodeString(""))));
    transsexualView = view;
    view.setOnClickListener(new SetHeadTranssexualListener(target));
  }

  // Base64 解码后逐字节与 0x6f 异或
  public static String decodeString(String encoded) {
    // Invalid Base64 input makes the decoder throw IllegalArgumentException before any XOR runs.
    byte[] bytes = Base64.getDecoder().decode(encoded);
    for (int i = 0; i < bytes.length; i++) {
      // XOR with the same key is its own inverse: 0x41 becomes 0x2E, and 0x2E turns back into
      // 0x41.
      bytes[i] ^= 0x6f;
    }
    // Bytes are turned into text with the platform default charset.
    return new String(bytes);
  }

  @Override
  public final void unbind() {
    SetHeadActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing listeners
    // twice.
    if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
    this.target = null;

    target.rlLwJd = null;
    target.ivHead = null;
    target.etNickName = null;
    target.ivClose = null;
    target.ivDeleteHead = null;
    target.btnSubmit = null;
    target.tvJdCount = null;
    target.tvAge = null;

    // Removing each listener drops its reference to the activity, so the views no longer reach it
    // after unbind.
    closeView.setOnClickListener(null);
    closeView = null;
    deleteHeadView.setOnClickListener(null);
    deleteHeadView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    boyView.setOnClickListener(null);
    boyView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    transsexualView.setOnClickListener(null);
    transsexualView = null;
  }
}
