/*
 * Fills the three @BindView fields of CountrySelectActivity from a root view, and clears them
 * again on unbind.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

public class CountrySelectActivity_ViewBinding implements Unbinder {
  public CountrySelectActivity target;

  public CountrySelectActivity_ViewBinding(CountrySelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or when the view has a
    // different type. The string argument only goes into that error message.
    target.transactionList = Utils.findRequiredViewAsType(source, R.id.transaction_list, decodeString(decodeString(decodeString("IytbXSUsWzYoFVdXIz0YIyQYCB4rLBwmKC5fGywsWxslBwhdKywHCSwpJlI="))), RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, decodeString(decodeString(decodeString("IytbXSUsWzYoFVdXIz0YXiUFWg0jLBgqLCkmUg=="))), TextView.class);
    target.ivGq = Utils.findRequiredViewAsType(source, R.id.iv_gq, decodeString(decodeString(decodeString("IytbXSUsWzYoFVdXIwU2XiUsXg4lCFJS"))), ImageView.class);
  }

  public static String decodeString(String str) {
    byte[] bytes = Base64.getDecoder().decode(str);
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] ^= 0x6F;
    }
    return new String(bytes);
  }

  @Override
  public final void unbind() {
    CountrySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
    this.target = null;

    target.transactionList = null;
    target.tvName = null;
    target.ivGq = null;
  }
}
