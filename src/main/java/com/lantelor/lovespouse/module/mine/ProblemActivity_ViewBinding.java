/*
 * Connects ProblemActivity's list, refresh layout and button to views under the given root. It
 * fails at once if any view is missing or has the wrong type, and unbind sets all three fields
 * back to null.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;

import java.util.Base64;

public class ProblemActivity_ViewBinding implements Unbinder {
  public ProblemActivity target;

  public ProblemActivity_ViewBinding(ProblemActivity target, View source) {
    this.target = target;

    target.transactionList = Utils.findRequiredViewAsType(source, R.id.transactionList, decode(decode(decode(""))), RecyclerView.class);
    // RefreshLayout is an interface, so this lookup checks that the view it finds implements it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, decode(decode(decode(""))), RefreshLayout.class);
    target.addFb = Utils.findRequiredViewAsType(source, R.id.add_fb, decode(decode(decode(""))), Button.class);
  }

  // Decodes an obfuscated string: Base64, then XOR of each byte with 0x6f.
  public static String decode(String s) {
    // new String turns the XORed bytes into text using the platform default charset.
    byte[] bs = Base64.getDecoder().decode(s);
    for (int i = 0; i < bs.length; i++) {
      bs[i] ^= 0x6f;
    }
    return new String(bs);
  }

  @Override
  public final void unbind() {
    ProblemActivity target = this.target;
    // A repeated unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException(decode(decode(decode(""))));
    this.target = null;

    target.transactionList = null;
    target.refreshLayout = null;
    target.addFb = null;
  }
}
