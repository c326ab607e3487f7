/*
 * Binds the fragment's list and tip views by resource id and clears them again on unbind.
 */
package com.lantelor.lovespouse.module.cp;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

public class HomeEvaluationFragment_ViewBinding implements Unbinder {
  public HomeEvaluationFragment target;

  public HomeEvaluationFragment_ViewBinding(HomeEvaluationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of the wrong type, and uses the
    // decoded text to describe the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
        decode(decode(decode("IytbXSUsWzYoFVdXIzlXBCQWX10mBls2Li4cCD8FNgQkLAAmOghSUg=="))), RecyclerView.class);
    target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tv_tip_msg,
        decode(decode(decode("IytbXSUsWzYoFVdXIz0YXiYtCF0sPDYnKCw2VyMDJTw="))), TextView.class);
  }

  // Strings are stored Base64-encoded and XOR-ed with 0x6f.
  public static String decode(String s) {
    byte[] bytes = Base64.getDecoder().decode(s);
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] ^= 0x6f;
    }
    return new String(bytes);
  }

  @Override
  public final void unbind() {
    HomeEvaluationFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException(
        decode(decode(decode("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
    // Dropping the reference first means the binding no longer holds the fragment once its views
    // are nulled.
    this.target = null;

    target.recyclerView = null;
    target.tvTipMsg = null;
  }
}
