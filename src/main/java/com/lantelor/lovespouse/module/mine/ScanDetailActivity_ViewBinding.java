/*
 * ButterKnife binder for ScanDetailActivity: it looks up each bound view in the given root,
 * assigns it to the activity's field, and clears those fields again in unbind.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

public class ScanDetailActivity_ViewBinding implements Unbinder {
  public ScanDetailActivity target;

  public ScanDetailActivity_ViewBinding(ScanDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // the wrong type, so the layout must contain all six views.
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, decodeString(decodeString(decodeString(""))), TextView.class);
    target.ibLlq = Utils.findRequiredViewAsType(source, R.id.iv_back_close, decodeString(decodeString(decodeString(""))), ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, decodeString(decodeString(decodeString(""))), TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    target.tvGfTb = Utils.findRequiredViewAsType(source, R.id.tv_gs_tb, decodeString(decodeString(decodeString(""))), TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, decodeString(decodeString(decodeString(""))), ImageButton.class);
  }

  /**
   * Same Base64 and XOR decoding as ScanDetailActivity.decodeString, applied three times by each
   * caller.
   */
  public static String decodeString(String encodedString) {
    // Base64解码 然后将每个字节与 0x6f 异或
    byte[] decoded = Base64.getDecoder().decode(encodedString);
    for (int i = 0; i < decoded.length; i++) {
      decoded[i] = (byte) (decoded[i] ^ 0x6f);
    }
    return new String(decoded);
  }

  @Override
  public final void unbind() {
    ScanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
    this.target = null;

    target.tvResult = null;
    target.ibLlq = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvGfTb = null;
    target.ivBack = null;
  }
}
