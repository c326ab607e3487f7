/*
 * ButterKnife binder that assigns SetPriceActivity's RecyclerView from the root view and clears it
 * on unbind.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

public class SetPriceActivity_ViewBinding implements Unbinder {
  public SetPriceActivity target;

  public SetPriceActivity_ViewBinding(SetPriceActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no view with this id, or if it is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, decodeString(decodeString(decodeString("IytbXSUsWzYoFVdXIzlXBCQWX10mBls2Li4cCD8FNgQkLAAmOghSUg=="))), RecyclerView.class);
  }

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
    SetPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
    this.target = null;

    target.recyclerView = null;
  }
}
